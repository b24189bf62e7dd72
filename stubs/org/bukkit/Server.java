// Stand-in of the Minecraft server (Bukkit 1.6 era): loads the plug-in from its plugin.yml, runs one world
// tick by tick and reads the console lines listed in the README. Not the real server: nothing moves by itself.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Squid;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.getspout.spoutapi.player.SpoutPlayer;
import org.yaml.snakeyaml.Yaml;

import me.sablednah.MobHealth.MobHealth;

/**
 * Bukkit's Server is an interface; this stub is a class that also loads the plug-ins, reads
 * console lines and advances time only when a tick line asks.
 */
public class Server {
	private final PrintStream _out;
	private final File _folder;
	private final PluginManager _pluginManager = new PluginManager();
	private final BukkitScheduler _scheduler = new BukkitScheduler();
	private final ConsoleCommandSender _console = new ConsoleCommandSender();
	private final Map<String, PluginCommand> _commands = new HashMap<>();
	private final Map<String, Player> _players = new HashMap<>();
	private final World _world = new World("world");

	// The plug-ins named (Spout, MobHealth) are enabled first, then the one that plugin.yml names.
	@SuppressWarnings("unchecked")
	public Server(File folder, PrintStream out, String... plugins) throws ReflectiveOperationException {
		Bukkit._server = this;
		_folder = folder;
		_out = out;
		for (String name : plugins)
			enable(name.equals("MobHealth") ? new MobHealth() : new JavaPlugin(), name);
		Map<String, Object> yml = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) yml.get("commands");
		for (Map.Entry<String, Map<String, Object>> c : commands.entrySet()) {
			PluginCommand command = new PluginCommand((String) c.getValue().get("usage"));
			_commands.put(c.getKey(), command);
			for (String alias : (List<String>) c.getValue().getOrDefault("aliases", List.of()))
				_commands.put(alias, command);
		}
		enable((JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance(), (String) yml.get("name"));
	}

	private void enable(JavaPlugin plugin, String name) {
		plugin.initialize(this, name, new File(_folder, "plugins/" + name));
		_pluginManager.enablePlugin(plugin);
	}

	public static void print(String line) {
		Bukkit._server._out.println(line);
	}

	public PluginManager getPluginManager() {
		return _pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return _scheduler;
	}

	public ConsoleCommandSender getConsoleSender() {
		return _console;
	}

	public PluginCommand getPluginCommand(String name) {
		return _commands.get(name);
	}

	public Player getPlayer(String name) {
		return _players.get(name);
	}

	private Location at(String[] a, int i) {
		return new Location(_world, Double.parseDouble(a[i]), Double.parseDouble(a[i + 1]), Double.parseDouble(a[i + 2]));
	}

	// One console line, as listed in the README.
	public void run(String line) {
		String[] a = line.trim().split("\\s+");
		List<String> words = Arrays.asList(a);
		switch (a[0]) {
		case "":
			break;
		case "join":
			GameMode mode = words.contains("creative") ? GameMode.CREATIVE : GameMode.SURVIVAL;
			Location loc = at(a, 2);
			boolean op = words.contains("op");
			_players.put(a[1], _world.add(_pluginManager.isPluginEnabled("Spout") ? new SpoutPlayer(a[1], loc, op, mode) : new Player(a[1], loc, op, mode)));
			break;
		case "squid":
			_pluginManager.callEvent(new CreatureSpawnEvent(_world.spawn(at(a, 1), Squid.class)));
			break;
		case "use":
			Player player = _players.get(a[1]);
			_pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, player.getInventory().getItemInHand(), at(a, 2).getBlock()));
			break;
		case "hit":
			hit(a);
			break;
		case "tick":
			// A tick only ages living entities and runs the scheduler; there is no other world
			// simulation such as mob AI, weather or water flow.
			for (int i = Integer.parseInt(a[1]); i > 0; i--) {
				for (LivingEntity ent : _world.getLivingEntities())
					ent.age();
				_scheduler.tick();
			}
			break;
		default:
			boolean byPlayer = a.length > 1 && a[1].startsWith("/");
			CommandSender sender = byPlayer ? _players.get(a[0]) : _console;
			String label = byPlayer ? a[1].substring(1) : a[0];
			PluginCommand command = _commands.get(label.toLowerCase());
			if (command == null)
				sender.sendMessage("Unknown command: " + label);
			else
				command.execute(sender, label, Arrays.copyOfRange(a, byPlayer ? 2 : 1, a.length));
		}
	}

	// hit ID CAUSE AMOUNT [NAME]: the damage applies when no handler cancelled it.
	private void hit(String[] a) {
		LivingEntity target = null;
		for (LivingEntity ent : _world.getLivingEntities())
			if (ent.getEntityId() == Integer.parseInt(a[1])) target = ent;
		DamageCause cause = DamageCause.valueOf(a[2]);
		double amount = Double.parseDouble(a[3]);
		EntityDamageEvent e = new EntityDamageEvent(target, cause, amount);
		if (a.length > 4) {
			Player damager = _players.get(a[4]);
			Entity by = cause == DamageCause.PROJECTILE ? new Projectile(damager) : damager;
			e = new EntityDamageByEntityEvent(by, target, cause, amount);
		}
		_pluginManager.callEvent(e);
		// The event's damage lands in full; the real server also lowers it for armour.
		if (!e.isCancelled() && !target.isDead()) target.damage(e.getDamage());
	}

	public void stop() {
		_pluginManager.disablePlugins();
		print("Server stopped.");
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out, args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				server.run(line);
			}
			catch (RuntimeException e) {
				print("Error in '" + line + "': " + e);
			}
		}
		server.stop();
	}
}
