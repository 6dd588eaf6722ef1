// Bukkit stand-in: slots 0 to 35, and the armour in 36 (boots) to 39 (helmet), as Bukkit numbers them.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {
	private final ItemStack[] items = new ItemStack[40];

	/**
	 * Stores the very stack passed in, while Bukkit servers keep a copy.
	 */
	public void setItem(int index, ItemStack item) { items[index] = item; }
	public void setBoots(ItemStack boots) { items[36] = boots; }
	public void setLeggings(ItemStack leggings) { items[37] = leggings; }
	public void setChestplate(ItemStack chestplate) { items[38] = chestplate; }
	public void setHelmet(ItemStack helmet) { items[39] = helmet; }
	public void clear() { Arrays.fill(items, null); }

	@Override
	public String toString() {
		String text = "";
		for (int slot = 0; slot < items.length; slot++) {
			text += items[slot] == null ? "" : "  slot " + slot + ": " + items[slot] + "\n";
		}
		return text;
	}
}
