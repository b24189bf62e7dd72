// Stand-in of the Bukkit API (Minecraft server, 1.6 era): only what this plug-in calls.
package org.bukkit.command;

import org.bukkit.Server;

// The console holds every permission; its messages are printed as they are.
public class ConsoleCommandSender implements CommandSender {
	public void sendMessage(String msg) {
		Server.print(msg);
	}

	public boolean hasPermission(String permission) {
		return true;
	}
}
