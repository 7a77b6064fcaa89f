/* Stand-in for the Bukkit API, not Bukkit itself: only the members that AdminItems calls. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;

/** A click on a slot of the inventory that a player has open. */
public class InventoryClickEvent {

    private final Inventory inventory;
    private final int slot;
    private final InventoryAction action;
    private final HumanEntity whoClicked;
    private boolean cancelled;

    public InventoryClickEvent(Inventory inventory, int slot, InventoryAction action, HumanEntity whoClicked) {
        this.inventory = inventory;
        this.slot = slot;
        this.action = action;
        this.whoClicked = whoClicked;
    }

    public Inventory getInventory() {return inventory;}

    public int getRawSlot() {return slot;}

    /** The slot in the inventory clicked: past the open GUI's slots come the player's 27 main slots, then the 9 of the hotbar. */
    public int getSlot() {
        int own = slot - inventory.getSize();
        return own < 0 ? slot : own < 27 ? own + 9 : own - 27;
    }

    public InventoryAction getAction() {return action;}

    public HumanEntity getWhoClicked() {return whoClicked;}

    public void setCancelled(boolean cancelled) {this.cancelled = cancelled;}
}
