// Stand-in of the Bukkit API (Minecraft server, 1.6 era): only what this plug-in calls.
package org.bukkit;

public enum Material {
	AIR(0), WATER(9), DIAMOND_HELMET(310), DIAMOND_CHESTPLATE(311), DIAMOND_LEGGINGS(312), DIAMOND_BOOTS(313), MONSTER_EGG(383);

	private final int _id;

	Material(int id) {
		_id = id;
	}

	public int getId() {
		return _id;
	}

	/**
	 * Knows only the ids listed above, unlike Bukkit.
	 */
	public static Material getMaterial(int id) {
		for (Material m : values())
			if (m._id == id) return m;
		return null;
	}
}
