/*
 * Runs the plug-in end to end on the bundled Server: a test may write config.yml, then starts a
 * fresh server, feeds it console lines and checks what was printed and the Kraken list held by the
 * plug-in's manager. start and run clear the shared output buffer first, so each returns only its
 * own step's output. Watcher is an extra listener that records the plug-in's events and can cancel
 * damage.
 */
package midano.unleashthekraken;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

import midano.unleashthekraken.events.KrakenDamageEvent;
import midano.unleashthekraken.events.KrakenSpawnEvent;

// Each test drives the plug-in as the stand-in server loads it from plugin.yml.
class KrakenTest {
	@TempDir
	Path _dir;
	private final ByteArrayOutputStream _out = new ByteArrayOutputStream();
	private Server _server;

	private Path configFile() {
		return _dir.resolve("plugins/UnleashTheKraken/config.yml");
	}

	// Writes the owner's config.yml (when given), then starts the server with the plug-ins named beside it.
	private String start(String config, String... plugins) throws Exception {
		if (config != null) {
			Files.createDirectories(configFile().getParent());
			Files.writeString(configFile(), config);
		}
		_out.reset();
		// A second start in the same test writes the new config over the old one and builds a new
		// server on the same folder.
		_server = new Server(_dir.toFile(), new PrintStream(_out, true, UTF_8), plugins);
		return _out.toString(UTF_8);
	}

	private String run(String... lines) {
		_out.reset();
		for (String line : lines)
			_server.run(line);
		return _out.toString(UTF_8);
	}

