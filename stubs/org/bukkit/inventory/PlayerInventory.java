// Stand-in of the Bukkit API (Minecraft server, 1.6 era): only what this plug-in calls.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

// The first stack is the one in hand.
public class PlayerInventory {
	private final Player _holder;
	private final List<ItemStack> _items = new ArrayList<>();
	private final ItemStack[] _armor = new ItemStack[4];

	public PlayerInventory(Player holder) {
		_holder = holder;
	}

	/**
	 * Appends each stack with no merging or size limit and returns nothing; Bukkit fills matching
	 * stacks first and returns the leftovers.
	 */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			_items.add(item);
			_holder.sendMessage("(inventory) gets " + item);
		}
	}

	public ItemStack getItemInHand() {
		return _items.isEmpty() ? null : _items.get(0);
	}

	public void setItemInHand(ItemStack item) {
		if (!_items.isEmpty()) _items.remove(0);
		if (item != null) _items.add(0, item);
		_holder.sendMessage("(inventory) holds " + (item == null ? "nothing" : item));
	}

	public ItemStack[] getArmorContents() {
		return _armor;
	}

	public ItemStack getBoots() {
		return _armor[0];
	}

	public ItemStack getLeggings() {
		return _armor[1];
	}

	public ItemStack getChestplate() {
		return _armor[2];
	}

	public ItemStack getHelmet() {
		return _armor[3];
	}
}
