/* Stand-in for the Bukkit API, not Bukkit itself: only the members that AdminItems calls. */
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/** Static access to the running stand-in server. */
public final class Bukkit {

    static Server server;

    public static Server getServer() {return server;}

    public static ConsoleCommandSender getConsoleSender() {return server.console;}

    public static PluginManager getPluginManager() {return server.pluginManager;}

    public static BukkitScheduler getScheduler() {return server.scheduler;}

    /** True on the thread that created the server, which runs its lines and tasks. */
    public static boolean isPrimaryThread() {return Thread.currentThread() == server.mainThread;}

    /** Null for a command that plugin.yml does not declare. */
    public static PluginCommand getPluginCommand(String name) {return server.commands.get(name);}

    public static Inventory createInventory(InventoryHolder holder, int size, String title) {return new Inventory(holder, size, title);}

    public static Collection<Player> getOnlinePlayers() {return server.players.values();}
}
