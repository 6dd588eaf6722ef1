// Bukkit stand-in.
package org.bukkit.scoreboard;

import java.util.*;

public class Scoreboard {
	private final List<Objective> objectives = new ArrayList<>();

	/**
	 * Name and criteria are ignored, and a reused name is allowed, where Bukkit throws.
	 */
	public Objective registerNewObjective(String name, String criteria) {
		Objective objective = new Objective();
		objectives.add(objective);
		return objective;
	}

	public void resetScores(String entry) {
		objectives.forEach(objective -> objective.scores.remove(entry));
	}

	@Override
	public String toString() {
		return objectives.stream().filter(objective -> objective.slot == DisplaySlot.SIDEBAR)
				.flatMap(objective -> objective.scores.entrySet().stream())
				.sorted(Map.Entry.comparingByValue(Comparator.reverseOrder()))
				.map(entry -> "  sidebar: " + entry.getKey() + "\n").reduce("", String::concat);
	}
}
