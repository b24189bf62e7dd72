package midano.unleashthekraken.tasks;

import midano.unleashthekraken.Kraken;

public class KrakenAITask extends KrakenTask implements Runnable {
	
	/**
	 * Runs krakens AI.
	 * AI includes acquiring targets and autoattack
	 */
	@Override
	public void run() {
		// Removed krakens stay in this array until the list task next refreshes it.
		for(Kraken k : _tempKrakens) {
			if(k.evaluateExistance()) {
				k.acquireTargets();
				k.attackTargets();
			}
			else {
				_krakenManager.removeKraken(k);
			}
		}
	}
}
