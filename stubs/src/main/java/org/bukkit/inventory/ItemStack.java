/* Stand-in for the Bukkit API, not Bukkit itself: only the members that AdminItems calls. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

/** A stack of one material. As on a server, its meta is handed out and stored as copies. */
public class ItemStack {

    private final Material type;
    private final int amount;
    private ItemMeta meta;
    private MaterialData data;

    public ItemStack(Material type) {this(type, 1);}

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {return type;}

    public int getAmount() {return amount;}

    public ItemMeta getItemMeta() {return meta == null ? new ItemMeta() : meta.clone();}

    /** Null clears the meta. */
    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta == null ? null : meta.clone();
        return true;
    }

    public void setData(MaterialData data) {this.data = data;}

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount);
        copy.setItemMeta(meta);
        copy.data = data;
        return copy;
    }

    @Override
    public String toString() {return amount + " " + type + (meta == null ? "" : meta);}
}
