// Stand-in for the Minecraft server: loads plug-in jars, ticks, reads console lines.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final PrintStream out;
	final Map<String, Player> players = new HashMap<>();
	final Set<Player> online = new LinkedHashSet<>();
	final CommandSender console = new CommandSender("console");
	private final File root;
	private final World world = new World();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private long ticks;

	public Server(File root, PrintStream out) {
		this.root = root;
		this.out = out;
		// Each new Server replaces the static one, which a second start() in the tests relies on;
		// Bukkit refuses to set its server twice.
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), new PrintStream(System.out, true, "UTF-8"));
		for (String jar : args) {
			server.load(new File(jar));
		}
		new Timer(true).scheduleAtFixedRate(new TimerTask() {
			public void run() { server.tick(); }
		}, 50, 50);
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine()).trim().equals("stop");) {
			server.line(line);
		}
	}

	public void load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> yml = new Yaml().load(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
		plugin.init((String) yml.get("name"), new File(root, "plugins/" + yml.get("name")));
		((Map<?, ?>) yml.get("commands")).keySet().forEach(command -> commands.put((String) command, plugin));
		plugin.onEnable();
	}

	public PluginManager getPluginManager() { return pluginManager; }
	public void schedule(Runnable task, long delay, long period) { tasks.put(task, new long[] {ticks + delay, period}); }

	public synchronized void tick() {
		ticks++;
		online.forEach(player -> player.incrementStatistic(Statistic.PLAY_ONE_TICK));
		tasks.forEach((task, due) -> {
			if (ticks >= due[0]) {
				due[0] += due[1];
				task.run();
			}
		});
	}

	public synchronized void line(String line) {
		String[] words = line.trim().split(" +");
		try {
			if (words[0].startsWith("/")) {
				command(console, words);
			} else if (words[0].equals("join")) {
				online.add(players.computeIfAbsent(words[1], name -> new Player(name, world.getSpawnLocation())));
				pluginManager.callEvent(new PlayerJoinEvent(player(words[1])));
			} else if (words[1].startsWith("/")) {
				command(player(words[0]), Arrays.copyOfRange(words, 1, words.length));
			} else {
				Player player = player(words[1]);
				switch (words[0]) {
					case "quit" -> {
						pluginManager.callEvent(new PlayerQuitEvent(player));
						online.remove(player);
					}
					case "op" -> player.setOp(true);
					case "move" -> player.teleport(new Location(world, Double.parseDouble(words[2]),
							Double.parseDouble(words[3]), Double.parseDouble(words[4])));
					case "kill" -> {
						Player killer = words.length > 2 ? player(words[2]) : null;
						// The inventory is emptied before the death event here, whereas Bukkit
						// fires the event first and clears the inventory afterwards unless items
						// are kept.
						player.getInventory().clear();
						player.setHealth(0);
						player.setKiller(killer);
						PlayerDeathEvent event = new PlayerDeathEvent(player,
								player.getName() + (killer == null ? " died" : " was slain by " + killer.getName()));
						pluginManager.callEvent(event);
						if (event.getDeathMessage() != null) {
							Bukkit.broadcastMessage(event.getDeathMessage());
						}
					}
					case "respawn" -> {
						// The player is healed and moved to the world spawn before the event here;
						// Bukkit moves them after the event, to the location it settled on.
						player.setHealth(20);
						player.teleport(world.getSpawnLocation());
						pluginManager.callEvent(new PlayerRespawnEvent(player));
					}
					case "look" -> out.print(player);
					default -> throw new IllegalArgumentException("unknown line");
				}
			}
		} catch (RuntimeException e) {
			out.println("[console] can't do that: " + e.getMessage());
		}
	}

	private Player player(String name) {
		Player player = players.get(name);
		if (!online.contains(player)) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private void command(CommandSender sender, String[] words) {
		String label = words[0].substring(1);
		JavaPlugin plugin = commands.get(label);
		if (plugin == null) {
			sender.sendMessage("Unknown command.");
			return;
		}
		try {
			if (!plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage("/" + label);
			}
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred");
		}
	}
}
