/*
 * Keeps the list of tracked krakens and caps its size at GlobalConfig._maxKrakens. Each
 * createKraken overload wraps a squid, adds it, names it, sets its health from config, fires
 * KrakenSpawnEvent and logs the spot. Removal and lookup use the same list, which getKrakens hands
 * out directly, so callers see and can change it.
 */
package midano.unleashthekraken;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Squid;

import midano.unleashthekraken.config.GlobalConfig;
import midano.unleashthekraken.events.KrakenSpawnEvent;

/**
 * Just a class to aide with keeping track of each spawned squid.
 * 
 */
public class KrakenManager {

	private List<Kraken> _kraken;

	public KrakenManager() {
		_kraken = new ArrayList<Kraken>();
	}

	public void createKraken(Squid sq) {
		final int size = _kraken.size();
		// At the cap the squid stays an ordinary squid; if the size is already above the cap,
		// neither branch runs, so nothing is added either.
		if (size == GlobalConfig._maxKrakens) {
			return;
		}
		else if (size < GlobalConfig._maxKrakens) {

			Kraken k = new Kraken(sq);

			_kraken.add(k);
			k.getEntity().setCustomName(GlobalConfig.colorize(GlobalConfig._name));
			k.getEntity().setCustomNameVisible(true);
			// Max health is set before health, since Bukkit rejects a health value above the
			// current maximum.
			k.getEntity().setMaxHealth(GlobalConfig._maxHealth);
			k.getEntity().setHealth(GlobalConfig._maxHealth);

			KrakenSpawnEvent krakenSpawnEvent = new KrakenSpawnEvent(k);
			Bukkit.getServer().getPluginManager().callEvent(krakenSpawnEvent);

			Location loc = sq.getLocation();
			UnleashTheKraken._instance.sendConsoleMessage("A Kraken has been unleashed" + " at X: " + loc.getBlockX() + ", Y: " + loc.getBlockY() + ", Z: " + loc.getBlockZ() + " on World: " + loc.getWorld().getName() + "!", true);
		}
	}

	public void createKraken(World world, Location loc) {

		// The squid is spawned before the cap check, so at the cap a plain untracked squid is
		// still left at loc.
		Squid sq = world.spawn(loc, Squid.class);
		final int size = _kraken.size();
		if (size == GlobalConfig._maxKrakens) {
			return;
		}
		else if (size < GlobalConfig._maxKrakens) {

			Kraken k = new Kraken(sq);

			_kraken.add(k);

			// Set the kraken's name and health.
			k.getEntity().setCustomName(GlobalConfig.colorize(GlobalConfig._name));
			k.getEntity().setCustomNameVisible(true);
			k.getEntity().setMaxHealth(GlobalConfig._maxHealth);
			k.getEntity().setHealth(GlobalConfig._maxHealth);

			KrakenSpawnEvent krakenSpawnEvent = new KrakenSpawnEvent(k);
			Bukkit.getServer().getPluginManager().callEvent(krakenSpawnEvent);
			UnleashTheKraken._instance.sendConsoleMessage("A Kraken has been unleashed" + " at X: " + loc.getBlockX() + ", Y: " + loc.getBlockY() + ", Z: " + loc.getBlockZ() + " on World: " + loc.getWorld().getName() + "!", true);

		}
	}

	public void killKraken(Kraken k) {
		// The kraken is removed first; its location is still read from the wrapped entity for the
		// log line.
		removeKraken(k);

		Location loc = k.getLocation();
		UnleashTheKraken._instance.sendConsoleMessage("A Kraken has been slain or despawned" + " at X: " + loc.getBlockX() + ", Y: " + loc.getBlockY() + ", Z: " + loc.getBlockZ() + " on World: " + loc.getWorld().getName() + ".", true);
	}

	public void removeKraken(Kraken k) {
		_kraken.remove(k);
		UnleashTheKraken._instance.sendConsoleMessage("Kraken removed.", true);
	}

	public void clearKraken() {
		_kraken.clear();
	}

	/**
	 * Matches by reference to the wrapped entity and returns null when no tracked kraken wraps
	 * ent.
	 */
	public Kraken getKraken(Entity ent) {
		for (Kraken k : _kraken) {
			if (k.getEntity() == ent) return k;
		}
		return null;
	}

	public List<Kraken> getKrakens() {
		return _kraken;
	}

}
