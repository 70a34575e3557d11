// Stand-in for a Bukkit server, not the real one: runs one plug-in jar and takes the lines in README.md.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit, where Server is an interface that the server software implements, this is a class
 * that runs one plug-in and takes its input as text lines.
 */
public class Server {

    private final File folder;
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final Set<Player> online = new HashSet<>();

    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File(args.length > 1 ? args[1] : "."), new PrintStream(System.out, true, StandardCharsets.UTF_8));
        server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
        Scanner in = new Scanner(System.in, StandardCharsets.UTF_8);
        while (in.hasNextLine()) {
            server.line(in.nextLine());
        }
    }

    /** Loads and enables the plug-in in a jar, or in target/classes for the tests. */
    @SuppressWarnings("unchecked")
    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> yml;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            yml = new Yaml().load(in);
        }
        ((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, command) ->
                commands.put(name.toLowerCase(), new Command(name, command.get("usage"))));
        PluginDescriptionFile description = new PluginDescriptionFile(yml);
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Command getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public void line(String line) {
        String[] words = line.trim().split(" +");
        if (words[0].startsWith("/")) {
            dispatch(new CommandSender("CONSOLE", out), words);
        } else if (words[0].equals("ping")) {
            // Every ping starts from a fixed message and 20 slots, where a Bukkit server fills in
            // its own configured values.
            ServerListPingEvent ping = new ServerListPingEvent("A Minecraft Server", 20);
            pluginManager.callEvent(ping);
            out.println("MOTD: " + ping.getMotd() + "\nSlots: " + ping.getMaxPlayers());
        } else if (words.length == 2 && words[0].equals("op")) {
            player(words[1]).setOp(true);
        } else if (words.length == 2 && words[0].equals("join")) {
            online.add(player(words[1]));
            pluginManager.callEvent(new PlayerJoinEvent(player(words[1])));
        } else if (words.length > 1 && words[1].startsWith("/") && online.contains(player(words[0]))) {
            dispatch(player(words[0]), Arrays.copyOfRange(words, 1, words.length));
        } else if (!line.isBlank()) {
            out.println("Unknown line or player offline: " + line);
        }
    }

    private Player player(String name) {
        return players.computeIfAbsent(name, key -> new Player(key, out));
    }

    private void dispatch(CommandSender sender, String[] words) {
        String label = words[0].substring(1);
        Command command = getCommand(label);
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else {
            command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
        }
    }
}