	private static int count(String text, String part) {
		// Limit -1 keeps trailing empty pieces, so pieces minus one counts every match, even one
		// at the very end: "a-b-" split on "-" gives three pieces, so 2.
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	private static List<Kraken> krakens() {
		return UnleashTheKraken._instance.getKrakenManager().getKrakens();
	}

	/**
	 * Records spawn and damage events in the order heard, and cancels each damage event while
	 * _cancel is set.
	 */
	public static class Watcher implements Listener {
		final List<Event> _heard = new ArrayList<>();
		boolean _cancel;

		@EventHandler
		public void onSpawn(KrakenSpawnEvent e) {
			_heard.add(e);
		}

		@EventHandler
		public void onDamage(KrakenDamageEvent e) {
			_heard.add(e);
			e.setCancelled(_cancel);
		}
	}

	@Test
	void startWritesEveryDefaultReadsTheOwnersValuesAndStopEndsTheTasks() throws Exception {
		String shown = start("Health: 7.0\nSpawnChance: 100\n");
		assertTrue(shown.contains("UNNNLEEASSSSH THE KRRAAAAAAAKKKKKEEEEN!"));
		assertTrue(shown.contains("[Metrics] UnleashTheKraken started"));
		Map<String, Object> written = new Yaml().load(Files.readString(configFile()));
		// The owner's two keys come first because FileConfiguration here keeps insertion order and
		// copyDefaults only adds keys that are absent.
		assertEquals(List.of("Health", "SpawnChance", "keepAliveTime", "listRefreshTime", "effectRefreshTime", "skinRefreshTime", "aiRefreshTime", "isDebugMode", "skinURL",
				"ArrowDeflectChance", "WarningMSG", "Rewards", "MaxKrakens", "RainIfKrakenIsNear", "LightningIfKrakenIsNear", "KrakenName", "ShowMobHealth"), new ArrayList<>(written.keySet()));
		run("squid 0 50 0");
		assertEquals(7.0, krakens().get(0).getEntity().getMaxHealth());
		assertTrue(run("tick 20").contains("MOBSPAWNER_FLAMES"));
		_server.stop();
		assertEquals("", run("tick 100"));
	}

	@Test
	void everyLabelShowsTheHelp() throws Exception {
		start(null);
		for (String label : List.of("kraken", "k", "utk"))
			assertEquals(4, run(label).lines().count(), label);
		assertTrue(run("utk").contains("/kraken spawnegg"));
	}

	@Test
	void spawneggGoesToPlayersWithThePermissionOnly() throws Exception {
		start(null);
		// Steve is op and Alex is not; only the op is expected to get an egg.
		run("join Steve 0 70 0 op", "join Alex 0 70 5");
		String given = run("Steve /kraken spawnegg");
		// 383:94 is Material.MONSTER_EGG's id with EntityType.SQUID's type id as data.
		assertTrue(given.contains("[Steve] (inventory) gets 1 x 383:94 '\u00a7l\u00a73Unleash The Kraken!'"));
		assertTrue(given.contains("[Steve] You have been given a Kraken Egg."));
		assertEquals("This command can only be ran by a player.\n", run("kraken spawnegg"));
		assertEquals("", run("Alex /k spawnegg"));
	}

	@Test
	void theKrakenEggUnleashesAKrakenOnTheClickedBlockAndIsUsedUp() throws Exception {
		start(null);
		run("join Steve 0 70 0 op", "Steve /kraken spawnegg", "join Alex 0 70 5");
		PlayerInventory inventory = _server.getPlayer("Steve").getInventory();
		inventory.getItemInHand().setAmount(2);
		// The squid spawns one block above the clicked 0 69 0 and is #3 because the two players
		// took ids 1 and 2.
		assertTrue(run("use Steve 0 69 0").contains("[world] SQUID #3 spawns at 0 70 0"));
		assertEquals(1, inventory.getItemInHand().getAmount());
		run("use Steve 4 60 4");
		assertNull(inventory.getItemInHand());
		assertEquals(2, krakens().size());
		// Alex's plain squid egg lacks the Kraken Egg's name and Steve's hand is now empty, so
		// neither click spawns anything.
		_server.getPlayer("Alex").getInventory().addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 94));
		assertFalse(run("use Alex 0 69 0", "use Steve 0 69 0").contains("spawns"));
		assertEquals(2, krakens().size());
	}

	@Test
	void aSpawningSquidBecomesAKrakenByChanceUpToTheCap() throws Exception {
		start("SpawnChance: 0\n");
		run("squid 5 55 5");
		assertEquals(0, krakens().size());
		// The second start rewrites config.yml, this time with a cap of one Kraken.
		start("SpawnChance: 100\nMaxKrakens: 1\nKrakenName: '&6Nessie'\nHealth: 30.0\nisDebugMode: true\n");
		assertTrue(run("squid 5 55 5").contains("A Kraken has been unleashed at X: 5, Y: 55, Z: 5 on World: world!"));
		run("squid 9 55 9");
		assertEquals(1, krakens().size());
		LivingEntity squid = krakens().get(0).getEntity();
		// The &6 of KrakenName must arrive as the section-sign colour code.
		assertEquals("SQUID #1 '\u00a76Nessie'", squid.toString());
		assertEquals(30.0, squid.getHealth());
	}

	@Test
	void theAiWarnsOnceFloodsAndAttacks() throws Exception {
		start("SpawnChance: 100\nisDebugMode: true\n");
		// Steve stands two blocks from the squid, close enough to be warned and attacked.
		run("join Steve 2 70 0", "squid 0 70 0");
		String shown = run("tick 800");
		assertTrue(shown.contains("[world] block 0 70 0 becomes WATER"));
		assertEquals(1, count(shown, "[Steve] \u00a74You sense... terrible danger."));
		assertTrue(shown.contains("[world] explosion of power 5.0 at 0 70 0"));
		// A target that died is no longer picked.
		run("hit 1 FALL 100");
		assertFalse(run("tick 40").contains("Target"));
	}

	@Test
	void lashTossSplashAndFireballReachTheirTargets() throws Exception {
		start("SpawnChance: 100\n");
		// Players sit 2, 6, 12 and 20 blocks along x; Ann, Bob and Cid must be in reach of all
		// three area attacks, and Dan of none.
		run("join Ann 2 50 0", "join Bob 6 50 0", "join Cid 12 50 0", "join Dan 20 50 0", "squid 0 50 0", "tick 40");
		Kraken k = krakens().get(0);
		// The attacks are called directly rather than through run, so the buffer is cleared by
		// hand.
		_out.reset();
		k.attackTentacleLash();
		k.attackToss();
		k.attackSplash();
		k.attackProjectile(_server.getPlayer("Cid"));
		String shown = _out.toString(UTF_8);
		assertTrue(shown.contains("FIREBALL") && shown.contains(" is thrown with velocity (10.0, 0.0, 0.0)"));
		for (String at : List.of("Ann/2", "Bob/6", "Cid/12")) {
			String name = at.split("/")[0];
			assertTrue(shown.contains("[world] " + name + " takes 4.0 damage"), name);
			assertTrue(shown.contains("[world] " + name + " is thrown with velocity (0.0, 1.0, 0.0)"), name);
			assertTrue(shown.contains("[world] block " + at.split("/")[1] + " 50 0 becomes WATER"), name);
		}
		assertFalse(shown.contains("Dan"));
	}

	@Test
	void tasksRunOnTheirPeriodsAndKeepAliveReportsADeadKraken() throws Exception {
		// Spout is enabled before the plug-in, so Steve joins as a SpoutPlayer and the skin and
		// sound lines print with the Spout tag.
		start("listRefreshTime: 1\neffectRefreshTime: 2\nskinRefreshTime: 3\naiRefreshTime: 4\nkeepAliveTime: 1\nisDebugMode: true\nRewards: []\nSpawnChance: 100\n", "Spout");
		run("join Steve 7 50 3", "squid 7 50 0");
		assertEquals(1, count(run("tick 40"), "MOBSPAWNER_FLAMES 20 at 7 50 0"));
		assertTrue(run("tick 20").contains("[Spout] SQUID #2 'Kraken' wears skin https://files.example/skins/squid3.png"));
		assertTrue(run("tick 20").contains("[Steve] (Spout) hears CAVE_LARGE_FEAR"));
		assertFalse(run("tick 20").contains("no longer exists"));
		// 100 lightning damage kills the Kraken; keepAlive then reports it, and within 160 more
		// ticks it is gone from the list.
		run("hit 2 LIGHTNING 100");
		assertTrue(run("tick 20").contains("The Kraken no longer exists!"));
		run("tick 160");
		assertEquals(0, krakens().size());
	}

	@Test
	void damageFollowsTheKindOfDamage() throws Exception {
		start("ArrowDeflectChance: 0\nHealth: 20.0\nShowMobHealth: true\nSpawnChance: 100\n", "MobHealth");
		run("join Cid 10 50 0 creative", "join Eve 30 50 0", "squid 0 50 0", "tick 40");
		Kraken k = krakens().get(0);
		// Explosion damage must leave health at 20 yet still show the MobHealth bar.
		assertTrue(run("hit 3 BLOCK_EXPLOSION 50").contains("[MobHealth] health bar of SQUID #3"));
		assertEquals(20.0, k.getHealth());
		assertTrue(run("hit 3 FIRE 9").contains("block 0 50 0 becomes WATER"));
		// FIRE 9 takes only 3, a third of the hit.
		assertEquals(17.0, k.getHealth());
		assertTrue(run("hit 3 SUFFOCATION 1").contains("explosion of power 5.0"));
		String lava = run("hit 3 LAVA 1");
		assertTrue(lava.contains("explosion") && lava.contains("becomes WATER"));
		run("hit 3 LIGHTNING 2");
		// From 17, the suffocation, lava and lightning hits together must leave 9.
		assertEquals(9.0, k.getHealth());
		assertTrue(run("hit 3 PROJECTILE 5 Eve").contains("[Eve] \u00a7eThe Kraken spots the arrow and deflects it!"));
		assertEquals(9.0, k.getHealth());
		run("hit 3 PROJECTILE 5 Cid");
		// Eve's arrow is deflected although ArrowDeflectChance is 0, while Cid's, shot by a
		// creative player nearer by, lands in full: 9 - 5 = 4.
		assertEquals(4.0, k.getHealth());
		Watcher watcher = new Watcher();
		watcher._cancel = true;
		Bukkit.getPluginManager().registerEvents(watcher, new JavaPlugin());
		run("hit 3 LIGHTNING 2");
		// The Watcher cancels the damage event, so this lightning hit changes nothing.
		assertEquals(4.0, k.getHealth());
	}

	@Test
	void aSlainKrakenDropsTheConfiguredRewards() throws Exception {
		start("Rewards: ['264:3']\nHealth: 20.0\nSpawnChance: 100\n");
		run("squid 0 50 0");
		String shown = run("hit 1 LIGHTNING 10");
		// '264:3' gives three of id 264 with data 0, and no item with id 351 may drop beside it.
		assertTrue(shown.contains("[world] 3 x 264:0 drops at 0 50 0"));
		assertFalse(shown.contains("351:"));
		assertEquals(0, krakens().size());
	}

	@Test
	void otherPluginsHearKrakenSpawnAndDamage() throws Exception {
		start("SpawnChance: 100\n");
		Watcher watcher = new Watcher();
		Bukkit.getPluginManager().registerEvents(watcher, new JavaPlugin());
		run("squid 0 50 0", "hit 1 FIRE 6");
		assertSame(krakens().get(0), ((KrakenSpawnEvent) watcher._heard.get(0)).getKraken());
		// The spawn event is heard first and the damage second; FIRE 6 reaches listeners as 2.0,
		// the same third taken from FIRE 9 above.
		assertEquals(2.0, ((KrakenDamageEvent) watcher._heard.get(1)).getDamage());
	}
}
