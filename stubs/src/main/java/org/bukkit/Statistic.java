// Bukkit stand-in.
package org.bukkit;

public enum Statistic {
	PLAY_ONE_TICK
}
