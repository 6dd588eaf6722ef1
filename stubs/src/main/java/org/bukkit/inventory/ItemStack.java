// Bukkit stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int amount = 1;

	public ItemStack(Material type) { this.type = type; }
	public void setAmount(int amount) { this.amount = amount; }
	public ItemMeta getItemMeta() { return new ItemMeta(); }
	/**
	 * Ignored here; Bukkit keeps the meta.
	 */
	public void setItemMeta(ItemMeta meta) {}

	@Override
	public String toString() {
		return type + " x" + amount;
	}
}
