/*
 * Static state shared by every kraken task: the manager and the snapshot array.
 */
package midano.unleashthekraken.tasks;

import midano.unleashthekraken.Kraken;
import midano.unleashthekraken.KrakenManager;

public class KrakenTask {

	protected static KrakenManager _krakenManager;
	protected static Kraken[] _tempKrakens = {};
}
