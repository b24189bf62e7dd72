// Stand-in of the Bukkit API (Minecraft server, 1.6 era): only what this plug-in calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

// One world: blocks below y = 63 are water and the rest air until set.
public class World {
	private final String _name;
	private final Map<List<Integer>, Material> _blocks = new HashMap<>();
	private final List<LivingEntity> _living = new ArrayList<>();
	private int _lastId;

	public World(String name) {
		_name = name;
	}

	public String getName() {
		return _name;
	}

	public int nextEntityId() {
		return ++_lastId;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Material getType(int x, int y, int z) {
		return _blocks.getOrDefault(List.of(x, y, z), y < 63 ? Material.WATER : Material.AIR);
	}

	public void setType(int x, int y, int z, Material type) {
		_blocks.put(List.of(x, y, z), type);
		Server.print("[world] block " + x + " " + y + " " + z + " becomes " + type);
	}

	public void setStorm(boolean storm) {
		Server.print("[world] storm: " + storm);
	}

	public void setThundering(boolean thundering) {
		Server.print("[world] thunder: " + thundering);
	}

	/**
	 * Only prints and always reports success; in Bukkit the explosion breaks blocks and hurts
	 * nearby entities.
	 */
	public boolean createExplosion(Location loc, float power) {
		Server.print("[world] explosion of power " + power + " at " + loc);
		return true;
	}

	public void playEffect(Location loc, Effect effect, int data) {
		Server.print("[world] effect " + effect + " " + data + " at " + loc);
	}

	public <T extends Entity> T spawn(Location loc, Class<T> type) {
		try {
			return add(type.getConstructor(Location.class).newInstance(loc));
		}
		catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public Entity spawnEntity(Location loc, EntityType type) {
		return add(new Entity(type, loc));
	}

	public <T extends Entity> T add(T ent) {
		if (ent instanceof LivingEntity) _living.add((LivingEntity) ent);
		Server.print("[world] " + ent + " spawns at " + ent.getLocation());
		return ent;
	}

	public void remove(LivingEntity ent) {
		_living.remove(ent);
	}

	public List<LivingEntity> getLivingEntities() {
		return new ArrayList<>(_living);
	}

	public void dropItemNaturally(Location loc, ItemStack item) {
		// Only prints; no item entity appears in the world, unlike in Bukkit.
		Server.print("[world] " + item + " drops at " + loc);
	}
}
