/*
 * Carries a hit on a kraken to other listeners as a cancellable custom Bukkit event. It holds the
 * kraken, the entity credited with the hit and the damage amount. Listeners may change the damage
 * or cancel the hit, and the code that fires the event reads both back afterwards.
 */
package midano.unleashthekraken.events;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

import midano.unleashthekraken.Kraken;

public class KrakenDamageEvent extends Event implements Cancellable
{
    private Kraken _kraken;
    private Entity _damager;
    private double _damage;
    private boolean _cancelled;
    private static final HandlerList _handlers = new HandlerList();

    public KrakenDamageEvent(Kraken k, Entity damager, double damage)
    {
        this._kraken = k;
        this._damager = damager;
        this._damage = damage;
    }

    /**
     * Takes an int, so listeners can only set whole-number damage, which is widened to double when
     * stored.
     */
    public void setDamage(int damage)
    {
        this._damage = damage;
    }
 
    public void setCancelled(boolean cancelled)
    {
        this._cancelled = cancelled;
    }
 
    public boolean isCancelled()
    {
        return _cancelled;
    }

    public Kraken getBoss()
    {
        return _kraken;
    }

    public Entity getDamager()
    {
        return _damager;
    }

    public double getDamage()
    {
        return _damage;
    }

    /**
     * Both this and the static getHandlerList return one shared list, which Bukkit looks up to
     * register and call handlers for this event class.
     */
    public HandlerList getHandlers()
    {
        return _handlers;
    }

    public static HandlerList getHandlerList()
    {
        return _handlers;
    }
}
