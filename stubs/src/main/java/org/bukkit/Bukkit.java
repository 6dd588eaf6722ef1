// Bukkit stand-in, handing on to the running Server.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.*;

public final class Bukkit {
	static Server server;

	public static Server getServer() { return server; }
	public static Collection<Player> getOnlinePlayers() { return server.online; }
	public static ScoreboardManager getScoreboardManager() { return Scoreboard::new; }

	public static void broadcastMessage(String message) {
		server.online.forEach(player -> player.sendMessage(message));
		server.console.sendMessage(message);
	}

	public static Player getPlayer(UUID id) {
		Player player = (Player) getOfflinePlayer(id);
		return server.online.contains(player) ? player : null;
	}

	public static OfflinePlayer getOfflinePlayer(UUID id) {
		// An unknown id gives null here, unlike Bukkit, which always returns an OfflinePlayer.
		return server.players.values().stream().filter(p -> p.getUniqueId().equals(id)).findAny().orElse(null);
	}
}
