// Bukkit stand-in; PLAY_ONE_TICK is the one statistic.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends CommandSender implements OfflinePlayer {
	private final PlayerInventory inventory = new PlayerInventory();
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private Location location;
	private Player killer;
	private int ticksPlayed;
	private Scoreboard scoreboard;

	public Player(String name, Location location) {
		super(name);
		this.location = location;
	}

	/**
	 * Derived from the name only, so one name keeps one id.
	 */
	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(getName().getBytes()); }
	public PlayerInventory getInventory() { return inventory; }
	public void setGameMode(GameMode mode) { gameMode = mode; }
	public void setHealth(double health) { this.health = health; }
	public Location getLocation() { return location; }
	public World getWorld() { return location.world(); }
	public Player getKiller() { return killer; }
	public void setKiller(Player killer) { this.killer = killer; }
	public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }
	public int getStatistic(Statistic statistic) { return ticksPlayed; }
	public void incrementStatistic(Statistic statistic) { ticksPlayed++; }
	public void teleport(Location location) { this.location = location; }
	/**
	 * Empty here; Bukkit reveals the player.
	 */
	public void showPlayer(Player player) {}
	/**
	 * Prints a line naming the sound, where Bukkit plays it.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) { sendMessage("sound " + sound); }

	@Override
	public String toString() {
		return getName() + ": " + gameMode + ", health " + health + ", at " + location.x() + " " + location.y() + " "
				+ location.z() + "\n" + inventory + (scoreboard == null ? "" : scoreboard);
	}
}
