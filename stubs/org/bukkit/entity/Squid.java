// Stand-in of the Bukkit API (Minecraft server, 1.6 era): only what this plug-in calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Squid extends LivingEntity {
	private static final int INK_SAC = 351;

	public Squid(Location loc) {
		super(EntityType.SQUID, loc, 10);
	}

	@Override
	protected List<ItemStack> drops() {
		List<ItemStack> drops = new ArrayList<>();
		drops.add(new ItemStack(INK_SAC, 1 + new Random().nextInt(3), (short) 0));
		return drops;
	}
}
