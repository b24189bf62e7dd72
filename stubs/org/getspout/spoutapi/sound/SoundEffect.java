// Stand-in of the Spout plug-in API: only what this plug-in calls.
package org.getspout.spoutapi.sound;

public enum SoundEffect {
	CAVE_LARGE_FEAR, CAVE_MONSTER_ROAR
}
