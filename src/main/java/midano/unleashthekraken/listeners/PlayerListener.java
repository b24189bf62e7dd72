/*
 * Turns a right-click on a block with a Kraken Egg into a Kraken one block above that block,
 * cancelling the click and taking one egg from the held stack.
 */
package midano.unleashthekraken.listeners;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

import midano.unleashthekraken.UnleashTheKraken;
import midano.unleashthekraken.commands.KrakenCommand;

public class PlayerListener implements Listener
{
	UnleashTheKraken _instance;

	public PlayerListener()
	{
		// Registration happens in the constructor, so UnleashTheKraken._instance must already be
		// set before this listener is built.
		Bukkit.getServer().getPluginManager().registerEvents(this, UnleashTheKraken._instance);
		_instance = UnleashTheKraken._instance;
	}

	// Right-clicking a block with the Kraken Egg unleashes a Kraken on top of it and uses up one egg
	@EventHandler
	public void onKrakenEggUse(PlayerInteractEvent e)
	{
		ItemStack item = e.getItem();
		// isSimilar ignores stack size, so a stack of any size matches, but a plain squid egg does
		// not, as KrakenTest checks.
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK && item != null && item.isSimilar(KrakenCommand.KrakenEgg()))
		{
			e.setCancelled(true);
			Location loc = e.getClickedBlock().getLocation().add(0, 1, 0);
			_instance.getKrakenManager().createKraken(loc.getWorld(), loc);

			if (item.getAmount() > 1)
			{
				item.setAmount(item.getAmount() - 1);
			}
			else
			{
				// The last egg empties the hand rather than leaving a stack of zero.
				e.getPlayer().getInventory().setItemInHand(null);
			}
		}
	}
}
