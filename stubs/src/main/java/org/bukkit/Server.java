/*
 * Stand-in for a Minecraft server that runs Bukkit plugins, not such a server: it loads one plugin jar,
 * then plays players and the console from lines on standard input (see the README).
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface that the game server implements; this is a class that loads one
 * plugin itself and acts out players and the console from text lines.
 */
public class Server {

    final ConsoleCommandSender console;
    final PluginManager pluginManager = new PluginManager();
    final Map<String, PluginCommand> commands = new HashMap<>();
    final Map<String, Player> players = new LinkedHashMap<>();
    final BukkitScheduler scheduler = new BukkitScheduler();
    final Thread mainThread = Thread.currentThread();
    private final File folder;
    private final PrintStream out;
    private JavaPlugin plugin;
    private String pluginName;

    /** The server of folder, printing to out; Bukkit's static calls reach it from now on. */
    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        this.console = new ConsoleCommandSender(out);
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("Usage: java -jar bukkit-stand-in.jar <plugin jar>");
            System.exit(2);
        }
        Server server = new Server(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                if (!server.line(line)) {return;}
            } catch (RuntimeException e) {
                e.printStackTrace(server.out);
            }
        }
        server.stop();
    }

    /** Reads plugin.yml from loader, creates its main class, declares its commands and enables it. */
    @SuppressWarnings("unchecked")
    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        pluginName = (String) description.get("name");
        Map<String, Object> declared = (Map<String, Object>) description.get("commands");
        if (declared != null) {declared.keySet().forEach(name -> commands.put(name, new PluginCommand(name)));}
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        // Bukkit calls a plugin's onLoad before onEnable, but this load calls only onEnable.
        plugin.onEnable();
    }

    public JavaPlugin getPlugin() {return plugin;}

    public File getDataFolder() {return new File(folder, "plugins/" + pluginName);}

    public void stop() {plugin.onDisable();}

    /** Every online player and the console get message. */
    public void broadcastMessage(String message) {
        players.values().forEach(player -> player.sendMessage(message));
        console.sendMessage(message);
    }

    /** Carries out one line of the README's list, then the tasks it queued; false after stop. */
    public boolean line(String line) {
        String[] words = line.trim().split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        String[] nameAndText = rest.split(" ", 2);
        String text = nameAndText.length > 1 ? nameAndText[1] : "";
        Player player = players.get(nameAndText[0]);
        switch (words[0]) {
            case "stop" -> {
                stop();
                return false;
            }
            case "console" -> dispatch(console, rest.startsWith("/") ? rest.substring(1) : rest);
            case "join" -> players.put(nameAndText[0], new Player(nameAndText[0], text.equals("op"), out));
            case "chat", "click", "inv" -> {
                if (player == null) {
                    out.println("No player named " + nameAndText[0] + " is online.");
                } else if (words[0].equals("inv")) {
                    out.println("[" + player.getName() + "] holds" + player.getInventory());
                } else if (words[0].equals("click")) {
                    click(player, text);
                } else if (text.startsWith("/")) {
                    dispatch(player, text.substring(1));
                } else {
                    AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
                    // As on a server, chat events are fired off the main thread.
                    CompletableFuture.runAsync(() -> pluginManager.callEvent(event)).join();
                    if (!event.isCancelled()) {broadcastMessage("<" + player.getName() + "> " + text);}
                }
            }
            default -> out.println("Unknown line. Use join, chat, click, inv, console or stop.");
        }
        scheduler.runTasks();
        return true;
    }

    private void click(Player player, String slotAndButton) {
        if (player.getOpenInventory() == null) {
            out.println(player.getName() + " has no inventory open.");
            return;
        }
        String[] words = slotAndButton.split(" ");
        InventoryAction action = words.length > 1 && words[1].equals("right") ? InventoryAction.PICKUP_HALF : InventoryAction.PICKUP_ALL;
        pluginManager.callEvent(new InventoryClickEvent(player.getOpenInventory(), Integer.parseInt(words[0]), action, player));
    }

    private void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command.");
            return;
        }
        // The executor's boolean result is dropped. Bukkit sends the command's plugin.yml usage
        // text when an executor returns false.
        command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
