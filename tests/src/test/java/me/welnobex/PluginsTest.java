/*
 * Loads the three plugin projects into a Server and checks what they print for scripted console
 * lines and ticks. Each test gets a fresh Server on a temporary folder. run() clears the captured
 * stream before replaying lines, so each assertion sees only what those lines printed. ANN is what
 * look prints for a player holding the kit at spawn with full health.
 */
package me.welnobex;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class PluginsTest {
	private static final String ANN = """
			Ann: ADVENTURE, health 20.0, at 0.0 64.0 0.0
			  slot 0: IRON_SWORD x1
			  slot 1: FISHING_ROD x1
			  slot 2: BOW x1
			  slot 8: ARROW x16
			  slot 36: IRON_BOOTS x1
			  slot 37: IRON_LEGGINGS x1
			  slot 38: IRON_CHESTPLATE x1
			  slot 39: IRON_HELMET x1
			""";
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		server = new Server(folder.getRoot(), new PrintStream(out, true, StandardCharsets.UTF_8));
		for (String plugin : new String[] {"001", "002", "003"}) {
			// Paths are relative to the working directory, so each plugin must already be
			// compiled, with its plugin.yml, into target/classes.
			server.load(new File("../" + plugin + "_welnobex/target/classes"));
		}
	}

	private String run(String... lines) {
		out.reset();
		for (String line : lines) {
			server.line(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	public void ffaConfigEditSurvivesARestart() throws Exception {
		// The file exists because the @Before start already enabled the FFA plugin; the edit is
		// made on disk before a second start() loads the plugins again.
		Path config = Path.of(folder.getRoot() + "/plugins/FFA/config.yml");
		Files.writeString(config, Files.readString(config).replace("&aTeleported to spawn.", "&bHome"));
		start();
		assertTrue(Files.readString(config).contains("&bHome"));
		assertEquals("[Ann] §bHome\n", run("join Ann", "op Ann", "Ann /ffaspawn"));
	}

	@Test
	public void joinGivesTheKitAtSpawnWithFullHealth() {
		// Kill empties the inventory and sets health 0, and the next join reuses the same Player
		// object, so the join itself must restore the kit, health, position and mode.
		run("join Ann", "move Ann 5 70 5", "kill Ann", "quit Ann");
		assertEquals(ANN, run("join Ann", "look Ann"));
	}

	@Test
	public void deathMessagesAndRespawnKit() {
		// Each broadcast reaches online players in join order, then the console; with a killer the
		// plugin replaces the default text.
		assertEquals("[Ann] §cAnn §7by §aBob\n[Bob] §cAnn §7by §aBob\n[console] §cAnn §7by §aBob\n",
				run("join Ann", "join Bob", "kill Ann Bob"));
		assertEquals("[Ann] Bob died\n[Bob] Bob died\n[console] Bob died\n", run("kill Bob"));
		assertEquals(ANN, run("respawn Ann", "look Ann"));
	}

	@Test
	public void setSpawnNeedsAdmin() {
		assertEquals("[Ann] §aSpawn set.\n", run("join Ann", "join Bob", "op Ann",
				"Bob /ffasetspawn", "move Ann 10.7 65 -3.2", "Ann /ffasetspawn"));
		// The spawn is kept in whole blocks: 10.7 becomes 10 and -3.2 becomes -4, as floor gives,
		// not -3.
		assertTrue(run("join Cid", "look Cid").contains(" at 10.0 65.0 -4.0\n"));
	}

	@Test
	public void spawnNeedsAdmin() {
		run("join Ann", "join Bob", "op Ann", "move Ann 5 5 5");
		assertEquals("[Ann] §aTeleported to spawn.\n" + ANN, run("Ann /ffaspawn", "look Ann"));
		assertEquals("[Bob] §cNo permission.\n", run("Bob /ffaspawn"));
	}

	@Test
	public void ffaShowsTheVersionToPlayersOnly() {
		// Ann gets the version line, while /ffa and /cc from the console make the plugins return
		// false, so Server.command echoes the bare label.
		assertEquals("[Ann] §aplugin ffa 1.0 create by _ExampleDev_\n[console] /ffa\n[console] /cc\n",
				run("join Ann", "Ann /ffa", "/ffa", "/cc"));
	}

	@Test
	public void clearChatNeedsPermission() {
		run("join Ann", "join Bob", "op Ann");
		// Each of the 120 blank broadcasts reaches Ann, Bob and the console before the
		// confirmation goes to Ann alone.
		assertEquals("[Ann] \n[Bob] \n[console] \n".repeat(120) + "[Ann] §aChat cleared.\n", run("Ann /cc"));
		assertEquals("[Bob] §cNo permission.\n", run("Bob /cc"));
	}

	@Test
	public void sidebarShowsPlaytimeRankAndTps() {
		run("join Ann");
		// 40 ticks add 40 to PLAY_ONE_TICK, shown as 2s at 20 ticks a second; 20 more make 60,
		// shown as 3s.
		tick(40);
		assertEquals(ANN + "  sidebar: Playtime: 0h 0m 2s\n  sidebar: Rank: Player\n  sidebar: Server TPS: 20.0\n",
				run("look Ann"));
		run("op Ann");
		tick(20);
		assertTrue(run("look Ann").endsWith("0h 0m 3s\n  sidebar: Rank: Admin\n  sidebar: Server TPS: 20.0\n"));
		run("quit Ann");
		tick(20); // a board left in Main.scoreboards makes the task fail on the offline player
	}

	private void tick(int ticks) {
		for (int tick = 0; tick < ticks; tick++) {
			server.tick();
		}
	}

	@Test
	public void channelsShowsItsLines() {
		assertFramed("Channels", "§8", "[Ann] §7Global: §f/g\n[Ann] §7Staff: §f/sc\n");
	}

	@Test
	public void rulesShowsItsLines() {
		assertFramed("Rules", "§7", "[Ann] §71. §fNo cheating.\n[Ann] §72. §fBe kind in chat.\n");
	}

	private void assertFramed(String name, String frameColour, String lines) {
		assertTrue(new File(folder.getRoot(), "plugins/" + name + "/config.yml").exists());
		String frame = "[Ann] " + frameColour + "§m" + "-".repeat(36) + "\n";
		String command = "/" + name.toLowerCase();
		assertEquals("[Ann] sound ORB_PICKUP\n" + frame + "[Ann] §a" + name + "\n" + frame + "[Ann] \n" + lines + frame
				+ "[console] " + command + "\n", run("join Ann", "Ann " + command, command));
	}
}
