// Stand-in of the Bukkit API (Minecraft server, 1.6 era): only what this plug-in calls.
package org.bukkit.util;

public class Vector {
	final double _x, _y, _z;

	public Vector(double x, double y, double z) {
		_x = x;
		_y = y;
		_z = z;
	}

	/**
	 * New vector here; Bukkit's mutates this.
	 */
	public Vector subtract(Vector o) {
		return new Vector(_x - o._x, _y - o._y, _z - o._z);
	}

	public Vector normalize() {
		return multiply(1 / Math.sqrt(_x * _x + _y * _y + _z * _z));
	}

	public Vector multiply(double m) {
		return new Vector(_x * m, _y * m, _z * m);
	}

	@Override
	public String toString() {
		return "(" + _x + ", " + _y + ", " + _z + ")";
	}
}
