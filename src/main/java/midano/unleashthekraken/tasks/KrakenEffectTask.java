package midano.unleashthekraken.tasks;

import org.bukkit.Effect;
import org.bukkit.entity.LivingEntity;

import midano.unleashthekraken.Kraken;

public class KrakenEffectTask extends KrakenTask implements Runnable {
	
	/**
	 * Runs krakens effects.
	 * Plays flame effect at each kraken's location.
	 */
	@Override
	public void run() {
		// This iterates the KrakenListTask snapshot, so new krakens show effects only after a list
		// refresh.
		for(Kraken k : _tempKrakens) {
			LivingEntity ent = k.getEntity();
			ent.getWorld().playEffect(ent.getLocation(), Effect.MOBSPAWNER_FLAMES, 20);
		}
	}
}
