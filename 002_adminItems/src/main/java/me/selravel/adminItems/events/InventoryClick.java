/*
 * Handles clicks inside the confirm GUI, which it recognises by title. A left click (pick up all)
 * on slot 4 puts the player and the shown item into the name-edit map and closes the GUI. A right
 * click (pick up half) does the same with the lore-edit map. PlayerAsyncChat then uses the next
 * chat line and reopens the GUI. A click on slot 8 gives the slot-4 stack to every online player
 * and broadcasts a message. Every other click in the GUI is cancelled.
 */
package me.selravel.adminItems.events;

import me.selravel.adminItems.utils.MsgUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class InventoryClick implements Listener {
    MsgUtils mUtils = new MsgUtils();

    @EventHandler
    public void inventoryClickEvent(InventoryClickEvent e) {

        // Matching is by title alone, so any inventory whose title equals the configured one is
        // treated as this GUI.
        if (e.getInventory().getName().equals(mUtils.getInventoryName())) {
            // Raw slots 0 to 8 are the GUI itself. The player's own inventory below it starts at
            // raw slot 9, so only GUI slots can match 4 or 8.
            if (e.getRawSlot() == 4) {
                if (e.getAction() == InventoryAction.PICKUP_ALL) {
                    e.setCancelled(true);

                    // The map keeps the stack object taken from the GUI. PlayerAsyncChat changes
                    // its meta and places it in a new GUI.
                    PlayerAsyncChat.EditingAdminItemName.put((Player) e.getWhoClicked(), (e.getInventory().getItem(4)));
                    e.getWhoClicked().sendMessage(mUtils.getEnterNameMsg());
                    e.getWhoClicked().closeInventory();
                    return;
                }
                // Other actions on slot 4, such as a shift-click, reach the check below, where 4
                // is not 8, and are cancelled.
                if (e.getAction() == InventoryAction.PICKUP_HALF) {
                    e.setCancelled(true);
                    e.getWhoClicked().closeInventory();
                    PlayerAsyncChat.EditingAdminItemLore.put((Player) e.getWhoClicked(), (e.getInventory().getItem(4)));
                    e.getWhoClicked().sendMessage(mUtils.getEnterLoreMsg());
                    e.getWhoClicked().sendMessage(mUtils.getLoreHelpMsg());
                    e.getWhoClicked().closeInventory();
                    return;
                }
            }
            // Cancelling stops any item moving into or out of the GUI while it is open, including
            // clicks in the player's own inventory.
            if (e.getRawSlot() != 8) {
                e.setCancelled(true);
                return;
            } else {
                e.setCancelled(true);
                ItemStack item = e.getInventory().getItem(4);
                for (Player p : Bukkit.getOnlinePlayers()) {
                    // Each player receives the slot-4 stack through addItem.
                    p.getInventory().addItem(item);
                }

                // %player% becomes the clicker's name, %amount% the stack size, and %itemname% the
                // material constant, for example DIAMOND.
                String msg = mUtils.getAdminItemGivenMsg().replace("%player%", e.getWhoClicked().getName()).replace("%amount%", String.valueOf(e.getInventory().getItem(4).getAmount())).replace("%itemname%", e.getInventory().getItem(4).getType().toString());
                Bukkit.getServer().broadcastMessage(msg);
                e.getWhoClicked().closeInventory();
            }
        } else {
            return;
        }

    }

}
