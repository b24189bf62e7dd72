// Stand-in of the Bukkit API (Minecraft server, 1.6 era): only what this plug-in calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class LivingEntity extends Entity {
	private double _health, _maxHealth;
	private String _customName;

	public LivingEntity(EntityType type, Location loc, double health) {
		super(type, loc);
		_health = _maxHealth = health;
	}

	public double getHealth() {
		return _health;
	}

	public double getMaxHealth() {
		return _maxHealth;
	}

	public void setMaxHealth(double health) {
		_maxHealth = health;
	}

	// Health reaching 0 kills: the death event gets the drops, and what is left of them falls to the ground.
	public void setHealth(double health) {
		// Any value is stored, even below 0 or above the maximum, where Bukkit's setHealth throws
		// IllegalArgumentException.
		_health = health;
		if (health > 0 || _dead) return;
		_dead = true;
		getWorld().remove(this);
		Server.print("[world] " + this + " dies");
		EntityDeathEvent e = new EntityDeathEvent(this, drops());
		Bukkit.getPluginManager().callEvent(e);
		for (ItemStack item : e.getDrops())
			getWorld().dropItemNaturally(getLocation(), item);
	}

	public void damage(double amount) {
		Server.print("[world] " + this + " takes " + amount + " damage");
		setHealth(_health - amount);
	}

	protected List<ItemStack> drops() {
		return new ArrayList<>();
	}

	public void setCustomName(String name) {
		_customName = name;
	}

	/**
	 * Ignores the flag; Bukkit shows or hides the name tag.
	 */
	public void setCustomNameVisible(boolean visible) {
	}

	public boolean addPotionEffect(PotionEffect effect) {
		Server.print("[world] " + this + " gets " + effect);
		return true;
	}

	@Override
	public String toString() {
		return _customName == null ? super.toString() : super.toString() + " '" + _customName + "'";
	}
}
