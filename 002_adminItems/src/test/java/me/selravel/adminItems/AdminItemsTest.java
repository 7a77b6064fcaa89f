package me.selravel.adminItems;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import me.selravel.adminItems.events.InventoryClick;
import me.selravel.adminItems.events.PlayerAsyncChat;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives version 1.2 through the stand-in server, loaded from its plugin.yml as the start command
 * loads the jar, with the same lines that a user types.
 */
class AdminItemsTest {

    /**
     * Titles printed when Alex's GUI opens and closes.
     */
    private static final String OPENS = "[Alex] opens \"§8Confirm Admin Item\"\n";
    private static final String CLOSES = "[Alex] closes \"§8Confirm Admin Item\"\n";
    /**
     * Suffix of an item created with true.
     */
    private static final String GLOW = " enchants {ARROW_DAMAGE=1} flags [HIDE_ENCHANTS]\n";
    private static final String BUTTON = "  8: 1 EMERALD_BLOCK named \"§a§lConfirm\" flags [HIDE_ATTRIBUTES]\n";
    /**
     * A malformed command gets this single line.
     */
    private static final String FAILED = "[Alex] §cThat command is not right.\n";

    /**
     * A new empty folder for each test.
     */
    @TempDir
    File folder;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    private String start() throws Exception {
        // No reset is needed here: each test gets a new instance with an empty buffer, so start
        // returns only the enable output.
        new Server(folder, new PrintStream(out, true, UTF_8)).load(getClass().getClassLoader());
        return out.toString(UTF_8);
    }

    private String run(String... lines) {
        out.reset();
        for (String line : lines) {Bukkit.getServer().line(line);}
        return out.toString(UTF_8);
    }

    /** Starts the server with an op Alex and Bob online, and Alex's GUI open with 64 glowing diamonds. */
    private void startWithGui() throws Exception {
        start();
        // Material, amount and flag only; the name and lore are set later through chat.
        run("join Alex op", "join Bob", "chat Alex /adminitem giveall diamond 64 true");
    }

    @Test
    void enableRegistersAndWritesConfigThenDisable() throws Exception {
        assertTrue(start().contains("§7Admin Items - Version §a[1.2] §7by §a§nExampleDev §7 - §aENABLED\n"));
        List<String> config = Files.readAllLines(folder.toPath().resolve("plugins/AdminItems/config.yml"));
        assertEquals(Files.readAllLines(Path.of("src/main/resources/config.yml")), config);
        // The config holds 13 lines.
        assertEquals(13, config.size());
        // Listeners are expected in this order, InventoryClick before PlayerAsyncChat.
        assertEquals(List.of(InventoryClick.class, PlayerAsyncChat.class),
                Bukkit.getPluginManager().getListeners().stream().map(Object::getClass).toList());
        assertEquals(FAILED, run("join Alex op", "chat Alex /adminitem"));
        assertTrue(run("stop").contains("§7Admin Items - Version §a[1.2] §7by §a§nExampleDev §7 - §4DISABLED\n"));
    }

    @Test
    void giveallOpensConfirmGui() throws Exception {
        start();
        // With no name or lore given, the stack shows only amount, material and glow.
        assertEquals(OPENS + "  4: 64 DIAMOND" + GLOW + BUTTON, run("join Alex op", "chat Alex /adminitem giveall diamond 64 true"));
    }

    @Test
    void leftClickThenChatNamesTheItem() throws Exception {
        startWithGui();
        // A left click on the item prints the prompt first and then closes the GUI.
        assertEquals("[Alex] §7Type the item name in chat. & colour codes work.\n" + CLOSES, run("click Alex 4"));
        assertEquals(OPENS + "  4: 64 DIAMOND named \"§6Shiny\"" + GLOW + BUTTON, run("chat Alex &6Shiny"));
    }

    @Test
    void rightClickThenChatSetsTheLore() throws Exception {
        startWithGui();
        // A right click closes the GUI first, then prints two prompt lines.
        assertEquals(CLOSES + "[Alex] §7Type the item lore in chat. & colour codes work.\n"
                + "[Alex] §7Split lore lines with ~, e.g. First line~Second line\n", run("click Alex 4 right"));
        // The ~ splits the chat line into two lore lines.
        assertEquals(OPENS + "  4: 64 DIAMOND lore [§aFirst, §7Second]" + GLOW + BUTTON, run("chat Alex &aFirst~&7Second"));
    }

    @Test
    void confirmGivesEveryPlayerTheEditedItemAndBroadcasts() throws Exception {
        startWithGui();
        run("click Alex 4", "chat Alex &6Shiny");
        // 44 and 40 are slots 8 and 4 of Alex's own hotbar, not of the GUI.
        assertEquals("[Alex] holds\n[Bob] holds\n", run("click Alex 2", "click Alex 44", "click Alex 40", "inv Alex", "inv Bob"));
        // The broadcast shows amount and material, not the custom name.
        String given = "§aAlex §7gave everyone §a64 DIAMOND§7!\n";
        assertEquals("[Alex] " + given + "[Bob] " + given + given + CLOSES + "Alex has no inventory open.\n", run("click Alex 8", "click Alex 8"));
        // Both players hold the renamed stack, still glowing.
        String held = "  0: 64 DIAMOND named \"§6Shiny\"" + GLOW;
        assertEquals("[Alex] holds\n" + held + "[Bob] holds\n" + held, run("inv Alex", "inv Bob"));
    }

    @Test
    void commandDropsPendingEditAndOtherChatIsBroadcast() throws Exception {
        startWithGui();
        // The first click closes the GUI, so the second finds none open and does nothing; only the
        // name prompt is pending.
        run("click Alex 4", "click Alex 4 right");
        // A command drops the pending name edit, so the chat that follows is ordinary.
        assertEquals(FAILED, run("chat Alex /adminitem"));
        // Ordinary chat goes to Alex, then Bob, then the console without a prefix.
        assertEquals("[Alex] <Alex> hello\n[Bob] <Alex> hello\n<Alex> hello\n", run("chat Alex hello"));
        assertEquals("[Alex] <Bob> hi\n[Bob] <Bob> hi\n<Bob> hi\n", run("chat Bob hi"));
    }

    @Test
    void refusalsOpenNoGui() throws Exception {
        start();
        run("join Alex op", "join Bob");
        assertEquals("You must be a player to use the /AdminItem Command!\n", run("console adminitem giveall dirt 1 true"));
        // Two arguments after giveall are one too few.
        assertEquals(FAILED, run("chat Alex /adminitem giveall dirt 1"));
        assertEquals(FAILED, run("chat Alex /adminitem take dirt 1 true"));
        assertEquals(FAILED, run("chat Alex /adminitem giveall dirt 1 maybe"));
        // Bob is not an op, so he lacks the permission.
        assertEquals("[Bob] §cYou do not have permission to do that!\n", run("chat Bob /adminitem giveall dirt 1 true"));
        assertEquals("[Alex] §cnotanitem is not a real item!\n", run("chat Alex /adminitem giveall notanitem 1 true"));
        assertEquals("[Alex] §cThe amount of items must be a number!\n", run("chat Alex /adminitem giveall dirt ten true"));
    }
}
