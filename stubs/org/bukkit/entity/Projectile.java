// Stand-in of the Bukkit API (Minecraft server, 1.6 era): only what this plug-in calls.
package org.bukkit.entity;

public class Projectile extends Entity {
	private final LivingEntity _shooter;

	public Projectile(LivingEntity shooter) {
		super(null, shooter.getLocation());
		_shooter = shooter;
	}

	public LivingEntity getShooter() {
		return _shooter;
	}
}
