/*
 * Applies the configured skin URL to each kraken in the shared snapshot through Spout, then plays
 * a spawner flame effect at that kraken's location.
 */
package midano.unleashthekraken.tasks;

import org.bukkit.Effect;
import org.bukkit.entity.LivingEntity;
import org.getspout.spoutapi.SpoutServer;
import org.getspout.spoutapi.player.EntitySkinType;

import midano.unleashthekraken.Kraken;
import midano.unleashthekraken.config.GlobalConfig;

public class KrakenSkinTask extends KrakenTask implements Runnable {

	/**
	 * Static, so each new instance replaces the server object used by all instances.
	 */
	private static SpoutServer _spoutServer;
	
	public KrakenSkinTask() {
		_spoutServer = new SpoutServer();
	}
	/**
	 * Sets entity skin to the skin URL defined in the global config.
	 */
	@Override
	public void run() {
		// Iterates the snapshot filled by the list task, which stays empty until that task first
		// runs.
		for(Kraken k : _tempKrakens) {
			LivingEntity ent = k.getEntity();
			_spoutServer.setEntitySkin(ent, GlobalConfig._skinURL, EntitySkinType.DEFAULT);
			ent.getWorld().playEffect(ent.getLocation(), Effect.MOBSPAWNER_FLAMES, 20);
		}
	}

}
