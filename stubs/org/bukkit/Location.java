// Stand-in of the Bukkit API (Minecraft server, 1.6 era): only what this plug-in calls.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {
	private final World _world;
	private final double _x, _y, _z;

	public Location(World world, double x, double y, double z) {
		_world = world;
		_x = x;
		_y = y;
		_z = z;
	}

	public World getWorld() {
		return _world;
	}

	public Block getBlock() {
		return _world.getBlockAt(getBlockX(), getBlockY(), getBlockZ());
	}

	public int getBlockX() {
		return (int) Math.floor(_x);
	}

	public int getBlockY() {
		return (int) Math.floor(_y);
	}

	public int getBlockZ() {
		return (int) Math.floor(_z);
	}

	/**
	 * Returns a new Location and leaves this one as is; Bukkit's add changes this location and
	 * returns it.
	 */
	public Location add(double x, double y, double z) {
		return new Location(_world, _x + x, _y + y, _z + z);
	}

	public Vector toVector() {
		return new Vector(_x, _y, _z);
	}

	public double distance(Location o) {
		return Math.sqrt((_x - o._x) * (_x - o._x) + (_y - o._y) * (_y - o._y) + (_z - o._z) * (_z - o._z));
	}

	@Override
	public String toString() {
		return getBlockX() + " " + getBlockY() + " " + getBlockZ();
	}
}
