package midano.unleashthekraken.tasks;

import java.util.List;

import midano.unleashthekraken.Kraken;

public class KrakenListTask extends KrakenTask implements Runnable {
	
	/**
	 * Fills an array with the current Kraken list.
	 */
	@Override
	public void run() {
		List<Kraken> krakens = _krakenManager.getKrakens();
		// This replaces the shared array; a task already looping over the old one is unaffected.
		_tempKrakens = krakens.toArray(new Kraken[krakens.size()]);
	}
}
