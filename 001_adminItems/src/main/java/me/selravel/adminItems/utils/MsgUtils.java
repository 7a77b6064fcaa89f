/*
 * Reads player-facing messages from the plugin's config and translates & colour codes. This gives
 * the command and the listener one place for all text. The confirmation menu's title also comes
 * from here, and both classes must get the same string for the listener to match the menu. Each
 * getter reads its config key when called.
 */
package me.selravel.adminItems.utils;

import me.selravel.adminItems.AdminItems;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class MsgUtils {

    /**
     * This looks up the loaded plugin instance, so a MsgUtils is created only once the plugin is
     * loaded. The command and listener create theirs during onEnable.
     */
    private AdminItems plugin = AdminItems.getPlugin(AdminItems.class);

    private String color(String msg) {return ChatColor.translateAlternateColorCodes('&', msg);}

    //Get All Messages
    public String getMustBePlayerMsg() {return color(plugin.getConfig().get("Must-Be-A-Player").toString());}

    /**
     * Each getter calls toString on the config value, so a key missing from the config makes get
     * return null and the call throws.
     */
    public String getAdminItemGivenMsg() {return color(plugin.getConfig().get("Admin-Item-Given").toString());}

    public String getNoPermissionMsg() {return color(plugin.getConfig().get("No-Permission").toString());}

    public String getCommandFailMsg() {return color(plugin.getConfig().get("Command-Failed").toString());}

    public String getHelpMsg() {return color(plugin.getConfig().get("Help-Msg").toString());}

    public String getInventoryName() {return color(plugin.getConfig().get("Confirm-Inventory-Name").toString());}

    public String getConfirmButtonDisplayName() {return color(plugin.getConfig().get("Confirm-Button").toString());}

    public String getNotARealItemMsg() {return color(plugin.getConfig().get("Not-A-Real-Item").toString());}

    public String getEnterNumberForItemAmountMsg() {return color(plugin.getConfig().get("Amount-Of-Items-Must-be-A-Number").toString());}

    /**
     * Sends the command-failed message and then the help text, so the player sees the correct
     * usage.
     */
    public void cmdFailed(Player player) {player.sendMessage(getCommandFailMsg());player.sendMessage(getHelpMsg());}
}
