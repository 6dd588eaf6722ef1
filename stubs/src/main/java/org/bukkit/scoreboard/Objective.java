// Bukkit stand-in.
package org.bukkit.scoreboard;

import java.util.*;

public class Objective {
	final Map<String, Integer> scores = new HashMap<>();
	DisplaySlot slot;

	public void setDisplaySlot(DisplaySlot slot) { this.slot = slot; }
	public Score getScore(String entry) { return score -> scores.put(entry, score); }
}
