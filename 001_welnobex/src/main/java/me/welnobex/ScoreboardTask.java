/*
 * Runs on a repeating timer. Each run estimates the server's TPS from the time since the previous
 * run, then rewrites three lines (playtime, rank and TPS) on each scoreboard in Main's shared map.
 */
package me.welnobex;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Statistic;
import org.bukkit.scheduler.BukkitRunnable;

class ScoreboardTask extends BukkitRunnable {
    static final long PERIOD = 20;
    final Main main;
    private long last = System.nanoTime();
    private double tps;

    ScoreboardTask(Main main) {
        this.main = main;
    }

    @Override
    public void run() {
        long now = System.nanoTime();
        // When runs are 1.1 s apart, 20 × 1e9 / 1.1e9 gives about 18.18. Runs that arrive early
        // are capped at 20. The first run measures from when the task was created.
        tps = Math.min(20, PERIOD * 1e9 / (now - last));
        last = now;
        for (ScoreboardAPI scoreboard : main.scoreboards.values()) {
            scoreboard.setLine(0, 0, "Playtime: " + getPlaytime(scoreboard.getUniqueId()));
            scoreboard.setLine(0, 1, "Rank: " + getRank(Bukkit.getOfflinePlayer(scoreboard.getUniqueId())));
            scoreboard.setLine(1, 0, "Server TPS: " + getTPS());
        }
    }

    private String getTPS() {
        // Rounds to one decimal place: 18.18 becomes 181.8, then 182, then 18.2.
        return String.valueOf(Math.round(tps * 10) / 10.0);
    }

    private String getRank(OfflinePlayer offlinePlayer) {
        // The rank depends only on operator status.
        return offlinePlayer.isOp() ? "Admin" : "Player";
    }

    private String getPlaytime(UUID uniqueId) {
        // PLAY_ONE_TICK counts ticks, so dividing by 20 gives seconds. For example, 3725 seconds
        // prints as "1h 2m 5s".
        int seconds = Bukkit.getPlayer(uniqueId).getStatistic(Statistic.PLAY_ONE_TICK) / 20;
        return seconds / 3600 + "h " + seconds / 60 % 60 + "m " + seconds % 60 + "s";
    }
}
