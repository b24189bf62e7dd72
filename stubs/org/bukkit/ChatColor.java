// Stand-in of the Bukkit API (Minecraft server, 1.6 era): only what this plug-in calls.
package org.bukkit;

public enum ChatColor {
	RESET('r'), BOLD('l'), STRIKETHROUGH('m'), ITALIC('o'), UNDERLINE('n'), DARK_RED('4'), AQUA('b'), GREEN('a'), GOLD('6'), YELLOW('e'), DARK_AQUA('3');

	private final char _code;

	ChatColor(char code) {
		_code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + _code;
	}
}
