/*
 * Prints a fixed changelog block with the plugin version to a player holding perm.Motd. Players
 * without it get the configured prefix plus NoPerm text, and non-player senders get the prefix
 * plus NoCon text.
 */
package de.oblafen.me;

import de.meldator.me.Motd;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChangeLog_CMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if (cs instanceof Player) {
            Player p = (Player) cs;

            if (p.hasPermission("perm.Motd")) {
                // Compares the registered command name, not the typed label, ignoring case.
                if (cmd.getName().equalsIgnoreCase("Changelog")) {



                    //Changelog!



                    p.sendMessage("§8----) §cMOTD System §8(----");
                    p.sendMessage("");
                    p.sendMessage("§cPlugin §7Version " +  Motd.getInstance().getDescription().getVersion());
                    p.sendMessage("");
                    p.sendMessage("§2+ §7setMaxPlayers Command");
                    p.sendMessage("§2+ §7ChangeLog Command");
                    p.sendMessage("");
                    p.sendMessage("§8----) §cMOTD System §8(----");



                }
            } else {
                String prefix = Motd.getInstance().getConfig().getString("InGame.Prefix");

                String NoPerm = Motd.getInstance().getConfig().getString("InGame.NoPerm");

                // translateAlternateColorCodes turns '&' codes into section-sign codes, so
                // '&7Text' becomes '§7Text'. Both keys must exist, as getString gives null for a
                // missing one.
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', NoPerm));

            }
        } else {

            String prefix = Motd.getInstance().getConfig().getString("InGame.Prefix");

            String NoCon = Motd.getInstance().getConfig().getString("InGame.NoCon");

            cs.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', NoCon));

        }
        // Every path returns false, so Bukkit also prints the command's usage text from
        // plugin.yml.
        return false;
    }
}
