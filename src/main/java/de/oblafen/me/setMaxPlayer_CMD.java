/*
 * Stores a new player-slot count. When a player with perm.Motd passes one number, it is written to
 * MaxPlayer and saved to config.yml, and the player gets the setSlotMessage confirmation. No
 * argument prints a usage line; permission and sender checks reply with NoPerm or NoCon text.
 */
package de.oblafen.me;

import de.meldator.me.Motd;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class setMaxPlayer_CMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if (cs instanceof Player) {
            Player p = (Player) cs;

            if (p.hasPermission("perm.Motd")) {
                if (cmd.getName().equalsIgnoreCase("setMaxPlayer")) {

                    // With two or more arguments neither branch runs, and only Bukkit's usage text
                    // follows.
                    if (args.length == 0) {

                        p.sendMessage("§7/§csetMaxPlayer §8<§cAnzahl§8>");

                        return false;
                    }
                    if (args.length == 1) {

                        // '20' gives 20, stored as MaxPlayer: 20; non-numeric text such as 'ten'
                        // makes Integer.valueOf throw NumberFormatException.
                        int s = Integer.valueOf(args[0]);

                        Motd.getInstance().getConfig().set("MaxPlayer", s);

                        // Writes the in-memory config to config.yml so the value survives a reload
                        // or restart.
                        Motd.getInstance().saveConfig();

                        String prefix = Motd.getInstance().getConfig().getString("InGame.Prefix");

                        String setSlotMessage = Motd.getInstance().getConfig().getString("InGame.setSlotMessage");

                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', setSlotMessage));

                    }

                }
            } else {
                String prefix = Motd.getInstance().getConfig().getString("InGame.Prefix");

                String NoPerm = Motd.getInstance().getConfig().getString("InGame.NoPerm");

                p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', NoPerm));

            }
        } else {

            String prefix = Motd.getInstance().getConfig().getString("InGame.Prefix");

            String NoCon = Motd.getInstance().getConfig().getString("InGame.NoCon");

            cs.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', NoCon));

        }
        // All paths, success included, return false, so Bukkit also shows the usage from
        // plugin.yml.
        return false;
    }
}
