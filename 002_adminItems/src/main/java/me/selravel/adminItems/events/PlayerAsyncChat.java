/*
 * Carries out the name and lore edit step. Two static maps keyed by player hold the pending edits:
 * InventoryClick adds entries, AdminItemCommand clears them, and this handler removes them once
 * applied. An async chat line from a player with a pending edit is cancelled and handled again on
 * the main thread. That second pass sets the name or lore on the stored stack, reopens the confirm
 * GUI with the same layout and removes the entry. The name edit is checked first, so it wins when
 * both are pending.
 */
package me.selravel.adminItems.events;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import me.selravel.adminItems.AdminItems;
import me.selravel.adminItems.utils.MsgUtils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerAsyncChat implements Listener {

    /**
     * Rebuilt on every lore edit and used only inside the handler.
     */
    private List<String> AdminItemLore;
    /**
     * Concurrent maps, because the async chat thread reads them while the main thread writes them.
     */
    public static ConcurrentHashMap<Player, ItemStack> EditingAdminItemLore = new ConcurrentHashMap<>();
    public static ConcurrentHashMap<Player, ItemStack> EditingAdminItemName = new ConcurrentHashMap<>();
    MsgUtils mUtils = new MsgUtils();

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        // Chat arrives off the main thread, where the item may not be changed nor the GUI opened,
        // so an edit message is cancelled here and handled again on the main thread.
        if (!Bukkit.isPrimaryThread() && (PlayerAsyncChat.EditingAdminItemName.containsKey(e.getPlayer()) || PlayerAsyncChat.EditingAdminItemLore.containsKey(e.getPlayer()))) {
            e.setCancelled(true);
            // When the scheduled call runs, isPrimaryThread is true, so it skips this block and
            // applies the edit below.
            Bukkit.getScheduler().runTask(AdminItems.getPlugin(AdminItems.class), () -> onChat(e));
            return;
        }
        // No name edit pending: the empty branch falls through to the lore check.
        if (!PlayerAsyncChat.EditingAdminItemName.containsKey(e.getPlayer())) {

        } else {
            ItemStack item = PlayerAsyncChat.EditingAdminItemName.get(e.getPlayer());
            ItemMeta meta = item.getItemMeta();
            // For example, "&6Sword" becomes a gold display name.
            meta.setDisplayName(color(e.getMessage()));
            item.setItemMeta(meta);

            ItemStack Button = new ItemStack(Material.EMERALD_BLOCK);
            ItemMeta ButtonMeta = Button.getItemMeta();
            ButtonMeta.setDisplayName(mUtils.getConfirmButtonDisplayName());
            ButtonMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
            Button.setItemMeta(ButtonMeta);
            // This is the same nine-slot layout and title as the command's GUI, so InventoryClick
            // treats it the same way.
            Inventory gui = Bukkit.createInventory(null, 9, mUtils.getInventoryName());
            gui.setItem(4, item);
            gui.setItem(8, Button);

            e.getPlayer().openInventory(gui);
            // Removing the entry makes the player's next message normal chat again.
            PlayerAsyncChat.EditingAdminItemName.remove(e.getPlayer());
            e.setCancelled(true);
            return;
        }
        if (!PlayerAsyncChat.EditingAdminItemLore.containsKey(e.getPlayer())) {

        } else {
            this.AdminItemLore = new ArrayList<>();
            // "~" separates lore lines
            String[] parts = e.getMessage().split("~");
            for (int i = 0; i < parts.length; i++) {
                AdminItemLore.add(color(parts[i]));
            }
            ItemStack item = PlayerAsyncChat.EditingAdminItemLore.get(e.getPlayer());
            ItemMeta meta = item.getItemMeta();

            meta.setLore(this.AdminItemLore);

            item.setItemMeta(meta);
            ItemStack Button = new ItemStack(Material.EMERALD_BLOCK);
            ItemMeta ButtonMeta = Button.getItemMeta();
            ButtonMeta.setDisplayName(mUtils.getConfirmButtonDisplayName());
            ButtonMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
            Button.setItemMeta(ButtonMeta);
            Inventory gui = Bukkit.createInventory(null, 9, mUtils.getInventoryName());
            gui.setItem(4, item);
            gui.setItem(8, Button);
            e.getPlayer().openInventory(gui);
            Button.setData(null);
            item.setItemMeta(null);
            PlayerAsyncChat.EditingAdminItemLore.remove(e.getPlayer());
            e.setCancelled(true);
            return;
        }
    }

    /**
     * Translates & codes the same way as AdminItems.color.
     */
    private String color(final String msg) {
        return ChatColor.translateAlternateColorCodes('&', msg);
    }
}
