// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private String name;
	private File dataFolder;
	private FileConfiguration config;

	public void init(String name, File dataFolder) {
		this.name = name;
		this.dataFolder = dataFolder;
	}

	public void onEnable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
	public Server getServer() { return Bukkit.getServer(); }
	public String getName() { return name; }
	public File getDataFolder() { return dataFolder; }
	public void saveConfig() { getConfig().save(file()); }

	public FileConfiguration getConfig() { return config == null ? config = load() : config; }

	public void saveDefaultConfig() {
		if (!file().exists()) {
			// Writes the defaults dumped again as YAML, where Bukkit copies the bundled file byte
			// for byte.
			load().copyDefaults(true).save(file());
		}
	}

	private FileConfiguration load() { return new FileConfiguration(file(), getClass().getClassLoader().getResource("config.yml")); }
	private File file() { return new File(dataFolder, "config.yml"); }
}
