// Bukkit stand-in.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only GREEN exists here, unlike Bukkit's full set of colours.
	 */
	GREEN;

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, text);
	}

	@Override
	public String toString() {
		return "\u00a7a";
	}
}
