/* Stand-in for the Bukkit API, not Bukkit itself: only the members that AdminItems calls. */
package org.bukkit.event.inventory;

public enum InventoryAction {
    PICKUP_ALL, PICKUP_HALF
}
