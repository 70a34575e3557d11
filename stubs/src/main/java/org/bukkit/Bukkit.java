// Bukkit API stand-in, not the real one: only what the Motd plug-in calls.
package org.bukkit;

public final class Bukkit {

    static Server server;

    public static Server getServer() {
        return server;
    }
}
