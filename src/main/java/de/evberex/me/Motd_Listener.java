/*
 * Answers each server-list ping with a two-line message and slot count from the Motd instance's
 * config; '&' colour codes become '§' ones, so '&6Willkommen' shows as '§6Willkommen'.
 */
package de.evberex.me;

import de.meldator.me.Motd;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class Motd_Listener implements Listener {

    @EventHandler
    public void on(ServerListPingEvent e) {

        // Read on every ping, so /setMaxPlayer and /MotdReload show at once.
        String line1 = Motd.getInstance().getConfig().getString("Motd.Line1");

        String line2 = Motd.getInstance().getConfig().getString("Motd.Line2");

        e.setMotd(ChatColor.translateAlternateColorCodes('&', line1) + "\n" + ChatColor.translateAlternateColorCodes('&', line2));
        e.setMaxPlayers(Motd.getInstance().getConfig().getInt("MaxPlayer"));

    }

}
