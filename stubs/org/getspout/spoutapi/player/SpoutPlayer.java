// Stand-in of the Spout plug-in API: only what this plug-in calls.
package org.getspout.spoutapi.player;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;

// With Spout on the server, every player is a SpoutPlayer.
public class SpoutPlayer extends Player {
	public SpoutPlayer(String name, Location loc, boolean op, GameMode mode) {
		super(name, loc, op, mode);
	}
}
