/*
 * Sets up a free-for-all arena on a Bukkit server. When the plugin is enabled, it registers itself
 * and an Events listener, loads config.yml with its defaults, and starts a ScoreboardTask that
 * reads the shared scoreboards map. Joining and respawning both reset the player to adventure mode
 * with a fixed iron kit. Joining also heals the player, sends them to the world spawn and makes
 * them visible to everyone. Kill messages and command replies come from config keys, with & turned
 * into colour codes.
 */
package me.welnobex;

import java.io.File;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	FileConfiguration config;
    File cfile;
	/**
	 * Maps each player's UUID to their scoreboard; ScoreboardTask walks its values on every run,
	 * so any entry added here has its lines rewritten once per period.
	 */
	static final Map<UUID, ScoreboardAPI> scoreboards = new HashMap<>();
	@Override
    public void onEnable() {
        // The plugin registers itself because the join, respawn and death handlers below live in
        // this class.
        getServer().getPluginManager().registerEvents(this, this);
        getServer().getPluginManager().registerEvents(new Events(), this);
        this.config = this.getConfig();
        // With copyDefaults on, any key missing from the saved file falls back to the bundled
        // default; saveDefaultConfig writes the bundled config.yml only when no file exists yet.
        this.config.options().copyDefaults(true);
        this.saveDefaultConfig();
        this.cfile = new File(getDataFolder(), "config.yml");
        // Both the delay and the period are PERIOD ticks, so the first update comes one period
        // after enable, and later ones one period apart.
        new ScoreboardTask(this).runTaskTimer(this, ScoreboardTask.PERIOD, ScoreboardTask.PERIOD);
    }
	@EventHandler
    public static void onPlayerJoin(PlayerJoinEvent event) {
		// Clearing first means the kit replaces whatever the player logged out with rather than
		// adding to it.
		Player player = event.getPlayer();
		player.getInventory().clear();
        player.setGameMode(GameMode.ADVENTURE);
        
        ItemStack sword = new ItemStack(Material.IRON_SWORD);
        sword.setAmount(1);
        ItemStack bow = new ItemStack(Material.BOW);
        bow.setAmount(1);
        ItemStack frod = new ItemStack(Material.FISHING_ROD);
        frod.setAmount(1);
        ItemStack arrow = new ItemStack(Material.ARROW);
        // Only 16 arrows are given, so the supply runs out and is restored only by respawning or
        // rejoining.
        arrow.setAmount(16);
        ItemStack helmet = new ItemStack(Material.IRON_HELMET);
        helmet.setAmount(1);
        ItemStack chestplate = new ItemStack(Material.IRON_CHESTPLATE);
        chestplate.setAmount(1);
        ItemStack leggings = new ItemStack(Material.IRON_LEGGINGS);
        leggings.setAmount(1);
        ItemStack boots = new ItemStack(Material.IRON_BOOTS);
        boots.setAmount(1);
        
        ItemMeta swordmeta = sword.getItemMeta();
        sword.setItemMeta(swordmeta);
        sword.setItemMeta(swordmeta);
        ItemMeta bowmeta = bow.getItemMeta();
        bow.setItemMeta(bowmeta);
        bow.setItemMeta(bowmeta);
        ItemMeta rodmeta = frod.getItemMeta();
        frod.setItemMeta(rodmeta);
        frod.setItemMeta(rodmeta);
        ItemMeta helmetmeta = helmet.getItemMeta();
        helmet.setItemMeta(helmetmeta);
        helmet.setItemMeta(helmetmeta);
        ItemMeta chestplatemeta = chestplate.getItemMeta();
        chestplate.setItemMeta(chestplatemeta);
        chestplate.setItemMeta(chestplatemeta);
        ItemMeta leggingsmeta = leggings.getItemMeta();
        leggings.setItemMeta(leggingsmeta);
        leggings.setItemMeta(leggingsmeta);
        ItemMeta bootsmeta = boots.getItemMeta();
        boots.setItemMeta(bootsmeta);
        boots.setItemMeta(bootsmeta);

        // Hotbar slots 0 to 2 hold the melee and ranged items, and slot 8, the last hotbar slot,
        // holds the arrows.
        player.getInventory().setItem(0, sword);
        player.getInventory().setItem(1, frod);
        player.getInventory().setItem(2, bow);
        player.getInventory().setItem(8, arrow);
        
        // Armour goes into the armour slots directly, so it is worn at once without the player
        // equipping it.
        player.getInventory().setHelmet(helmet);
        player.getInventory().setChestplate(chestplate);
        player.getInventory().setLeggings(leggings);
        player.getInventory().setBoots(boots);
    }
	@EventHandler
    public static void onPlayerRespawn(PlayerRespawnEvent event) {
		// Gives the same kit as onPlayerJoin; a change to the kit must be made in both methods to
		// stay consistent.
		Player player = event.getPlayer();
		player.getInventory().clear();
        player.setGameMode(GameMode.ADVENTURE);
        
        ItemStack sword = new ItemStack(Material.IRON_SWORD);
        sword.setAmount(1);
        ItemStack bow = new ItemStack(Material.BOW);
        bow.setAmount(1);
        ItemStack frod = new ItemStack(Material.FISHING_ROD);
        frod.setAmount(1);
        ItemStack arrow = new ItemStack(Material.ARROW);
        arrow.setAmount(16);
        ItemStack helmet = new ItemStack(Material.IRON_HELMET);
        helmet.setAmount(1);
        ItemStack chestplate = new ItemStack(Material.IRON_CHESTPLATE);
        chestplate.setAmount(1);
        ItemStack leggings = new ItemStack(Material.IRON_LEGGINGS);
        leggings.setAmount(1);
        ItemStack boots = new ItemStack(Material.IRON_BOOTS);
        boots.setAmount(1);
        
        ItemMeta swordmeta = sword.getItemMeta();
        sword.setItemMeta(swordmeta);
        sword.setItemMeta(swordmeta);
        ItemMeta bowmeta = bow.getItemMeta();
        bow.setItemMeta(bowmeta);
        bow.setItemMeta(bowmeta);
        ItemMeta rodmeta = frod.getItemMeta();
        frod.setItemMeta(rodmeta);
        frod.setItemMeta(rodmeta);
        ItemMeta helmetmeta = helmet.getItemMeta();
        helmet.setItemMeta(helmetmeta);
        helmet.setItemMeta(helmetmeta);
        ItemMeta chestplatemeta = chestplate.getItemMeta();
        chestplate.setItemMeta(chestplatemeta);
        chestplate.setItemMeta(chestplatemeta);
        ItemMeta leggingsmeta = leggings.getItemMeta();
        leggings.setItemMeta(leggingsmeta);
        leggings.setItemMeta(leggingsmeta);
        ItemMeta bootsmeta = boots.getItemMeta();
        boots.setItemMeta(bootsmeta);
        boots.setItemMeta(bootsmeta);

        player.getInventory().setItem(0, sword);
        player.getInventory().setItem(1, frod);
        player.getInventory().setItem(2, bow);
        player.getInventory().setItem(8, arrow);
        
        player.getInventory().setHelmet(helmet);
        player.getInventory().setChestplate(chestplate);
        player.getInventory().setLeggings(leggings);
        player.getInventory().setBoots(boots);
    }
	/**
	 * HIGHEST priority runs after the default-priority onPlayerJoin, so healing and the teleport
	 * come after the kit is handed out.
	 */
	@EventHandler(priority = EventPriority.HIGHEST,ignoreCancelled = false)
	public void onJoin(PlayerJoinEvent e)
	{
		Player p = e.getPlayer();
		// A health of 20 is ten full hearts at the default maximum.
		p.setHealth(20);
		p.teleport(p.getWorld().getSpawnLocation());
		// The loop includes the joining player, and it undoes any earlier hidePlayer on the joiner
		// for every viewer.
		for(Player allp : Bukkit.getOnlinePlayers()) {
			allp.showPlayer(p);
		}
    }
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		// deaths without a killing player keep the default message
		if (e.getEntity().getKiller() == null) {
			return;
		}
		// The & codes are replaced before the names are inserted. For example, a template of
		// "&c%dead% slain by %killer%" gives "§cSteve slain by Alex" when Alex kills Steve.
		e.setDeathMessage(getConfig().getString("kill").replace("&", "§").replace("%dead%", e.getEntity().getName()).replace("%killer%", e.getEntity().getKiller().getName()));
	}
	/**
	 * Returning false for non-player senders makes Bukkit show the command's usage. Player senders
	 * always get true, even when a permission check fails, so no usage text is shown to them.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
	  if (!(sender instanceof Player)) {
		  return false;
	  }
	  Player p = (Player) sender;
	  if (cmd.getName().equalsIgnoreCase("ffasetspawn")) {
		  // A player without ffa.admin gets no reply here, unlike ffaspawn and cc, which send the
		  // "cant" message.
		  if(p.hasPermission("ffa.admin")) {
			  p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("spawnset")));
			  // Only the block coordinates are stored, so the fractional position and the player's
			  // facing direction are dropped.
			  p.getWorld().setSpawnLocation(p.getLocation().getBlockX(),p.getLocation().getBlockY(),p.getLocation().getBlockZ());
		  }
	  }else if (cmd.getName().equalsIgnoreCase("ffaspawn")) {
			  if(p.hasPermission("ffa.admin")) {
				  p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("tpspawn")));
				  p.teleport(p.getWorld().getSpawnLocation());
			  }else {
				  p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("cant")));
			  }
	  }else if (cmd.getName().equalsIgnoreCase("ffa")) {
		 p.sendMessage("§aplugin ffa 1.0 create by _ExampleDev_");
	  }else if (cmd.getName().equalsIgnoreCase("cc")) {
		  if(p.hasPermission("ffa.cc")) {
			  // Broadcasting 120 empty lines pushes earlier messages out of view for every online
			  // player; only the sender gets the confirmation.
			  for(int i=0; i < 120; i++) {
				  Bukkit.broadcastMessage("");
			  }
			  p.sendMessage(net.md_5.bungee.api.ChatColor.translateAlternateColorCodes('&', getConfig().getString("chat")));
		  }else {
			  p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("cant")));
		  }
	  }
	  return true;
	}
  	static class log{
  		public log () {
  		 }
  	}
}
