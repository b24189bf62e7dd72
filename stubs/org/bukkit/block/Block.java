// Stand-in of the Bukkit API (Minecraft server, 1.6 era): only what this plug-in calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World _world;
	private final int _x, _y, _z;

	public Block(World world, int x, int y, int z) {
		_world = world;
		_x = x;
		_y = y;
		_z = z;
	}

	public Material getType() {
		return _world.getType(_x, _y, _z);
	}

	public void setType(Material type) {
		_world.setType(_x, _y, _z, type);
	}

	public Location getLocation() {
		return new Location(_world, _x, _y, _z);
	}
}
