/*
 * Handles the kraken command and its aliases. With no arguments it prints a short help banner.
 * With "spawnegg" it gives a player who holds the matching permission one named spawn egg built by
 * KrakenEgg. KrakenEgg is public and static, so any caller can build the same item.
 */
package midano.unleashthekraken.commands;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import midano.unleashthekraken.Kraken;
import midano.unleashthekraken.KrakenManager;
import midano.unleashthekraken.UnleashTheKraken;

public class KrakenCommand implements CommandExecutor
{
	UnleashTheKraken _instance;
	private KrakenManager _krakenManager;
	Kraken k;
	
	
	 @Override
	 public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	 {
		// The label is the alias the sender typed, so all three names reach the same branch.
		if (label.equalsIgnoreCase("kraken") || label.equalsIgnoreCase("k") || label.equalsIgnoreCase("utk"))
		{
			if (args.length < 1)
			{
				sender.sendMessage(ChatColor.GREEN + "--------------------------");
				sender.sendMessage(ChatColor.GREEN + " Unleash The Kraken Help");
				sender.sendMessage(ChatColor.GREEN + "--------------------------");
				sender.sendMessage(ChatColor.GOLD + "/kraken spawnegg");
				return true;
			}
			
			// A sender without the permission, or one giving any other argument, gets no message
			// and falls through to the final return.
			if (args[0].equalsIgnoreCase("spawnegg") && sender.hasPermission("utk.spawnegg"))
			{
				if (sender instanceof Player)
				{
					Player player = (Player) sender;
					player.getInventory().addItem(KrakenEgg());
					// Resends the inventory to the client so the new egg shows at once.
					player.updateInventory();
					sender.sendMessage("You have been given a Kraken Egg. Be careful out there.");
				}
				else
				{
					sender.sendMessage("This command can only be ran by a player.");
				}
			}
		  }
		return false;
	}
		
	 // Squid spawn egg (data value 94) with a custom display name
	 public static ItemStack KrakenEgg()
	 {
		ItemStack Egg = new ItemStack(Material.MONSTER_EGG, 1, (short)94);
		
		ItemMeta EggMeta = Egg.getItemMeta();
		// The empty string turns the first enum into a String, so the following ChatColor is
		// concatenated as text; two enums alone cannot be joined with +.
		EggMeta.setDisplayName(ChatColor.BOLD + "" + ChatColor.DARK_AQUA + "Unleash The Kraken!");
		
		// Bukkit's getItemMeta hands out a copy, so the name only sticks once the meta is set back
		// on the stack.
		Egg.setItemMeta(EggMeta);
		
		return Egg;
	}
	 
}
