/* Stand-in for the Bukkit API, not Bukkit itself: only the members that AdminItems calls. */
package org.bukkit.inventory;

/** Slots of item stacks under a title. As on a server, a stack put in a slot is a copy. */
public class Inventory {

    private final InventoryHolder holder;
    private final String title;
    private final ItemStack[] items;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        this.items = new ItemStack[size];
    }

    public InventoryHolder getHolder() {return holder;}

    public String getName() {return title;}

    public int getSize() {return items.length;}

    public ItemStack getItem(int slot) {return items[slot];}

    public void setItem(int slot, ItemStack item) {items[slot] = item == null ? null : item.clone();}

    /** Each filled slot on a line of its own. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) {text.append("\n  ").append(slot).append(": ").append(items[slot]);}
        }
        return text.toString();
    }
}
