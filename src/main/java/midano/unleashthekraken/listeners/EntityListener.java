/*
 * Hooks squid events to the kraken manager. A spawning squid may be promoted to a kraken by a
 * random roll. Damage to a known kraken is reshaped by its cause and passed through a
 * KrakenDamageEvent before the kraken takes it. On a kraken's death its drops are replaced with
 * the configured rewards and the manager removes it. The constructor registers the listener and
 * caches the plugin instance and manager, so UnleashTheKraken._instance must be set first.
 */
package midano.unleashthekraken.listeners;

import java.util.Random;

import me.sablednah.MobHealth.API.MobHealthAPI;
import me.sablednah.MobHealth.MobHealth;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Squid;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

import midano.unleashthekraken.Kraken;
import midano.unleashthekraken.KrakenManager;
import midano.unleashthekraken.UnleashTheKraken;
import midano.unleashthekraken.config.GlobalConfig;
import midano.unleashthekraken.events.KrakenDamageEvent;

public class EntityListener implements Listener
{
	UnleashTheKraken _instance;
	private KrakenManager _krakenManager;
	Kraken k;

	public EntityListener()
	{
		// Building the listener is enough to register it; each instance gets its own registration.
		Bukkit.getServer().getPluginManager().registerEvents(this, UnleashTheKraken._instance);
		_instance = UnleashTheKraken._instance;
		_krakenManager = _instance.getKrakenManager();
	}

    @EventHandler
    public void onSquidDamage(EntityDamageEvent e)
    {
        if(e.getEntity() instanceof Squid)
        {
            // A null result means an ordinary squid, and the event is left untouched.
            Kraken k = _krakenManager.getKraken(e.getEntity());
            
            if(k != null)
            {
                double damage = e.getDamage();
                Entity damager = null;
                
                // checkForMBH queries the plugin manager again on every hit and refreshes the
                // cached flag.
                if (GlobalConfig.checkForMBH() && GlobalConfig._enablemobhealthshow)
                {
    				MobHealth pMobHealth = (MobHealth) Bukkit.getPluginManager().getPlugin("MobHealth");
    				MobHealthAPI mobHealthAPI = pMobHealth.getAPI(pMobHealth);
    				mobHealthAPI.showBar(k.getEntity());
                }
                
                
                if(e instanceof EntityDamageByEntityEvent)
                {
                    damager = ((EntityDamageByEntityEvent)e).getDamager();

                    // Projectiles are credited to their shooter, which the range check and the
                    // message below then use.
                    if(damager instanceof Projectile)
                    {
                        damager = ((Projectile)damager).getShooter();
                    }
                }

				// Each cause adjusts the hit: a block explosion is cancelled, so the kraken takes
				// nothing. Fire damage of 6.0 triggers a flood and passes 2.0 on. A lightning hit
				// of 5.0 becomes 15.0.
				if (e.getCause() == DamageCause.BLOCK_EXPLOSION)
				{
					e.setCancelled(true);
				}
				else if (e.getCause() == DamageCause.SUFFOCATION || e.getCause() == DamageCause.CONTACT)
				{
					k.attackGripExplosion(k.getEntity());
				}
				else if (e.getCause() == DamageCause.FIRE || e.getCause() == DamageCause.FIRE_TICK)
				{
					k.attackFloodArea();
					damage /= 3;
				}
				else if (e.getCause() == DamageCause.LAVA || e.getCause() == DamageCause.FALL)
				{
					k.attackGripExplosion(k.getEntity());
					k.attackFloodArea();
				}   
				else if (e.getCause() == DamageCause.LIGHTNING)
				{
					damage *= 3;
				}
				else if (e.getCause() == DamageCause.PROJECTILE && (damager != null))
				{
					// Shots from out of range are always deflected, others by chance
					Random rand = new Random();
					// nextInt(100) yields 0–99, so an _arrowchance of 25 deflects rolls 0–24, a
					// 25% chance. At 0, only out-of-range shots are deflected; at 100 or more,
					// every shot is.
					int deflectDice = rand.nextInt(100);
					if (!(k.inRange(damager)) || deflectDice < GlobalConfig._arrowchance)
					{
						e.setCancelled(true);
						if (damager instanceof Player)
						{
							((Player)damager).sendMessage(ChatColor.YELLOW + "The Kraken spots the arrow and deflects it!");
						}
					}
				}

                // Hits cancelled above, or by an earlier handler, never reach other listeners or
                // the kraken.
                if (!e.isCancelled())
                {
                    KrakenDamageEvent krakenDamageEvent = new KrakenDamageEvent(k, damager, damage);
                    Bukkit.getServer().getPluginManager().callEvent(krakenDamageEvent);
                    // Read after callEvent so any listener's setDamage is honoured.
                    double newDamage = krakenDamageEvent.getDamage();
                    
                    if (!krakenDamageEvent.isCancelled())
                    {
                        k.takeDamage(newDamage);
                    }
                }
                
                // Applies on every kraken hit, so Bukkit never lowers the squid's own health; only
                // takeDamage counts the hit.
                e.setDamage(0.0);
            }
        }
    }
    
