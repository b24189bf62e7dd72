package midano.unleashthekraken.tasks;

import org.bukkit.entity.LivingEntity;

import midano.unleashthekraken.Kraken;
import midano.unleashthekraken.UnleashTheKraken;

public class KrakenKeepAliveTask extends KrakenTask implements Runnable {

	/**
	 * Checks krakens to make sure they are still alive.
	 * If a kraken no longer exists it reports this to the console.
	 */
	@Override
	public void run() {
		for(Kraken k : _tempKrakens) {
			LivingEntity ent = k.getEntity();
			// This only reports to the console; it never removes a kraken from the manager or the
			// snapshot.
			if(ent.isDead()) {
				UnleashTheKraken._instance.sendConsoleMessage("The Kraken no longer exists!", true);
			}
		}
		
	}
}
