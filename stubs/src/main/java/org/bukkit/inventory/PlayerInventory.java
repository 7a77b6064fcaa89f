/* Stand-in for the Bukkit API, not Bukkit itself: only the members that AdminItems calls. */
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

    private static final int SIZE = 36;

    public PlayerInventory() {super(null, SIZE, "inventory");}

    /** Puts a copy of each stack in the first empty slot; a full inventory drops the rest. */
    public void addItem(ItemStack... stacks) {
        for (ItemStack stack : stacks) {
            for (int slot = 0; slot < SIZE; slot++) {
                if (getItem(slot) == null) {setItem(slot, stack); break;}
            }
        }
    }
}
