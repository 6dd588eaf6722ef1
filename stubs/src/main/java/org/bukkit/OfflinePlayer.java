// Bukkit stand-in.
package org.bukkit;

public interface OfflinePlayer {
	boolean isOp();
}
