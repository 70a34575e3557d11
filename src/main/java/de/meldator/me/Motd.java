/*
 * Serves as the plugin entry point: it stores itself for getInstance, loads the config, registers
 * two event listeners and binds four commands to their executors.
 */
package de.meldator.me;

import de.oblafen.me.ChangeLog_CMD;
import de.oblafen.me.MotdReload_CMD;
import de.oblafen.me.Motd_CMD;
import de.oblafen.me.setMaxPlayer_CMD;
import de.evberex.me.JoinListener;
import de.evberex.me.Motd_Listener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Motd extends JavaPlugin {

    private static Motd motd;

    @Override
    public void onEnable() {

        // Must run before anything calls getInstance, which returns null until this assignment.
        motd = this;

        reloadConfig();
        saveDefaultConfig();

        //Listener

        Bukkit.getServer().getPluginManager().registerEvents(new Motd_Listener(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new JoinListener(), this);


        //Commands

        getCommand("Motd").setExecutor(new Motd_CMD(this));
        getCommand("MotdReload").setExecutor(new MotdReload_CMD());
        getCommand("setMaxPlayer").setExecutor(new setMaxPlayer_CMD());
        getCommand("ChangeLog").setExecutor(new ChangeLog_CMD());

    }

    public static Motd getInstance() {

        return motd;

    }

}
