// Stand-in of the Bukkit API (Minecraft server, 1.6 era): only what this plug-in calls.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Not Cancellable here, unlike Bukkit's.
 */
public class CreatureSpawnEvent extends Event {
	private static final HandlerList _handlers = new HandlerList();
	private final LivingEntity _entity;

	public CreatureSpawnEvent(LivingEntity entity) {
		_entity = entity;
	}

	public LivingEntity getEntity() {
		return _entity;
	}

	public static HandlerList getHandlerList() {
		return _handlers;
	}
}
