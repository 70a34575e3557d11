/*
 * Drives the plug-in end to end by feeding text lines to the org.bukkit Server and comparing what
 * it prints. Each test gets a fresh temporary folder, and loading the plug-in there enables it and
 * writes plugins/Motd/config.yml. A message prints as the receiver's name in brackets followed by
 * the text, and a ping prints a MOTD line and a Slots line.
 */
package de.meldator.me;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the plug-in in the stand-in server of stubs/, as the start does. */
class MotdTest {

    @TempDir
    File dir;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    /** Starts the server and makes Alice an op who is online. */
    @BeforeEach
    void start() throws Exception {
        server = new Server(dir, new PrintStream(out, true, StandardCharsets.UTF_8));
        server.load(getClass().getClassLoader());
        server.line("op Alice");
        server.line("join Alice");
    }

    private String run(String... lines) {
        // Clearing first drops earlier output, such as that of start(), so the result holds only
        // what these lines printed.
        out.reset();
        for (String line : lines) {
            server.line(line);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private Path config() {
        return dir.toPath().resolve("plugins/Motd/config.yml");
    }

    @Test
    void enableWritesBundledConfigButKeepsAnExistingOne() throws Exception {
        assertTrue(Files.readString(config()).startsWith("Motd:\n  Line1: '&6Willkommen auf unserem &cServer'\n"));
        Files.writeString(config(), "Motd:\n  Line1: '&aNeu'\n");
        // A second start() loads the plug-in again over the same folder, so enabling meets the
        // edited file and has to leave it alone.
        start();
        assertEquals("Motd:\n  Line1: '&aNeu'\n", Files.readString(config()));
    }

    @Test
    void pingShowsMotdLinesAndMaxPlayer() {
        // Slots reads 100, not the ping's starting 20, because the listener overwrote it from the
        // config.
        assertEquals("MOTD: §6Willkommen auf unserem §cServer\n§7Viel Spaß beim Spielen!\nSlots: 100\n", run("ping"));
    }

    @Test
    void onlyPluginAuthorInAnyCaseIsGreeted() {
        String greeting = " §7Dieser Server nutz dein §cPlugin §7: §c§lMotd §7Version §a§l1.0\n";
        // Upper and lower case both get the greeting; any other name gets no output.
        assertEquals("[PluginAuthor]" + greeting, run("join PluginAuthor"));
        assertEquals("[pluginauthor]" + greeting, run("join pluginauthor"));
        assertEquals("", run("join Bob"));
    }

    @Test
    void motdShowsHelpPage() {
        assertTrue(run("Alice /Motd").contains("[Alice] §7/§csetMaxPlayer §8<§cAnzahl§8> §7Änder die Slot §cAnzahl\n"));
    }

    @Test
    void setMaxPlayerStoresSlotsForNextPing() throws Exception {
        assertTrue(run("Alice /setMaxPlayer 50")
                .startsWith("[Alice] §8[§cMOTD§8] §7Die Slot Anzahl wurde §ageändert§7!\n"));
        assertTrue(Files.readString(config()).contains("MaxPlayer: 50\n"));
        assertTrue(run("ping").endsWith("Slots: 50\n"));
    }

    @Test
    void setMaxPlayerWithoutOneNumberStoresNothing() throws Exception {
        String before = Files.readString(config());
        assertTrue(run("Alice /setMaxPlayer").startsWith("[Alice] §7/§csetMaxPlayer §8<§cAnzahl§8>\n"));
        // A non-number ends in the catch of Command.execute, which sends the internal-error text.
        assertTrue(run("Alice /setMaxPlayer abc").contains("internal error"));
        // Exactly the plain plugin.yml usage means the executor returned false for two arguments.
        assertEquals("[Alice] /setMaxPlayer <Anzahl>\n", run("Alice /setMaxPlayer 5 6"));
        assertEquals(before, Files.readString(config()));
    }

    @Test
    void reloadBringsEditedConfigIntoEffect() throws Exception {
        // The prefix '&cMOTD' is read from the config too, so the reload reply already carries the
        // new prefix.
        Files.writeString(config(), Files.readString(config()).replace("&6Willkommen", "&aHallo").replace("&cMOTD", "&cNeu"));
        assertTrue(run("Alice /MotdReload").startsWith("[Alice] §8[§cNeu§8] §7Die Config wurde §aneu geladen§7!\n"));
        assertTrue(run("ping").startsWith("MOTD: §aHallo auf unserem §cServer\n"));
    }

    @Test
    void changeLogShowsVersionFromPluginYml() {
        assertTrue(run("Alice /ChangeLog").contains("[Alice] §cPlugin §7Version 1.0\n"));
    }

    @Test
    void commandsRefusePlayersWithoutPermAndConsoleThenShowUsage() throws Exception {
        run("join Bob");
        for (String command : new String[] {"Motd", "MotdReload", "setMaxPlayer 5", "ChangeLog"}) {
            // The line starting '[Bob] /' after each refusal is the usage that Command.execute
            // sends when the executor returns false.
            assertTrue(run("Bob /" + command).startsWith("[Bob] §8[§cMOTD§8] §cDazu hast du keine Rechte!\n[Bob] /"));
            assertTrue(run("/" + command).startsWith("[CONSOLE] §8[§cMOTD§8] §cDieser Befehl ist nur für Spieler!\n[CONSOLE] /"));
        }
        // Still 100, so the refused setMaxPlayer 5 stored nothing.
        assertTrue(run("ping").endsWith("Slots: 100\n"));
    }
}
