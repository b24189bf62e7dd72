// Stand-in of the MetricsLite statistics client: the statistics server can't be had here, so it sends nothing.
package midano.unleashthekraken;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class MetricsLite {
	private final JavaPlugin _plugin;

	public MetricsLite(JavaPlugin plugin) throws IOException {
		_plugin = plugin;
	}

	public boolean start() {
		_plugin.getServer().getConsoleSender().sendMessage("[Metrics] " + _plugin.getName() + " started (stand-in: no statistics are sent)");
		return true;
	}
}
