// Bukkit stand-in: operators hold every permission, others none.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class CommandSender {
	private final String name;
	private boolean op;

	public CommandSender(String name) { this.name = name; }
	public String getName() { return name; }
	/**
	 * Prints to the stub server, not the sender.
	 */
	public void sendMessage(String message) { Bukkit.getServer().out.println("[" + name + "] " + message); }
	public boolean hasPermission(String permission) { return op; }
	public boolean isOp() { return op; }
	public void setOp(boolean value) { op = value; }
}
