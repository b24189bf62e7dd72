// Stand-in of the Spout plug-in API: only what this plug-in calls.
package org.getspout.spoutapi.sound;

import org.bukkit.Location;
import org.getspout.spoutapi.player.SpoutPlayer;

public class SoundManager {
	public void playSoundEffect(SpoutPlayer target, SoundEffect effect, Location loc, int distance, int volume) {
		target.sendMessage("(Spout) hears " + effect + " from " + loc);
	}
}
