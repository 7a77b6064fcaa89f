/*
 * Serves player-facing texts from the plugin config. Each getter looks up one fixed key, converts
 * the value to a string and translates & colour codes. Nothing is cached: every call goes through
 * getConfig, so a reloaded config takes effect on the next message. The command and both listeners
 * each create their own instance.
 */
package me.selravel.adminItems.utils;

import me.selravel.adminItems.AdminItems;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class MsgUtils {
    /**
     * getPlugin returns the loaded AdminItems instance. Instances of this class are created inside
     * the command and the listeners, which onEnable builds.
     */
    private AdminItems plugin = AdminItems.getPlugin(AdminItems.class);

    private String color(final String msg) {
        return ChatColor.translateAlternateColorCodes('&', msg);
    }

    public String getMustBePlayerMsg() {
        // Calling toString on a missing key throws, so every key used here must be in config.yml.
        return color(this.plugin.getConfig().get("Must-Be-A-Player").toString());
    }

    public String getAdminItemGivenMsg() {
        return color(this.plugin.getConfig().get("Admin-Item-Given").toString());
    }

    public String getNoPermissionMsg() {
        return color(this.plugin.getConfig().get("No-Permission").toString());
    }

    public String getCommandFailMsg() {
        return color(this.plugin.getConfig().get("Command-Failed").toString());
    }

    public String getHelpMsg() {
        return color(this.plugin.getConfig().get("Help-Msg").toString());
    }

    /**
     * The same title is used to build the confirm GUI and to recognise it, so the colour
     * translation gives the same result on both sides.
     */
    public String getInventoryName() {
        return color(this.plugin.getConfig().get("Confirm-Inventory-Name").toString());
    }

    public String getConfirmButtonDisplayName() {
        return color(this.plugin.getConfig().get("Confirm-Button").toString());
    }

    public String getNotARealItemMsg() {
        return color(this.plugin.getConfig().get("Not-A-Real-Item").toString());
    }

    public String getEnterNumberForItemAmountMsg() {
        return color(this.plugin.getConfig().get("Amount-Of-Items-Must-be-A-Number").toString());
    }

    public String getEnterLoreMsg() {
        return color(this.plugin.getConfig().get("Enter-Lore-Msg").toString());
    }

    public String getEnterNameMsg() {
        return color(this.plugin.getConfig().get("Enter-Name-Msg").toString());
    }

    public String getLoreHelpMsg() {
        return color(this.plugin.getConfig().get("Lore-Help-Msg").toString());
    }

    public String getEditCancelMsg() {
        return color(this.plugin.getConfig().get("Edit-Cancel-Msg").toString());
    }
    /**
     * Shared failure reply for bad arguments in AdminItemCommand.
     */
    public void cmdFailed(Player player) {
        player.sendMessage(getCommandFailMsg());
    }
}
