/* Stand-in for the Bukkit API, not Bukkit itself: only the members that AdminItems calls. */
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

/** An online player of the stand-in server; what it receives prints as "[NAME] text". */
public class Player implements HumanEntity, CommandSender {

    private final String name;
    private final boolean op;
    private final PrintStream out;
    private final PlayerInventory inventory = new PlayerInventory();
    private Inventory openInventory;

    public Player(String name, boolean op, PrintStream out) {
        this.name = name;
        this.op = op;
        this.out = out;
    }

    @Override
    public String getName() {return name;}

    /** As plugin.yml's default op: an op has every permission, another player none. */
    public boolean hasPermission(String permission) {return op;}

    @Override
    public void sendMessage(String message) {out.println("[" + name + "] " + message);}

    public PlayerInventory getInventory() {return inventory;}

    public Inventory getOpenInventory() {return openInventory;}

    public void openInventory(Inventory inventory) {
        if (!Bukkit.isPrimaryThread()) {throw new IllegalStateException("An inventory may only be opened on the main thread.");}
        openInventory = inventory;
        out.println("[" + name + "] opens \"" + inventory.getName() + "\"" + inventory);
    }

    @Override
    public void closeInventory() {
        if (openInventory != null) {out.println("[" + name + "] closes \"" + openInventory.getName() + "\"");}
        openInventory = null;
    }
}
