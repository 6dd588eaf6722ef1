/*
 * Keeps Main.scoreboards keyed by player UUID: each join installs a fresh ScoreboardAPI board, and
 * each quit removes it again.
 */
package me.welnobex;

import org.bukkit.event.*;
import org.bukkit.event.player.*;

public class Events implements Listener {
	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		Main.scoreboards.put(event.getPlayer().getUniqueId(), new ScoreboardAPI(event.getPlayer()));
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent event) {
		Main.scoreboards.remove(event.getPlayer().getUniqueId());
	}
}
