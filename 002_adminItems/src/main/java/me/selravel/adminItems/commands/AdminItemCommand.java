/*
 * Handles "/adminitem giveall <material> <amount> <true|false>". It checks that the sender is a
 * player, drops any pending name or lore edit, and checks the argument count and permission. It
 * then builds the item and opens a nine-slot confirm GUI with the item in slot 4 and an
 * emerald-block button in slot 8. InventoryClick recognises that GUI only by its configured title
 * and those two slot numbers. One executor instance serves every call, and each call overwrites
 * the glowing, itemAmount and item fields.
 */
package me.selravel.adminItems.commands;

import me.selravel.adminItems.events.PlayerAsyncChat;
import me.selravel.adminItems.utils.MsgUtils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AdminItemCommand implements CommandExecutor {

    MsgUtils mUtils = new MsgUtils();
    private boolean glowing = false;
    private int itemAmount;
    ItemStack item;

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!cmd.getName().equalsIgnoreCase("adminitem")) {
            return false;
        }
        if (!(sender instanceof Player)) {
            sender.sendMessage("You must be a player to use the /AdminItem Command!");
            return false;
        }
        Player player = (Player) sender;
        // A leftover entry would make PlayerAsyncChat take the player's next chat line as a name
        // or lore, so running the command again cancels any edit in progress.
        if (PlayerAsyncChat.EditingAdminItemLore.containsKey(player)) {
            PlayerAsyncChat.EditingAdminItemLore.remove(player);
        }
        if (PlayerAsyncChat.EditingAdminItemName.containsKey(player)) {
            PlayerAsyncChat.EditingAdminItemName.remove(player);
        }
        // For example, "/adminitem giveall diamond 5 true" gives args ["giveall", "diamond", "5",
        // "true"]. Any other count sends the command-failed text.
        if (args.length != 4) {
            mUtils.cmdFailed(player);
            return false;
        }
        // The permission check comes after the count check, so a player without permission who
        // gives the wrong number of arguments gets the failure text instead.
        if (!player.hasPermission("AdminItem.give")) {
            player.sendMessage(mUtils.getNoPermissionMsg());
            return false;
        } else {
            if (args[0].equalsIgnoreCase("giveall")) {
                // Only the words true or false are accepted, in any case; "yes" fails.
                if (!(args[3].equalsIgnoreCase("true")) && !(args[3].equalsIgnoreCase("false"))) {
                    mUtils.cmdFailed(player);
                    return false;
                }
                glowing = args[3].equalsIgnoreCase("true");
                // The material lookup is by the upper-cased name, so "diamond_sword" becomes
                // DIAMOND_SWORD. An unknown name sends the not-a-real-item text with %item% filled
                // in.
                if (Material.getMaterial(args[1].toUpperCase()) == null) {
                    player.sendMessage(mUtils.getNotARealItemMsg().replace("%item%", args[1]));
                    return false;
                } else {
                    try {
                        // A non-numeric amount such as "five" ends the command with the amount
                        // message.
                        this.itemAmount = Integer.parseInt(args[2]);
                    } catch (NumberFormatException nfe) {
                        player.sendMessage(mUtils.getEnterNumberForItemAmountMsg());
                        return false;
                    }
                }
                this.item = new ItemStack(Material.getMaterial(args[1].toUpperCase()), this.itemAmount);
                ItemMeta itemMeta = this.item.getItemMeta();

                if (this.glowing == true) {
                    // The true argument allows the level whatever the enchantment's limits.
                    // HIDE_ENCHANTS hides the enchantment line, so only the glow shows on the
                    // item.
                    itemMeta.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
                    itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                }
                this.item.setItemMeta(itemMeta);
                ItemStack Button = new ItemStack(Material.EMERALD_BLOCK);
                ItemMeta ButtonMeta = Button.getItemMeta();
                ButtonMeta.setDisplayName(mUtils.getConfirmButtonDisplayName());
                ButtonMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                Button.setItemMeta(ButtonMeta);
                // No holder, nine slots, and the title from config. That title is what
                // InventoryClick compares against.
                Inventory gui = Bukkit.createInventory(null, 9, mUtils.getInventoryName());
                gui.setItem(4, this.item);
                gui.setItem(8, Button);
                player.openInventory(gui);
                Button.setData(null);
                this.item.setItemMeta(null);
            } else {
                mUtils.cmdFailed(player);
                return false;
            }
        }
        // Only the path that opens the GUI gets here; false would have Bukkit show the usage.
        return true;
    }
}
