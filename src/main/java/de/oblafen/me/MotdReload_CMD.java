/*
 * Reloads config.yml from disk when a player with perm.Motd runs the command, then confirms with
 * the prefix and ConfigReload text. Other players get NoPerm text and non-player senders get NoCon
 * text, all taken from the config.
 */
package de.oblafen.me;

import de.meldator.me.Motd;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MotdReload_CMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if (cs instanceof Player) {
            Player p = (Player) cs;

            if (p.hasPermission("perm.Motd")) {
                if (cmd.getName().equalsIgnoreCase("MotdReload")) {

                    //Config.yml Reloaden

                    Motd.getInstance().getConfig().options().copyDefaults(true);
                    // Replaces the in-memory config with the file's current contents, so edits to
                    // config.yml take effect without a restart.
                    Motd.getInstance().reloadConfig();

                    // This is read after the reload, so the confirmation already uses the newly
                    // loaded prefix and text.
                    String prefix = Motd.getInstance().getConfig().getString("InGame.Prefix");

                    String ConfigReload = Motd.getInstance().getConfig().getString("InGame.ConfigReload");

                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', ConfigReload));

                }
            } else {
                String prefix = Motd.getInstance().getConfig().getString("InGame.Prefix");

                String NoPerm = Motd.getInstance().getConfig().getString("InGame.NoPerm");

                // As elsewhere, '&' colour codes in both config values are converted before the
                // two are joined and sent.
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', NoPerm));

            }
        } else {

            String prefix = Motd.getInstance().getConfig().getString("InGame.Prefix");

            String NoCon = Motd.getInstance().getConfig().getString("InGame.NoCon");

            cs.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', NoCon));

        }
        // Returning false on every path makes Bukkit add the usage text from plugin.yml.
        return false;
    }
}
