// Stand-in of the Bukkit API (Minecraft server, 1.6 era): only what this plug-in calls.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends Event implements Cancellable {
	private static final HandlerList _handlers = new HandlerList();
	private final Player _player;
	private final Action _action;
	private final ItemStack _item;
	private final Block _clicked;
	private boolean _cancelled;

	public PlayerInteractEvent(Player player, Action action, ItemStack item, Block clicked) {
		_player = player;
		_action = action;
		_item = item;
		_clicked = clicked;
	}

	public Player getPlayer() {
		return _player;
	}

	public Action getAction() {
		return _action;
	}

	public ItemStack getItem() {
		return _item;
	}

	public Block getClickedBlock() {
		return _clicked;
	}

	/**
	 * A plain flag here; Bukkit reads it from whether use of the clicked block is denied.
	 */
	public boolean isCancelled() {
		return _cancelled;
	}

	public void setCancelled(boolean cancel) {
		_cancelled = cancel;
	}

	public static HandlerList getHandlerList() {
		return _handlers;
	}
}
