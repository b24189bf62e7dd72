// Stand-in of the Bukkit API (Minecraft server, 1.6 era): only what this plug-in calls.
package org.bukkit.command;

public class Command {
	private final String _name;

	public Command(String name) {
		_name = name;
	}

	public String getName() {
		return _name;
	}
}
