/*
 * Sends a chat line with this plugin's name and version to a player who joins under one fixed
 * name, compared ignoring case.
 */
package de.evberex.me;

import de.meldator.me.Motd;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {

    @EventHandler
    public void on(PlayerJoinEvent e) {
        Player p = e.getPlayer();

        if (p.getName().equalsIgnoreCase("PluginAuthor")) {

            // Name and version are read from the plugin's description through the shared instance.
            p.sendMessage("§7Dieser Server nutz dein §cPlugin §7: §c§l" + Motd.getInstance().getDescription().getName() + " §7Version §a§l" + Motd.getInstance().getDescription().getVersion());

        }

    }

}
