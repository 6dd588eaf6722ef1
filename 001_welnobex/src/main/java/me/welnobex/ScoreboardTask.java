package me.welnobex;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.scheduler.BukkitRunnable;

class ScoreboardTask extends BukkitRunnable {
    final Main main;

    ScoreboardTask(Main main) {
        this.main = main;
    }

    @Override
    public void run() {
        // Refreshes every scoreboard in main.scoreboards on each run; each board's rank line looks
        // up its UUID as an OfflinePlayer.
        for (ScoreboardAPI scoreboard : main.scoreboards.values()) {
            scoreboard.setLine(0, 0, "Playtime: " + getPlaytime(scoreboard.getUniqueId()));
            scoreboard.setLine(0, 1, "Rank: " + getRank(Bukkit.getOfflinePlayer(scoreboard.getUniqueId())));
            scoreboard.setLine(1, 0, "Server TPS: " + getTPS());
        }
    }

    private String getTPS() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    private String getRank(OfflinePlayer offlinePlayer) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    private String getPlaytime(UUID uniqueId) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