	@EventHandler
	public void onSquidSpawn(CreatureSpawnEvent e)
	{
		Entity ent = e.getEntity();
		if(ent instanceof Squid)
		{
			Random rand = new Random();

			// Same 0–99 roll: a _chance of 5 promotes rolls 0–4, one squid in twenty on average.
			int spawnDice = rand.nextInt(100);

			if (spawnDice < GlobalConfig._chance)
			{
				_krakenManager.createKraken((Squid)ent);
				if (GlobalConfig._showname)
				{
					e.getEntity().setCustomName(colorize(GlobalConfig._name));
					e.getEntity().setCustomNameVisible(true);
					// Max health is raised before health, because Bukkit rejects a health value
					// above the current maximum.
					e.getEntity().setMaxHealth(GlobalConfig._maxHealth);
					e.getEntity().setHealth(GlobalConfig._maxHealth);
				}
			}
		}
	}
    
    @EventHandler
    public void onSquidDeath(EntityDeathEvent e)
    {
        if(e.getEntity() instanceof Squid)
        {
            UnleashTheKraken._instance.sendConsoleMessage("Squid has died!", true);
            
            Kraken k = _krakenManager.getKraken(e.getEntity());
            
            if(k != null)
            {
            	// Each reward entry is "itemId:amount"
            	for(String reward : _instance.rewards)
            	{
            	    // An entry such as "264:3" yields item id 264 and amount 3; a missing colon or
            	    // a non-number throws.
            	    String[] split = reward.split(":");
            	    
					int itemId = Integer.parseInt(split[0]);
					int amount = Integer.parseInt(split[1]);
					
					ItemStack i = new ItemStack(itemId, amount, (short) 0);
					
					// Rewards are dropped into the world, not added to the drops list, so clearing
					// the list does not remove them. With an empty rewards list the squid keeps
					// its normal drops.
					e.getDrops().clear();
					e.getEntity().getWorld().dropItemNaturally(k.getLocation(), i);
					
					_krakenManager.killKraken(k);
					
					UnleashTheKraken._instance.sendConsoleMessage("Twas a Kraken", true);
            	}
            }
        }
    }
    
	/**
	 * Performs the same code translation as GlobalConfig.colorize.
	 */
	private String colorize(String s)
	{
		if (s == null)
		{
			return null;
		}
		s = s.replaceAll("&r", ChatColor.RESET + "");
		s = s.replaceAll("&l", ChatColor.BOLD + "");
		s = s.replaceAll("&m", ChatColor.STRIKETHROUGH + "");
		s = s.replaceAll("&o", ChatColor.ITALIC + "");
		s = s.replaceAll("&n", ChatColor.UNDERLINE + "");
		return s.replaceAll("&([0-9a-f])", "§$1");
	}

}
