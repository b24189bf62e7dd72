// Stand-in of the MobHealth plug-in: only what this plug-in calls.
package me.sablednah.MobHealth;

import org.bukkit.plugin.java.JavaPlugin;

import me.sablednah.MobHealth.API.MobHealthAPI;

public class MobHealth extends JavaPlugin {
	public MobHealthAPI getAPI(MobHealth plugin) {
		return new MobHealthAPI();
	}
}
