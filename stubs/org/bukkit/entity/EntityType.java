// Stand-in of the Bukkit API (Minecraft server, 1.6 era): only what this plug-in calls.
package org.bukkit.entity;

public enum EntityType {
	SQUID(94), FIREBALL(12);

	private final short _typeId;

	EntityType(int typeId) {
		_typeId = (short) typeId;
	}

	public short getTypeId() {
		return _typeId;
	}
}
