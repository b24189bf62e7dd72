// Stand-in of the Spout plug-in API: only what this plug-in calls.
package org.getspout.spoutapi;

import org.getspout.spoutapi.sound.SoundManager;

public class SpoutManager {
	private static final SoundManager _soundManager = new SoundManager();

	public static SoundManager getSoundManager() {
		return _soundManager;
	}
}
