// Stand-in of the Spout plug-in API: only what this plug-in calls.
package org.getspout.spoutapi;

import org.bukkit.Server;
import org.bukkit.entity.LivingEntity;
import org.getspout.spoutapi.player.EntitySkinType;

public class SpoutServer {
	public void setEntitySkin(LivingEntity target, String url, EntitySkinType type) {
		Server.print("[Spout] " + target + " wears skin " + url + " (" + type + ")");
	}
}
