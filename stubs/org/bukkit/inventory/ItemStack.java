// Stand-in of the Bukkit API (Minecraft server, 1.6 era): only what this plug-in calls.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final int _typeId;
	private final short _durability;
	private int _amount;
	private String _displayName;

	public ItemStack(Material type, int amount, short damage) {
		this(type.getId(), amount, damage);
	}

	public ItemStack(int typeId, int amount, short damage) {
		_typeId = typeId;
		_amount = amount;
		_durability = damage;
	}

	public Material getType() {
		return Material.getMaterial(_typeId);
	}

	public int getAmount() {
		return _amount;
	}

	public void setAmount(int amount) {
		_amount = amount;
	}

	// A copy of the meta: changes count once handed back with setItemMeta.
	public ItemMeta getItemMeta() {
		ItemMeta meta = new ItemMeta();
		meta.setDisplayName(_displayName);
		return meta;
	}

	public boolean setItemMeta(ItemMeta meta) {
		_displayName = meta.getDisplayName();
		return true;
	}

	// The same item but for the amount.
	public boolean isSimilar(ItemStack o) {
		return o != null && o._typeId == _typeId && o._durability == _durability && Objects.equals(o._displayName, _displayName);
	}

	@Override
	public String toString() {
		return _amount + " x " + _typeId + ":" + _durability + (_displayName == null ? "" : " '" + _displayName + "'");
	}
}
