// Stand-in of the Bukkit API (Minecraft server, 1.6 era): only what this plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	private String _name;
	private Server _server;
	private File _dataFolder;
	private FileConfiguration _config;
	private boolean _enabled;

	public void initialize(Server server, String name, File dataFolder) {
		_server = server;
		_name = name;
		_dataFolder = dataFolder;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public String getName() {
		return _name;
	}

	public Server getServer() {
		return _server;
	}

	public boolean isEnabled() {
		return _enabled;
	}

	/**
	 * Only sets the flag; Bukkit's also runs onEnable or onDisable on a change.
	 */
	public void setEnabled(boolean enabled) {
		_enabled = enabled;
	}

	public PluginCommand getCommand(String name) {
		return _server.getPluginCommand(name);
	}

	// Backed by config.yml in the data folder, read at the first call.
	public FileConfiguration getConfig() {
		try {
			if (_config == null) {
				_config = new FileConfiguration();
				_config.load(new File(_dataFolder, "config.yml"));
			}
			return _config;
		}
		catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(_dataFolder, "config.yml"));
		}
		catch (IOException e) {
			// Bukkit logs a failed save instead of throwing.
			throw new UncheckedIOException(e);
		}
	}
}
