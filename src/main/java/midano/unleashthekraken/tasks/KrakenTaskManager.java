/*
 * Schedules the repeating kraken tasks on the Bukkit scheduler, converting each configured
 * interval from seconds to ticks. The constructor must run before Start so that the shared manager
 * and the scheduler are set.
 */
package midano.unleashthekraken.tasks;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitScheduler;

import midano.unleashthekraken.UnleashTheKraken;
import midano.unleashthekraken.config.GlobalConfig;

/**
 * Manages kraken tasks.
 *
 */
public class KrakenTaskManager {
	
	protected static BukkitScheduler _bukkitScheduler;
	/**
	 * Sets the kraken manager and the scheduler
	 */
	public KrakenTaskManager() {
		KrakenTask._krakenManager = UnleashTheKraken._instance.getKrakenManager();
		_bukkitScheduler = Bukkit.getServer().getScheduler();
	}
	
	/**
	 * Starts tasks after a period of time equal to their refresh rate. 
	 */
	public void Start() {
		// Bukkit runs 20 ticks per second, so a setting of 5 gives a 100-tick delay and period,
		// and the first run waits one full period.
		long listRefreshTime = GlobalConfig._listRefreshTime*20;
		long effectRefreshTime = GlobalConfig._effectRefreshTime*20;
		long skinRefreshTime = GlobalConfig._skinRefreshTime*20;
		long aiRefreshTime = GlobalConfig._aiRefreshTime*20;
		long keepAliveTime = GlobalConfig._keepAliveTime*20;
		
		_bukkitScheduler.runTaskTimer(UnleashTheKraken._instance, new KrakenListTask(), listRefreshTime, listRefreshTime);
		_bukkitScheduler.runTaskTimer(UnleashTheKraken._instance, new KrakenEffectTask(), effectRefreshTime, effectRefreshTime);
		_bukkitScheduler.runTaskTimer(UnleashTheKraken._instance, new KrakenAITask(), aiRefreshTime, aiRefreshTime);
		_bukkitScheduler.runTaskTimer(UnleashTheKraken._instance, new KrakenKeepAliveTask(), keepAliveTime, keepAliveTime);
		
		// The skin task is added only when checkForSpout returns true, because that task calls the
		// Spout API.
		if(GlobalConfig.checkForSpout()) {
			_bukkitScheduler.runTaskTimer(UnleashTheKraken._instance, new KrakenSkinTask(), skinRefreshTime, skinRefreshTime);
		}
	}
	
	/**
	 * Stops all tasks 
	 */
	public void Stop() {
		// Cancels every task registered by this plugin, not only the ones started here.
		_bukkitScheduler.cancelTasks(UnleashTheKraken._instance);
	}
	
	/**
	 * Calls stop and then start.
	 */
	public void Restart() {
		// Stop runs first so that Start does not add a second copy of each timer.
		Stop();
		Start();
	}
}
