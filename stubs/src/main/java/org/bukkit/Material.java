// Bukkit stand-in.
package org.bukkit;

/**
 * Holds only these eight, unlike Bukkit's full list of blocks and items.
 */
public enum Material {
	IRON_SWORD, FISHING_ROD, BOW, ARROW, IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS
}
