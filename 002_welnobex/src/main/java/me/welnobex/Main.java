/*
 * Bukkit plugin that, when enabled, writes any missing default settings to its config file. It
 * answers every command sent by a player with a pickup sound and a framed chat message built from
 * the config's channels text and line list.
 */
package me.welnobex;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    @Override
    public void onEnable() {
        getConfig().options().copyDefaults(true);
        this.saveConfig();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Non-players get false, which makes Bukkit show the command's usage text.
        if (!(sender instanceof Player)) return false;
        Player p = (Player)sender;
        p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1, 1);
        sender.sendMessage("§8§m------------------------------------");
        sender.sendMessage(ChatColor.GREEN + getConfig().getString("Channels Message"));
        sender.sendMessage("§8§m------------------------------------");
        sender.sendMessage("");

        for (String msg : getConfig().getStringList("path.lines")) {
            // Every ampersand becomes a section sign, so "&aHi" shows as green "Hi".
            p.sendMessage(msg.replace("&", "§"));
        }

        sender.sendMessage("§8§m------------------------------------");
        return true;
    }
}
