/*
 * Watches every inventory click and acts only on the confirmation menu opened by AdminItemCommand,
 * which it recognises by a null holder and the configured title. Every click in that menu is
 * cancelled, so nothing can be taken out. A click on the button slot also adds the slot-4 item to
 * each online player's inventory, broadcasts the configured message and closes the clicker's menu.
 */
package me.selravel.adminItems.events;

import me.selravel.adminItems.utils.MsgUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class InventoryClick implements Listener {

    MsgUtils mUtils = new MsgUtils();

    @EventHandler
    public void inventoryClickEvent(InventoryClickEvent e) {
        if (e.getInventory().getHolder() == null && e.getInventory().getName().equals(mUtils.getInventoryName())) {
            System.out.println("WOrking");
            // Only the confirm button in the top inventory's slot 8 gives the item
            if(e.getRawSlot() != 8) {e.setCancelled(true); return;}
            e.setCancelled(true);
            ItemStack item = e.getInventory().getItem(4);
            for (Player player : Bukkit.getOnlinePlayers()) {
                player.getInventory().addItem(item);
            }
            // %player% is the clicker's name, %amount% the stack size and %itemname% the Material
            // enum name, such as DIAMOND.
            String msg = mUtils.getAdminItemGivenMsg().replace("%player%", e.getWhoClicked().getName()).replace("%amount%", String.valueOf(e.getInventory().getItem(4).getAmount())).replace("%itemname%", e.getInventory().getItem(4).getType().toString());
            Bukkit.getServer().broadcastMessage(msg);
            e.getWhoClicked().closeInventory();
        }
    }
}
