// Stand-in of the Bukkit API (Minecraft server, 1.6 era): only what this plug-in calls.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

// An op holds every permission, others none. In creative mode a player takes no damage.
public class Player extends LivingEntity implements CommandSender {
	private final String _name;
	private final boolean _op;
	private final GameMode _mode;
	private final PlayerInventory _inventory = new PlayerInventory(this);

	public Player(String name, Location loc, boolean op, GameMode mode) {
		super(null, loc, 20);
		_name = name;
		_op = op;
		_mode = mode;
	}

	public String getName() {
		return _name;
	}

	public Player getPlayer() {
		return this;
	}

	/**
	 * Prints to the console; Bukkit sends the text to the player's chat.
	 */
	public void sendMessage(String msg) {
		Server.print("[" + _name + "] " + msg);
	}

	public boolean hasPermission(String permission) {
		return _op;
	}

	public GameMode getGameMode() {
		return _mode;
	}

	public void playSound(Location loc, Sound sound, float volume, float pitch) {
		Server.print("[" + _name + "] hears " + sound + " from " + loc);
	}

	public PlayerInventory getInventory() {
		return _inventory;
	}

	/**
	 * Empty here; Bukkit resends the inventory to the client.
	 */
	public void updateInventory() {
	}

	@Override
	public void damage(double amount) {
		if (_mode == GameMode.CREATIVE)
			Server.print("[world] " + this + " is hit for " + amount + " but takes no damage in creative mode");
		else
			super.damage(amount);
	}

	@Override
	public String toString() {
		return _name;
	}
}
