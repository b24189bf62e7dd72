// Stand-in of the Bukkit API (Minecraft server, 1.6 era): only what this plug-in calls.
package org.bukkit.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.World;
import org.bukkit.block.Block;

// Walks the blocks along the line from start in direction, up to maxDistance blocks, each once.
public class BlockIterator implements Iterator<Block> {
	private final List<Block> _blocks = new ArrayList<>();
	private int _next;

	public BlockIterator(World world, Vector start, Vector direction, double yOffset, int maxDistance) {
		double length = Math.sqrt(direction._x * direction._x + direction._y * direction._y + direction._z * direction._z);
		List<Integer> last = null;
		// Samples every 0.1 block and can miss corners Bukkit visits.
		for (double d = 0; d <= maxDistance; d += 0.1) {
			double f = length == 0 ? 0 : d / length;
			List<Integer> at = List.of((int) Math.floor(start._x + direction._x * f), (int) Math.floor(start._y + yOffset + direction._y * f), (int) Math.floor(start._z + direction._z * f));
			if (!at.equals(last)) _blocks.add(world.getBlockAt(at.get(0), at.get(1), at.get(2)));
			last = at;
		}
	}

	public boolean hasNext() {
		return _next < _blocks.size();
	}

	public Block next() {
		return _blocks.get(_next++);
	}
}
