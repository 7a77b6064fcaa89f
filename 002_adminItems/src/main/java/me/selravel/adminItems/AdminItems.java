/*
 * Bukkit plugin entry point. On enable it binds the adminitem command to its executor, registers
 * the inventory-click and chat listeners, and writes the default config, then prints a framed
 * banner to the console. On disable it prints the same banner marked as disabled. The command and
 * listeners read config text only when they run, so creating them before configSetup is fine.
 */
package me.selravel.adminItems;

import me.selravel.adminItems.commands.AdminItemCommand;
import me.selravel.adminItems.events.InventoryClick;
import me.selravel.adminItems.events.PlayerAsyncChat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class AdminItems extends JavaPlugin {

    /**
     * Fetched when the plugin object is built; both lifecycle methods use it for the banner.
     */
    ConsoleCommandSender console = Bukkit.getConsoleSender();

    @Override
    public void onDisable() {
        console.sendMessage("");
        console.sendMessage(ChatColor.DARK_GRAY + "------------------------------");
        console.sendMessage("");
        console.sendMessage(color("&7Admin Items - Version &a[1.2] &7by &a&nExampleDev &7 - &4DISABLED"));
        console.sendMessage("");
        console.sendMessage(ChatColor.DARK_GRAY + "------------------------------");
        console.sendMessage("");
    }

    @Override
    public void onEnable() {

        registerCommands();
        registerEvents();
        // Creates the data folder if it is missing. saveDefaultConfig then copies the bundled
        // config.yml only when no file exists there, so a server's edited config is kept.
        configSetup();

        console.sendMessage("");
        console.sendMessage(ChatColor.DARK_GRAY + "------------------------------");
        console.sendMessage("");
        console.sendMessage(color("&7Admin Items - Version &a[1.2] &7by &a&nExampleDev &7 - &aENABLED"));
        console.sendMessage("");
        console.sendMessage(ChatColor.DARK_GRAY + "------------------------------");
        console.sendMessage("");

    }

    private void registerEvents() {
        Bukkit.getPluginManager().registerEvents(new InventoryClick(), this);
        Bukkit.getPluginManager().registerEvents(new PlayerAsyncChat(), this);
    }

    private void configSetup() {
        if (!getDataFolder().exists()) {
            getDataFolder().mkdir();
        }
        this.saveDefaultConfig();
    }

    private void registerCommands() {
        // getPluginCommand returns null for a command that plugin.yml does not declare, so this
        // line relies on adminitem being declared there.
        Bukkit.getPluginCommand("adminitem").setExecutor(new AdminItemCommand());

    }

    /**
     * Turns & codes into Minecraft colour codes; for example "&a" becomes green.
     */
    private String color(final String msg) {
        return ChatColor.translateAlternateColorCodes('&', msg);
    }

}
