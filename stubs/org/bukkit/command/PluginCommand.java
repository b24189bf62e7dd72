// Stand-in of the Bukkit API (Minecraft server, 1.6 era): only what this plug-in calls.
package org.bukkit.command;

public class PluginCommand extends Command {
	private final String _usage;
	private CommandExecutor _executor;

	public PluginCommand(String usage) {
		_usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		_executor = executor;
	}

	// When the executor answers false, the usage from plugin.yml (if any) goes to the sender.
	public boolean execute(CommandSender sender, String label, String[] args) {
		// No permission check here, unlike Bukkit's execute.
		boolean done = _executor.onCommand(sender, this, label, args);
		if (!done && _usage != null) sender.sendMessage(_usage.replace("<command>", label));
		return done;
	}
}
