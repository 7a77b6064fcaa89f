package me.selravel.adminItems;

import me.selravel.adminItems.commands.AdminItemCommand;
import me.selravel.adminItems.events.InventoryClick;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. It wires up the /adminitem command and the confirm-GUI listener, then makes
 * sure config.yml exists.
 */
public class AdminItems extends JavaPlugin {

    ConsoleCommandSender console = Bukkit.getConsoleSender();

    //This method is for when the server shuts down or reloads.
    @Override
    public void onDisable() {
        console.sendMessage("");
        console.sendMessage(ChatColor.DARK_GRAY + "------------------------------");
        console.sendMessage("");
        console.sendMessage(color("&7Admin Items - Version &a[1.0] &7by &a&nPluginAuthor &7 - &4DISABLED"));
        console.sendMessage("");
        console.sendMessage(ChatColor.DARK_GRAY + "------------------------------");
        console.sendMessage("");
    }

    //This method is for when the server starts or reloads.
    @Override
    public void onEnable() {
        // Config is only read when a message is built, so configSetup only has to run before any
        // command or click arrives.
        registerCommands();
        registerEvents();
        configSetup();
        console.sendMessage("");
        console.sendMessage(ChatColor.DARK_GRAY + "------------------------------");
        console.sendMessage("");
        console.sendMessage(color("&7Admin Items - Version &a[1.0] &7by &a&nPluginAuthor &7 - &aENABLED"));
        console.sendMessage("");
        console.sendMessage(ChatColor.DARK_GRAY + "------------------------------");
        console.sendMessage("");
    }

    //This registers the events the server will listen for.
    private void registerEvents() {
        Bukkit.getPluginManager().registerEvents(new InventoryClick(), this);
    }

    //This method sets up the config.yml file and its values.
    private void configSetup() {
        if(!this.getDataFolder().exists()) { this.getDataFolder().mkdir();}
        this.saveDefaultConfig();
    }

    //This method registers all the commands. This requires a register in the plugin.yml file.
    private void registerCommands() {
        // getPluginCommand returns null for a command not declared in plugin.yml, so this line
        // would throw during enable.
        Bukkit.getPluginCommand("adminitem").setExecutor(new AdminItemCommand());
    }

    /**
     * Turns '&' codes into colour codes, e.g. "&aENABLED" prints ENABLED in green.
     */
    private String color(String msg) {return ChatColor.translateAlternateColorCodes('&', msg);}
}
