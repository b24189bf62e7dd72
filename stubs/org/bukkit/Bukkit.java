// Stand-in of the Bukkit API (Minecraft server, 1.6 era): only what this plug-in calls.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public class Bukkit {
	static Server _server;

	public static Server getServer() {
		return _server;
	}

	public static PluginManager getPluginManager() {
		return _server.getPluginManager();
	}
}
