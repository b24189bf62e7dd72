// Stand-in of the MobHealth plug-in: only what this plug-in calls.
package me.sablednah.MobHealth.API;

import org.bukkit.Server;
import org.bukkit.entity.LivingEntity;

public class MobHealthAPI {
	public void showBar(LivingEntity target) {
		Server.print("[MobHealth] health bar of " + target + ": " + target.getHealth() + " / " + target.getMaxHealth());
	}
}
