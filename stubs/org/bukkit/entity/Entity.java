// Stand-in of the Bukkit API (Minecraft server, 1.6 era): only what this plug-in calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	private final int _id;
	private final EntityType _type;
	private final Location _location;
	private int _ticksLived;
	protected boolean _dead;

	public Entity(EntityType type, Location loc) {
		_id = loc.getWorld().nextEntityId();
		_type = type;
		_location = loc;
	}

	public int getEntityId() {
		return _id;
	}

	public EntityType getType() {
		return _type;
	}

	public World getWorld() {
		return _location.getWorld();
	}

	public Location getLocation() {
		return _location;
	}

	// The other living entities of the world within the box of these half sizes.
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<>();
		for (LivingEntity ent : getWorld().getLivingEntities()) {
			Location l = ent.getLocation();
			if (ent != this && Math.abs(l.getBlockX() - _location.getBlockX()) <= x && Math.abs(l.getBlockY() - _location.getBlockY()) <= y && Math.abs(l.getBlockZ() - _location.getBlockZ()) <= z)
				near.add(ent);
		}
		return near;
	}

	public boolean isDead() {
		return _dead;
	}

	/**
	 * Only prints; the location never changes, whereas in Bukkit the entity moves.
	 */
	public void setVelocity(Vector velocity) {
		Server.print("[world] " + this + " is thrown with velocity " + velocity);
	}

	public int getTicksLived() {
		return _ticksLived;
	}

	public void age() {
		_ticksLived++;
	}

	@Override
	public String toString() {
		return _type + " #" + _id;
	}
}
