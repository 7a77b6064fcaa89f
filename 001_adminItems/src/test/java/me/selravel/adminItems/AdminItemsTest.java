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

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives version 1.0 through the stand-in server, loaded from its plugin.yml as the start command
 * loads the jar, with the same lines that a user types.
 */
class AdminItemsTest {

    /**
     * The trailing space lets each test append the sixth argument, true or false; the name and
     * lore carry & colour codes, and ~ separates the two lore lines.
     */
    private static final String GIVE = "chat Alex /adminitem giveall diamond_sword &6Blade &aFirst~&7Second 3 ";
    /**
     * The expected stack: the & codes have become section signs, the lore has split at ~ into two
     * lines, and the lower-case material from GIVE shows as DIAMOND_SWORD.
     */
    private static final String SWORD = "3 DIAMOND_SWORD named \"§6Blade\" lore [§aFirst, §7Second]";
    /**
     * Any malformed command gets both lines, and the usage line lists the five arguments after
     * giveall.
     */
    private static final String FAILED = "[Alex] §cThat command is not right.\n"
            + "[Alex] §7Usage: §a/adminitem giveall <material> <name> <lore> <amount> <true|false>\n";

    /**
     * JUnit injects a new empty folder for each test, so a config written by one test is gone in
     * the next.
     */
    @TempDir
    File folder;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    private String start() throws Exception {
        out.reset();
        // The constructor sets Bukkit.server, so the later calls in run reach this server.
        new Server(folder, new PrintStream(out, true, UTF_8)).load(getClass().getClassLoader());
        return out.toString(UTF_8);
    }

    private String run(String... lines) {
        out.reset();
        // Each line also runs the tasks it queued, so their output is included.
        for (String line : lines) {Bukkit.getServer().line(line);}
        return out.toString(UTF_8);
    }

    @Test
    void enableRegistersAndWritesConfigThenDisable() throws Exception {
        assertTrue(start().contains("§7Admin Items - Version §a[1.0] §7by §a§nPluginAuthor §7 - §aENABLED\n"));
        // The written config must match the bundled default byte for byte.
        assertEquals(Files.readString(Path.of("src/main/resources/config.yml")),
                Files.readString(folder.toPath().resolve("plugins/AdminItems/config.yml")));
        // Exactly one listener is registered, and it is an InventoryClick.
        assertEquals(List.of(InventoryClick.class), Bukkit.getPluginManager().getListeners().stream().map(Object::getClass).toList());
        assertEquals(FAILED, run("join Alex op", "chat Alex /adminitem"));
        assertTrue(run("stop").contains("§7Admin Items - Version §a[1.0] §7by §a§nPluginAuthor §7 - §4DISABLED\n"));
    }

    @Test
    void giveallOpensConfirmGui() throws Exception {
        start();
        run("join Alex op");
        String button = "  8: 1 EMERALD_BLOCK named \"§a§lConfirm\" flags [HIDE_ATTRIBUTES]\n";
        // The final true adds ARROW_DAMAGE level 1 and hides it, so the item glows; the item sits
        // in slot 4 and the confirm button in slot 8.
        assertEquals("[Alex] opens \"§8Confirm Admin Item\"\n  4: " + SWORD + " enchants {ARROW_DAMAGE=1} flags [HIDE_ENCHANTS]\n" + button,
                run(GIVE + "true"));
        // FALSE in capitals is still accepted, and the item then carries no enchantment or flag.
        assertEquals("[Alex] opens \"§8Confirm Admin Item\"\n  4: " + SWORD + "\n" + button, run(GIVE + "FALSE"));
    }

    @Test
    void refusalsOpenNoGui() throws Exception {
        start();
        run("join Alex op", "join Bob");
        // A console sender is refused before any argument is checked.
        assertEquals("You must be a player to use the /AdminItem Command!\n", run("console adminitem giveall dirt a b 1 true"));
        // Five arguments are one too few.
        assertEquals(FAILED, run("chat Alex /adminitem giveall dirt a b 1"));
        assertEquals(FAILED, run("chat Alex /adminitem take dirt a b 1 true"));
        assertEquals(FAILED, run("chat Alex /adminitem giveall dirt a b 1 maybe"));
        // The argument count is checked before the permission.
        assertEquals(FAILED.replace("Alex", "Bob"), run("chat Bob /adminitem giveall dirt"));
        assertEquals("[Bob] §cYou do not have permission to do that!\n", run("chat Bob /adminitem giveall dirt a b 1 true"));
        assertEquals("[Alex] §cnotanitem is not a real item!\n", run("chat Alex /adminitem giveall notanitem a b 1 true"));
        assertEquals("[Alex] §cThe amount of items must be a number!\n", run("chat Alex /adminitem giveall dirt a b ten true"));
    }

    @Test
    void confirmGivesEveryPlayerTheItemAndBroadcasts() throws Exception {
        start();
        run("join Alex op", "join Bob", GIVE + "true");
        // Slot 3 is empty, so the click gives nothing and both inventories stay empty.
        assertEquals("[Alex] holds\n[Bob] holds\n", run("click Alex 3", "inv Alex", "inv Bob"));
        String given = "§aAlex §7gave everyone §a3 DIAMOND_SWORD§7!\n";
        // The first click on 8 sends the message to Alex, then Bob, then the console without a
        // prefix, and closes the GUI. The second click finds no GUI open.
        assertEquals("[Alex] " + given + "[Bob] " + given + given + "[Alex] closes \"§8Confirm Admin Item\"\nAlex has no inventory open.\n",
                run("click Alex 8", "click Alex 8"));
        // Each player gets a copy in slot 0, and the glow from true is kept.
        String held = "  0: " + SWORD + " enchants {ARROW_DAMAGE=1} flags [HIDE_ENCHANTS]\n";
        assertEquals("[Alex] holds\n" + held + "[Bob] holds\n" + held, run("inv Alex", "inv Bob"));
    }

    @Test
    void configTextShowsAfterRestart() throws Exception {
        start();
        run("stop");
        Path config = folder.toPath().resolve("plugins/AdminItems/config.yml");
        // The edit is made while the server is stopped. The assertion below shows that the next
        // start keeps the edited file and reads its message from it.
        Files.writeString(config, Files.readString(config).replace("&cThat command is not right.", "&eTry again."));
        start();
        assertTrue(run("join Alex op", "chat Alex /adminitem").startsWith("[Alex] §eTry again.\n"));
    }
}
