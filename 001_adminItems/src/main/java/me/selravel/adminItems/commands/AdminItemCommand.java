/*
 * Handles "/adminitem giveall <material> <name> <lore> <amount> <true|false>" from a player
 * holding AdminItem.give. It checks the sender, argument count, permission, subcommand, glow flag,
 * material and amount in that order, answering the first failure with a configured message. It
 * then builds the item and opens a 9-slot confirmation menu with the item in slot 4 and an
 * emerald-block button in slot 8. Nothing is given here; InventoryClick recognises the menu by its
 * title and gives the item when the button is clicked.
 */
package me.selravel.adminItems.commands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.selravel.adminItems.utils.MsgUtils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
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
    public boolean glowing = false;
    private int itemAmount;
    public String name;
    List<String> rawLore;
    List<String> lore;
    ItemStack item;

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("adminitem")) {
            if(!(sender instanceof Player)) {
                sender.sendMessage("You must be a player to use the /AdminItem Command!");
                return false;
            }
            Player player = (Player)sender;
            // The argument count is checked before the permission, so a player without permission
            // who sends the wrong count gets the fail and help messages instead of the
            // no-permission one. Example: "giveall diamond &bGem a~b 3 true" fills args[0] to
            // args[5].
            if(args.length != 6) {mUtils.cmdFailed(player);return false;}
            if(player.hasPermission("AdminItem.give")) {
                if(!args[0].equalsIgnoreCase("giveall")) {mUtils.cmdFailed(player);return false;}
                if(!(args[5].equalsIgnoreCase("true") || args[5].equalsIgnoreCase("false"))) {mUtils.cmdFailed(player);return false;}
                glowing = args[5].equalsIgnoreCase("true");
                // Material.getMaterial matches enum names exactly, so the input is upper-cased
                // first: "diamond_sword" becomes DIAMOND_SWORD. An unknown name returns null and
                // is reported with %item% replaced.
                if(Material.getMaterial(args[1].toUpperCase()) == null) {
                    player.sendMessage(mUtils.getNotARealItemMsg().replace("%item%", args[1]));
                    return false;
                }
                try {
                    // Only text that is not an integer is rejected here; zero and negative values
                    // pass this parse.
                    itemAmount = Integer.parseInt(args[4]);
                } catch (NumberFormatException nfe) {
                    player.sendMessage(mUtils.getEnterNumberForItemAmountMsg());
                    return false;
                }
                item = new ItemStack(Material.getMaterial(args[1].toUpperCase()), itemAmount);
                    ItemMeta itemMeta = item.getItemMeta();
                    itemMeta.setDisplayName(color(args[2]));
                    // The lore argument holds every lore line joined by "~", for example
                    // "First~Second" gives two lines. Each line has its & colour codes translated.
                    String[] parts = args[3].split("~");
                    rawLore = Arrays.asList(parts);
                    lore = new ArrayList<String>();
                    for(int i = 0; i < rawLore.size(); i++) {
                        lore.add(color(rawLore.get(i)));
                    }
                    itemMeta.setLore(lore);
                    // A level-1 enchantment is added with the level restriction ignored, and the
                    // enchantment list is hidden, so the item shows the glint without a visible
                    // enchantment.
                    if(glowing) {
                        itemMeta.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
                        itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                    }
                    item.setItemMeta(itemMeta);
                ItemStack button = new ItemStack(Material.EMERALD_BLOCK);
                    ItemMeta buttonMeta = button.getItemMeta();
                    buttonMeta.setDisplayName(mUtils.getConfirmButtonDisplayName());
                    buttonMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                    button.setItemMeta(buttonMeta);
                // The null holder and the configured title are the two things InventoryClick
                // checks to know this menu.
                Inventory gui = Bukkit.createInventory(null, 9, mUtils.getInventoryName());
                gui.setItem(4, item);
                gui.setItem(8, button);
                player.openInventory(gui);
                button.setData(null);
                item.setItemMeta(null);
                return true;
            } else {
                player.sendMessage(mUtils.getNoPermissionMsg());
            }
        }
        return false;
    }

    private String color(String msg) {return ChatColor.translateAlternateColorCodes('&', msg);}
}
