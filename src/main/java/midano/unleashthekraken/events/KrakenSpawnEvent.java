/*
 * Wraps a kraken in a cancellable custom Bukkit event whose instances all share one static handler
 * list. It stores only the kraken and the cancel flag, leaving the meaning of cancellation to
 * whoever fires it.
 */
package midano.unleashthekraken.events;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

import midano.unleashthekraken.Kraken;

public class KrakenSpawnEvent extends Event implements Cancellable
{
	private static final HandlerList _handlers = new HandlerList();
	/**
	 * Starts false, so an event stays live unless a listener cancels it.
	 */
	private boolean _cancelled;
	private Kraken _kraken;
	
	
	public KrakenSpawnEvent(Kraken k)
	{
		this._kraken = k;
	}
	
	public void setCancelled(boolean cancelled)
	{
		this._cancelled = cancelled;
	}
	
	public boolean isCancelled()
	{
		return _cancelled;
	}

	public Kraken getKraken()
	{
		return _kraken;
	}
	
	public HandlerList getHandlers()
	{
		return _handlers;
	}

	public static HandlerList getHandlerList()
	{
		return _handlers;
	}
}
