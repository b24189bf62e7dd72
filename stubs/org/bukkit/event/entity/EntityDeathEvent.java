// Stand-in of the Bukkit API (Minecraft server, 1.6 era): only what this plug-in calls.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike Bukkit's event, it has no dropped experience and no instance getHandlers().
 */
public class EntityDeathEvent extends Event {
	private static final HandlerList _handlers = new HandlerList();
	private final LivingEntity _entity;
	private final List<ItemStack> _drops;

	public EntityDeathEvent(LivingEntity entity, List<ItemStack> drops) {
		_entity = entity;
		_drops = drops;
	}

	public LivingEntity getEntity() {
		return _entity;
	}

	public List<ItemStack> getDrops() {
		return _drops;
	}

	public static HandlerList getHandlerList() {
		return _handlers;
	}
}
