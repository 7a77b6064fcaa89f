/* Stand-in for the Bukkit API, not Bukkit itself: only the members that AdminItems calls. A short list of materials, not the game's catalogue. */
package org.bukkit;

public enum Material {
    EMERALD_BLOCK, DIAMOND, DIAMOND_SWORD, DIAMOND_PICKAXE, IRON_INGOT, GOLD_INGOT, STONE, DIRT, APPLE, BREAD, BOW, ARROW;

    /** Null when no material has this name. */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {return material;}
        }
        return null;
    }
}
