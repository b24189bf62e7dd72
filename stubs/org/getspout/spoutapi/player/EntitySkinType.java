// Stand-in of the Spout plug-in API: only what this plug-in calls.
package org.getspout.spoutapi.player;

public enum EntitySkinType {
	DEFAULT
}
