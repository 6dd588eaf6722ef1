/*
 * Bukkit plugin that saves its default config on enable and answers a player's command with a
 * sound and a rules list read from the config.
 */
package me.welnobex;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	@Override
	public void onEnable() {
		this.getConfig().options().copyDefaults(true);
		// Because defaults are copied first, the saved file includes every default key.
		this.saveConfig();
		
	}
	

	 @Override
	    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
	        // Returning false for non-players makes Bukkit show the command's usage text.
	        if (!(sender instanceof Player)) return false;
	        final Player p = (Player)sender;
	        p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1.0f, 1.0f);
	        sender.sendMessage("§7§m------------------------------------");
	        sender.sendMessage(ChatColor.GREEN + this.getConfig().getString("Rules Prefix"));
	        sender.sendMessage("§7§m------------------------------------");
	        sender.sendMessage("");
	       for (String msg : getConfig().getStringList("path.lines")) {
	          // Swapping & for § lets config lines use & colour codes.
	          p.sendMessage(msg.replace("&", "§"));
	        }
	        sender.sendMessage("§7§m------------------------------------");
	        return true;
	    }
}
