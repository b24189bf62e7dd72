// Stand-in of the Bukkit API (Minecraft server, 1.6 era): only what this plug-in calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class EntityDamageEvent extends Event implements Cancellable {
	private static final HandlerList _handlers = new HandlerList();
	private final Entity _entity;
	private final DamageCause _cause;
	private double _damage;
	private boolean _cancelled;

	/**
	 * Fewer causes than Bukkit's enum, which also has VOID, DROWNING, MAGIC and others.
	 */
	public enum DamageCause {
		BLOCK_EXPLOSION, SUFFOCATION, CONTACT, FIRE, FIRE_TICK, LAVA, FALL, LIGHTNING, PROJECTILE, ENTITY_ATTACK
	}

	public EntityDamageEvent(Entity entity, DamageCause cause, double damage) {
		_entity = entity;
		_cause = cause;
		_damage = damage;
	}

	public Entity getEntity() {
		return _entity;
	}

	public DamageCause getCause() {
		return _cause;
	}

	public double getDamage() {
		return _damage;
	}

	public void setDamage(double damage) {
		_damage = damage;
	}

	public boolean isCancelled() {
		return _cancelled;
	}

	public void setCancelled(boolean cancel) {
		_cancelled = cancel;
	}

	public static HandlerList getHandlerList() {
		return _handlers;
	}
}
