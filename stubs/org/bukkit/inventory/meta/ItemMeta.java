// Stand-in of the Bukkit API (Minecraft server, 1.6 era): only what this plug-in calls.
package org.bukkit.inventory.meta;

public class ItemMeta {
	private String _displayName;

	public String getDisplayName() {
		return _displayName;
	}

	public void setDisplayName(String name) {
		_displayName = name;
	}
}
