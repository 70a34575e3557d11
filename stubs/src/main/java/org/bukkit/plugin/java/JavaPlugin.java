// Bukkit API stand-in, not the real one: config.yml is in plugins/<name>/.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {

    private Server server;
    private PluginDescriptionFile description;
    private File configFile;
    private FileConfiguration config;

    public void init(Server server, PluginDescriptionFile description, File dataFolder) {
        this.server = server;
        this.description = description;
        this.configFile = new File(dataFolder, "config.yml");
    }

    public void onEnable() {
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public Command getCommand(String name) {
        return server.getCommand(name);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        // Without a bundled config.yml this throws, whereas Bukkit's reloadConfig then simply sets
        // no defaults.
        config = new FileConfiguration(configFile.exists() ? io(() -> Files.readString(configFile.toPath())) : "", bundledConfig());
    }

    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            write(bundledConfig());
        }
    }

    /**
     * A failed write throws IllegalStateException here, whereas Bukkit's saveConfig logs the error
     * and returns.
     */
    public void saveConfig() {
        write(getConfig().saveToString());
    }

    private String bundledConfig() {
        return io(() -> {
            try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        });
    }

    private void write(String text) {
        configFile.getParentFile().mkdirs();
        io(() -> Files.writeString(configFile.toPath(), text));
    }

    private static <T> T io(Callable<T> action) {
        try {
            return action.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
