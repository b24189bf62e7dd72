/*
 * Serves as the plugin entry point: on enable it publishes itself through the static _instance,
 * writes default settings to the config file, and copies them into GlobalConfig. It then builds
 * the kraken manager, the task manager and both listeners, starts the tasks, and binds three
 * command names to one executor. Disabling only stops the tasks. sendConsoleMessage is the shared
 * logger that Kraken and KrakenManager call, with debug lines gated by the debug flag.
 */
package midano.unleashthekraken;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import midano.unleashthekraken.commands.KrakenCommand;
import midano.unleashthekraken.config.GlobalConfig;
import midano.unleashthekraken.listeners.EntityListener;
import midano.unleashthekraken.listeners.PlayerListener;
import midano.unleashthekraken.tasks.KrakenTaskManager;

public class UnleashTheKraken extends JavaPlugin {

	public static UnleashTheKraken _instance;
	private ConsoleCommandSender _cs;
	private KrakenManager _krakenManager;
	private KrakenTaskManager _krakenTaskManager;
	public FileConfiguration config;
	/**
	 * Default reward entries, replaced in onEnable by the list read from config.
	 */
	public List<String> rewards = Arrays.asList("264:1", "12:2");
	KrakenCommand kCommand = new KrakenCommand();

	public void onEnable() {

		// Set before anything else, because Kraken and KrakenManager read _instance for logging.
		_instance = this;
		config = getConfig();

		config.addDefault("keepAliveTime", 2);
		config.addDefault("listRefreshTime", 0.5);
		config.addDefault("effectRefreshTime", 1);
		config.addDefault("skinRefreshTime", 1);
		config.addDefault("aiRefreshTime", 2);

		config.addDefault("isDebugMode", false);
		config.addDefault("skinURL", "https://files.example/skins/squid3.png");
		config.addDefault("SpawnChance", 25);
		config.addDefault("ArrowDeflectChance", 20);
		config.addDefault("Health", 100D);
		config.addDefault("WarningMSG", "&4You sense... terrible danger.");
		config.addDefault("Rewards", rewards);
		config.addDefault("MaxKrakens", 50);
		config.addDefault("RainIfKrakenIsNear", false);
		config.addDefault("LightningIfKrakenIsNear", false);
		config.addDefault("KrakenName", "Kraken");
		config.addDefault("ShowMobHealth", false);
		// With copyDefaults on, saveConfig writes each missing key with its default and keeps
		// values already present.
		config.options().copyDefaults(true);

		saveConfig();
		rewards = config.getStringList("Rewards");

		// GlobalConfig is filled before any kraken exists, since Kraken copies _maxHealth from it
		// when built.
		GlobalConfig._listRefreshTime = config.getLong("listRefreshTime");
		GlobalConfig._effectRefreshTime = config.getLong("effectRefreshTime");
		GlobalConfig._skinRefreshTime = config.getLong("skinRefreshTime");
		GlobalConfig._aiRefreshTime = config.getLong("aiRefreshTime");
		GlobalConfig._keepAliveTime = config.getLong("keepAliveTime");

		GlobalConfig._isDebugMode = config.getBoolean("isDebugMode");
		GlobalConfig._skinURL = config.getString("skinURL");
		GlobalConfig._chance = config.getInt("SpawnChance");
		GlobalConfig._arrowchance = config.getInt("ArrowDeflectChance");
		GlobalConfig._wrnmsg = config.getString("WarningMSG");
		GlobalConfig._maxKrakens = config.getInt("MaxKrakens");
		GlobalConfig._maxHealth = config.getDouble("Health");
		GlobalConfig._thunder = config.getBoolean("LightningIfKrakenIsNear");
		GlobalConfig._rain = config.getBoolean("RainIfKrakenIsNear");
		GlobalConfig._name = config.getString("KrakenName");
		GlobalConfig._enablemobhealthshow = config.getBoolean("ShowMobHealth");

		// The console sender is fetched before the first sendConsoleMessage call below, which uses
		// it.
		_cs = this.getServer().getConsoleSender();

		sendConsoleMessage("UNNNLEEASSSSH THE KRRAAAAAAAKKKKKEEEEN!", false);

		_krakenManager = new KrakenManager();

		_krakenTaskManager = new KrakenTaskManager();

		new EntityListener();
		new PlayerListener();

		_krakenTaskManager.Start();

		// A failure to start metrics is ignored and the plugin still finishes enabling.
		try {
			MetricsLite metrics = new MetricsLite(this);
			metrics.start();
		}
		catch (IOException e) {

		}

		// kraken, k and utk share one KrakenCommand instance.
		getCommand("kraken").setExecutor(kCommand);
		getCommand("k").setExecutor(kCommand);
		getCommand("utk").setExecutor(kCommand);

	}

	public void onDisable() {

		_krakenTaskManager.Stop();

	}

	public KrakenManager getKrakenManager() {
		return _krakenManager;
	}

	public void sendConsoleMessage(String msg, boolean debug) {
		// Non-debug messages always print; debug ones print only in debug mode. Example: (msg,
		// true) with _isDebugMode false is dropped.
		if (!debug || debug == GlobalConfig._isDebugMode)
			_cs.sendMessage(ChatColor.DARK_RED + "[UnleashTheKraken] " + ChatColor.AQUA + msg);
	}

	public static JavaPlugin getInstance() {
		return _instance;
	}

}
