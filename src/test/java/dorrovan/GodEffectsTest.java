/*
 * Drives the plug-in end to end by feeding console lines to a Server and comparing what it prints
 * to standard output, where a player's lines appear as "[NAME] text". Before each test the config
 * file is deleted and a new server is started, so the plug-in writes its default config again and
 * no test sees another's edits. run clears the capture buffer first, so it returns only the output
 * of the lines it was given. editConfig changes the copied file in place, and the change takes
 * effect only after a restart or an operator's "/godeffects reload".
 */
package dorrovan;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * Runs the plug-in on the stand-in server as its start does, through console lines.
 */
class GodEffectsTest {

    /**
     * Relative to the working directory, so every test reads and edits the same file; start
     * deletes it before each test.
     */
    private static final Path CONFIG = Path.of("plugins", "godEffects", "config.yml");
    /**
     * The real console is kept so that restoreConsole can put it back; otherwise output after the
     * tests would go into the buffer.
     */
    private final PrintStream console = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    @BeforeEach
    void start() throws Exception {
        Files.deleteIfExists(CONFIG);
        // Autoflush makes each println reach the buffer at once, so run can read it straight after
        // the commands.
        System.setOut(new PrintStream(out, true, UTF_8));
        server = new Server();
        server.start();
    }

    @AfterEach
    void restoreConsole() {
        System.setOut(console);
    }

    private String run(String... lines) throws ReflectiveOperationException {
        // Drops the enable output from start and any earlier run, so the assertions compare only
        // this call's lines.
        out.reset();
        for (String line : lines) {
            server.run(line);
        }
        return out.toString(UTF_8);
    }

    private static void editConfig(String from, String to) throws IOException {
        // Replaces every literal match; if from is absent, the file is written back unchanged.
        Files.writeString(CONFIG, Files.readString(CONFIG).replace(from, to));
    }

    @Test
    void enableCopiesConfigKeepsItOnRestartAndDisable() throws Exception {
        // The buffer still holds what start printed, because nothing has reset it yet.
        assertTrue(out.toString(UTF_8).contains("§6Status: §aEnabling..."));
        editConfig("&aSpeed enabled.", "&aFast!");
        out.reset();
        server.stop();
        assertTrue(out.toString(UTF_8).contains("§6Status: §cDisabling..."));
        server = new Server();
        server.start();
        // The edited message survives the restart, so enabling keeps an existing config and does
        // not copy the default over it.
        assertTrue(run("op p", "p: /speed").contains("[p] §aFast!\n"));
        server.stop();
        // A tab used as YAML indentation makes the file fail to parse; the next start must leave
        // that broken file exactly as it was.
        editConfig("speed:\n  enabled", "speed:\n\tenabled");
        String broken = Files.readString(CONFIG);
        server = new Server();
        server.start();
        assertEquals(broken, Files.readString(CONFIG));
    }

    @ParameterizedTest
    @CsvSource({"speed, SPEED, 1, Speed", "fireres, FIRE_RESISTANCE, 0, Fire resistance", "invis, INVISIBILITY, 0, Invisibility"})
    void effectCommandTogglesTheEffect(String command, String type, int level, String name) throws Exception {
        // The first use grants the effect for 600 ticks at the level from the CSV row, for example
        // level 1 for speed; the second use removes it, and both play the level-up sound.
        assertEquals("[p] gets " + type + " (600 ticks, level " + level + ")\n[p] §a" + name + " enabled.\n"
                + "[p] hears ENTITY_PLAYER_LEVELUP\n", run("op p", "p: /" + command));
        assertEquals("[p] loses " + type + "\n[p] §c" + name + " disabled.\n[p] hears ENTITY_PLAYER_LEVELUP\n",
                run("p: /" + command));
    }

    @ParameterizedTest
    @ValueSource(strings = {"speed", "fireres", "invis"})
    void effectCommandRefusesConsoleNonOperatorAndWhenDisabled(String command) throws Exception {
        // The console is refused with the player-only message; p is not yet an operator, so p gets
        // the permission message.
        assertEquals("§cCommand must be executable by a player\n", run(command));
        assertEquals("[p] §cYou do not have permission to use this command.\n", run("p: /" + command));
        // The disabled flag is read only after an operator reloads, which is why "op p" comes
        // before the reload.
        editConfig(command + ":\n  enabled: true", command + ":\n  enabled: false");
        assertTrue(run("op p", "p: /godeffects reload", "p: /" + command)
                .endsWith("[p] §cThe " + command + " command is disabled.\n"));
    }

    @Test
    void godeffectsShowsInfoAndReloadsConfig() throws Exception {
        String consoleInfo = run("godeffects");
        assertTrue(consoleInfo.contains("§aServer is currently using godEffects\n"));
        assertTrue(consoleInfo.endsWith("\n/godeffects [reload]\n"));
        String playerInfo = run("p: /godeffects");
        assertTrue(playerInfo.contains("[p] §aServer is currently using godEffects\n"));
        assertTrue(playerInfo.endsWith("[p] /godeffects [reload]\n"));
        assertEquals("[p] §cIncorrect Usage: Use /godeffects reload\n[p] /godeffects [reload]\n",
                run("p: /godeffects reload now"));
        editConfig("&aSpeed enabled.", "&aFast!");
        // Without operator rights, p's reload prints nothing, and the edit is not picked up until
        // the operator's reload on the next line.
        assertEquals("", run("p: /godeffects reload"));
        assertTrue(run("op p", "p: /godeffects reload", "p: /speed").contains("[p] §aFast!\n"));
    }

    @Test
    void dorrovanShowsTheBanner() throws Exception {
        assertTrue(run("dorrovan").contains("§6Website: §ebrightforge.example\n"));
        String banner = run("p: /dorrovan");
        assertTrue(banner.contains("[p] §6Website: §ebrightforge.example\n"));
        assertTrue(banner.endsWith("[p] /dorrovan\n"));
    }

    @Test
    void joinNoticeOnlyForTheNamedAccounts() throws Exception {
        assertTrue(run("join sampleuser2").contains("[sampleuser2] §eServer is using §6godEffects! Version: 1.0\n"));
        // For a name not on the plug-in's list, only the server's own join line appears.
        assertEquals("Sampleuser1 joined the game\n", run("join Sampleuser1"));
    }
}
