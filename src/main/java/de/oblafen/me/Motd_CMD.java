/*
 * Shows a framed help screen listing the plugin's commands with short German descriptions to a
 * player holding perm.Motd. Players without the permission get the configured prefix and NoPerm
 * text. Console and other non-player senders get the prefix and NoCon text.
 */
package de.oblafen.me;

import de.meldator.me.Motd;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Motd_CMD implements CommandExecutor {

    /**
     * Set from the constructor argument; onCommand reads the config through Motd.getInstance().
     */
    JavaPlugin plugin;

    public Motd_CMD(Motd motd) {

        this.plugin = motd;

    }

    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if (cs instanceof Player) {
            Player p = (Player) cs;

            if (p.hasPermission("perm.Motd")) {
                // Matches the registered command name ignoring case, so any alias bound to this
                // executor also reaches the help text.
                if (cmd.getName().equalsIgnoreCase("MOTD")) {

                    p.sendMessage("§8----) §cMOTD System §8(----");
                    p.sendMessage("");
                    p.sendMessage("§7/§csetMotd §8<§c1§8, §c2§8> §8<§cText§8> §4Kommt noch!");
                    p.sendMessage("§7/§csetMaxPlayer §8<§cAnzahl§8> §7Änder die Slot §cAnzahl");
                    p.sendMessage("§7/§cMotdReload §7Reloaded die Config");
                    p.sendMessage("§7/§cChangeLog §7zeigt die neuesten Updates an");
                    p.sendMessage("");
                    p.sendMessage("§8----) §cMOTD System §8(----");

                }
            } else {
                String prefix = Motd.getInstance().getConfig().getString("InGame.Prefix");

                String NoPerm = Motd.getInstance().getConfig().getString("InGame.NoPerm");

                // cs and p are the same sender here; '&' colour codes in both config values are
                // converted before sending.
                cs.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', NoPerm));

            }
        } else {

            String prefix = Motd.getInstance().getConfig().getString("InGame.Prefix");

            String NoCon = Motd.getInstance().getConfig().getString("InGame.NoCon");

            cs.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', NoCon));

        }
        // false makes Bukkit follow up with the usage line from plugin.yml.
        return false;
    }
}
