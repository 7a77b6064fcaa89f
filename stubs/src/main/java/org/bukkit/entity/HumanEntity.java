/* Stand-in for the Bukkit API, not Bukkit itself: only the members that AdminItems calls. */
package org.bukkit.entity;

public interface HumanEntity {
    String getName();

    void closeInventory();

    void sendMessage(String message);
}
