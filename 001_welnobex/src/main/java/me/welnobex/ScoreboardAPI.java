/*
 * Gives one player a private scoreboard with a sidebar objective and places text lines on it by
 * score, replacing whatever text last held the same position.
 */
package me.welnobex;

import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.*;

class ScoreboardAPI {
	private final UUID uniqueId;
	private final Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
	private final Objective sidebar = scoreboard.registerNewObjective("sidebar", "dummy");
	private final Map<Integer, String> lines = new HashMap<>();

	ScoreboardAPI(Player player) {
		uniqueId = player.getUniqueId();
		sidebar.setDisplaySlot(DisplaySlot.SIDEBAR);
		player.setScoreboard(scoreboard);
	}

	UUID getUniqueId() {
		return uniqueId;
	}

	/** Lines go by group, then line (below 100); the highest score is on top. */
	void setLine(int group, int line, String text) {
		int score = -100 * group - line;
		String old = lines.put(score, text);
		if (old != null) {
			scoreboard.resetScores(old);
		}
		sidebar.getScore(text).setScore(score);
	}
}
