/*
 * Wraps one squid entity as a kraken with its own health pool, distance bands of nearby targets
 * and randomly chosen attacks. evaluateExistance reports whether the squid has ticked since the
 * last check and floods its block if it sits in air. acquireTargets refills the four band lists
 * and the attack list, and attackTargets reads them, so calling attackTargets before
 * acquireTargets acts on the previous cycle's picks. takeDamage tracks health apart from the
 * squid's own, which is reset to full after each hit. Warned player names and the cycle counter
 * persist across calls on the same instance.
 */
package midano.unleashthekraken;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Squid;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.BlockIterator;
import org.bukkit.util.Vector;
import org.getspout.spoutapi.SpoutManager;
import org.getspout.spoutapi.player.SpoutPlayer;
import org.getspout.spoutapi.sound.SoundEffect;

import midano.unleashthekraken.config.GlobalConfig;

public class Kraken {

	private int _squidID;
	private LivingEntity _squid;
	private double _health;
	/**
	 * Read from GlobalConfig when the instance is built, so a later change to the config value
	 * does not affect an existing kraken.
	 */
	private double _maxHealth = GlobalConfig._maxHealth;

	/**
	 * An entity sits only in the smallest band whose box contains it; the attack list holds up to
	 * _numToAttack picks from the first three bands.
	 */
	private List<LivingEntity> _targetsHug;
	private List<LivingEntity> _targetsClose;
	private List<LivingEntity> _targetsNear;
	private List<LivingEntity> _targetsFar;
	private List<LivingEntity> _targetsAttack;

	/**
	 * Names of players already sent the warning, cleared periodically by acquireTargets so they
	 * can be warned again.
	 */
	private List<String> _warnedPlayers;

	/**
	 * Half-extents in blocks of the boxes passed to getNearbyEntities, so each band is a cube
	 * around the squid, not a sphere.
	 */
	private static final int _distHug = 4;
	private static final int _distClose = 8;
	private static final int _distNear = 16;
	private static final int _distFar = 24;

	private static final int _numToAttack = 3;
	private static final int _lashDamage = 4;

	private static Random _rand = new Random();

	/**
	 * Counts acquireTargets calls and drives the periodic reset of the warned-player list.
	 */
	private int _aicycles = 0;

	private UnleashTheKraken _instance;
	private World _world;

	// The ticksLived value of this kraken in its last iteration.
	private int _previousTicksLived = 0;

	/**
	 * UnleashTheKraken._instance must already be set, since it is captured here for console
	 * logging.
	 */
	public Kraken(LivingEntity ent) {
		_instance = UnleashTheKraken._instance;

		_squidID = ent.getEntityId();
		_squid = ent;
		_health = _maxHealth;
		_world = ent.getWorld();

		_targetsHug = new ArrayList<LivingEntity>();
		_targetsClose = new ArrayList<LivingEntity>();
		_targetsNear = new ArrayList<LivingEntity>();
		_targetsFar = new ArrayList<LivingEntity>();
		_targetsAttack = new ArrayList<LivingEntity>();

		_warnedPlayers = new ArrayList<String>();
	}

	/**
	 * Returns false and does nothing else when the tick count equals the one seen on the previous
	 * call; otherwise it stores the new count, turns the squid's block to water if it is air, and
	 * returns true.
	 */
	public boolean evaluateExistance() {
		int currentTicksLived = _squid.getTicksLived();

		// Check if a positive number of ticks has passed since the last
		// iteration.
		if (currentTicksLived == _previousTicksLived) { return false; }

		// Store the previous number of ticks lived.
		_previousTicksLived = currentTicksLived;

		// Check if the Kraken is out of the water.
		Block b = getLocation().getBlock();
		// Only plain air triggers flooding; any other block the squid occupies is left as it is.
		if (b.getType() == Material.AIR) {
			attackFloodArea();
		}

		// A positive number of ticks have passed.
		return true;

	}

	/**
	 * Rebuilds every band from scratch. Example: a zombie 6 blocks away on X is inside the 8, 16
	 * and 24 boxes but not the 4 box, so it lands only in _targetsClose.
	 */
	public void acquireTargets() {
		_targetsHug.clear();
		_targetsClose.clear();
		_targetsNear.clear();
		_targetsFar.clear();
		_targetsAttack.clear();

		List<Entity> entsHug = _squid.getNearbyEntities(_distHug, _distHug, _distHug);
		List<Entity> entsClose = _squid.getNearbyEntities(_distClose, _distClose, _distClose);
		List<Entity> entsNear = _squid.getNearbyEntities(_distNear, _distNear, _distNear);
		List<Entity> entsFar = _squid.getNearbyEntities(_distFar, _distFar, _distFar);
		// Only the 24-block list is walked because its box contains every smaller box; the smaller
		// lists serve just for membership tests.
		for (Entity ent : entsFar) {
			// Squids are skipped, so the kraken never targets itself or other squids.
			if (ent != null && ent instanceof LivingEntity && !(ent instanceof Squid) && !ent.isDead()) {
				if (entsHug.contains(ent))
					_targetsHug.add((LivingEntity) ent);
				else if (entsClose.contains(ent))
					_targetsClose.add((LivingEntity) ent);
				else if (entsNear.contains(ent))
					_targetsNear.add((LivingEntity) ent);
				else
					_targetsFar.add((LivingEntity) ent);
				if (ent instanceof Player) {
					Player p = (Player) ent;

					GameMode g = p.getGameMode();

					// Creative players are never warned; any other player is warned once per
					// warned-list lifetime, and that first warning may also start rain, thunder
					// and a Spout sound, depending on config.
					if (!g.equals(GameMode.CREATIVE) && !_warnedPlayers.contains(p.getName())) {
						p.sendMessage(GlobalConfig.colorize(GlobalConfig._wrnmsg));
						_warnedPlayers.add(p.getName());
						if (GlobalConfig._rain) _world.setStorm(true);
						if (GlobalConfig._thunder) _world.setThundering(true);
						if (GlobalConfig._isSpoutEnabled) {
							SpoutPlayer sp = (SpoutPlayer) p;
							SpoutManager.getSoundManager().playSoundEffect(sp, SoundEffect.CAVE_LARGE_FEAR, getLocation(), 24, 100);
						}
					}
					// Play a sound. 10% to play.
					int soundDice = _rand.nextInt(100);
					// A roll below 10 out of 100 gives each nearby player a 10% sound chance per
					// cycle, whether or not they were just warned.
					if (soundDice < 10 && GlobalConfig._isSpoutEnabled) {
						SpoutPlayer sp = (SpoutPlayer) p;
						SpoutManager.getSoundManager().playSoundEffect(sp, SoundEffect.CAVE_LARGE_FEAR, getLocation(), 24, 100);
					}
				}
			}
		}

		// Targets only in the far band still make chooseTargets run, but it picks nothing, since
		// it reads only the three nearer bands.
		if (!_targetsHug.isEmpty() || !_targetsClose.isEmpty() || !_targetsNear.isEmpty() || !_targetsFar.isEmpty()) chooseTargets();

		// The check runs before the increment, so the first clear happens on the 2002nd call.
		if (_aicycles > 2000) {
			_aicycles = 0;
			_warnedPlayers.clear();
		}
		_aicycles++;
	}

	// Every target within near range: hug, close and near.
	private List<LivingEntity> targetsInReach() {
		// Hug targets come first, so chooseTargets' index-based fallback prefers the closest
		// entities.
		List<LivingEntity> combinedOrdered = new ArrayList<LivingEntity>();
		combinedOrdered.addAll(_targetsHug);
		combinedOrdered.addAll(_targetsClose);
		combinedOrdered.addAll(_targetsNear);
		return combinedOrdered;
	}

	/**
	 * Makes _numToAttack attempts; each rolls 0-99 and, below 20, tries a random reachable entity,
	 * otherwise the entity at index i if one exists. Chosen entities are never added twice, so a
	 * non-empty reach list yields 1 to 3 distinct targets.
	 */
	private void chooseTargets() {
		List<LivingEntity> combinedOrdered = targetsInReach();

		if (combinedOrdered.size() > 0) {
			for (int i = 0; i < _numToAttack; i++) {
				int chance = _rand.nextInt(100);
				int randomIndex = _rand.nextInt(combinedOrdered.size());
				// Example: reachable A and B, rolls 50, then 10 with random index 0, then 70:
				// attempt 0 adds A by index, attempt 1's random pick A is taken so it falls to
				// index 1 and adds B, and attempt 2 has i=2 past the end.
				if (chance < 20 && !_targetsAttack.contains(combinedOrdered.get(randomIndex))) {
					_targetsAttack.add(combinedOrdered.get(randomIndex));
				}
				else if (i < combinedOrdered.size() && !_targetsAttack.contains(combinedOrdered.get(i))) {
					_targetsAttack.add(combinedOrdered.get(i));
				}
			}
		}
	}

	/**
	 * Each chosen target is attacked only on a roll below 75. Hug targets get 70% grip explosion,
	 * 20% ink and 10% toss; close targets get 50% lash, 30% toss, 10% projectile and 10% ink.
	 */
	public void attackTargets() {
		_instance.sendConsoleMessage("--------------------", true);
		for (LivingEntity target : _targetsAttack) {
			int dice = _rand.nextInt(100);

			if (target == null || target.isDead() || dice >= 75) {
				_instance.sendConsoleMessage("Not Attacking Target: " + target, true);
				continue;
			}
			else {
				_instance.sendConsoleMessage("Attacking Target: " + target, true);
				// The attack list is drawn only from the three reach bands of the same
				// acquireTargets call, so each target matches one of these branches.
				if (_targetsHug.contains(target)) {
					dice = _rand.nextInt(100);
					if (dice < 70)
						attackGripExplosion(target);
					else if (dice < 90)
						attackInkSquirt(target);
					else
						attackToss();
				}
				else if (_targetsClose.contains(target)) {
					dice = _rand.nextInt(100);
					if (dice < 50)
						attackTentacleLash();
					else if (dice < 80)
						attackToss();
					else if (dice < 90) {
						attackProjectile(target);
					}
					else {
						attackInkSquirt(target);
					}

				}
				else if (_targetsNear.contains(target)) {
					// Near rolls: 0-39 projectile, 40-79 lash, 80-94 splash, 96-99 pull, and
					// exactly 95 falls through to toss.
					dice = _rand.nextInt(100);
					if (dice < 40) {
						attackProjectile(target);
					}
					else if (dice < 80)
						attackTentacleLash();
					else if (dice < 95)
						attackSplash();
					else if (dice > 95) {
						pullPlayer(target);
					}
					else
						attackToss();
				}
			}
		}
	}

	public void attackGripExplosion(LivingEntity ent) {
		_instance.sendConsoleMessage("Grip Attack!", true);
		// The power-5 explosion is centred on the squid, not the target, so it hits whatever
		// stands near the kraken.
		_world.createExplosion(_squid.getLocation(), 5);
		if (GlobalConfig._isSpoutEnabled && ent instanceof Player) {
			SpoutPlayer sp = (SpoutPlayer) ent;
			SpoutManager.getSoundManager().playSoundEffect(sp, SoundEffect.CAVE_MONSTER_ROAR, getLocation(), 24, 200);
		}
	}

	public void attackInkSquirt(LivingEntity ent) {
		_instance.sendConsoleMessage("Ink Squirt Attack!", true);
		// A puff of squid ink blocking vision.
		Location sloc = getLocation();
		Location eloc = ent.getLocation();
		// Direction is the whole-block offset from squid to target, and the 32-block limit ends
		// the smoke line there even if the target is farther.
		BlockIterator iter = new BlockIterator(getWorld(), sloc.toVector(), new Vector(eloc.getBlockX() - sloc.getBlockX(), eloc.getBlockY() - sloc.getBlockY(), eloc.getBlockZ() - sloc.getBlockZ()), 0D, 32);
		while (iter.hasNext()) {
			Location loc = iter.next().getLocation();
			// Smoke is played nine times per block, once for each data value 0 through 8.
			getWorld().playEffect(loc, Effect.SMOKE, 0);
			getWorld().playEffect(loc, Effect.SMOKE, 1);
			getWorld().playEffect(loc, Effect.SMOKE, 2);
			getWorld().playEffect(loc, Effect.SMOKE, 3);
			getWorld().playEffect(loc, Effect.SMOKE, 4);
			getWorld().playEffect(loc, Effect.SMOKE, 5);
			getWorld().playEffect(loc, Effect.SMOKE, 6);
			getWorld().playEffect(loc, Effect.SMOKE, 7);
			getWorld().playEffect(loc, Effect.SMOKE, 8);
		}
		// 120 ticks is 6 seconds (20 ticks is 1 second)
		ent.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 120, 5));
		if (ent instanceof Player) {
			Player player = (Player) ent;
			player.playSound(getLocation(), Sound.SLIME_ATTACK, 24, 200);
		}
	}

	public void attackTentacleLash() {
		_instance.sendConsoleMessage("Tentacle Lash Attack!", true);
		// Lash and toss ignore the chosen target and hit every entity in the three reach bands.
		for (LivingEntity ent : targetsInReach())
			ent.damage(_lashDamage);
	}

	public void attackToss() {
		_instance.sendConsoleMessage("Toss Attack!", true);
		for (LivingEntity ent : targetsInReach())
			ent.setVelocity(new Vector(0, 1, 0));
	}

	/**
	 * Only player targets get a fireball, spawned at the squid with velocity 10 along the unit
	 * vector toward the player; other targets produce only the log line.
	 */
	public void attackProjectile(LivingEntity ent) {
		if (ent instanceof Player) {
			Player p = (Player) ent;
			World w = ent.getWorld();
			Entity n = w.spawnEntity(_squid.getLocation(), EntityType.FIREBALL);

			Vector first = p.getLocation().toVector().subtract(_squid.getLocation().toVector()).normalize().multiply(10);

			n.setVelocity(first);
		}

		_instance.sendConsoleMessage("Projectile Attack!", true);

	}

	public void attackSplash() {
		_instance.sendConsoleMessage("Splash Attack!", true);
		for (LivingEntity ent : targetsInReach())
			ent.getLocation().getBlock().setType(Material.WATER);
	}

	public void attackFloodArea() {
		_instance.sendConsoleMessage("Flood Area Attack!", true);
		Block b = getLocation().getBlock();
		b.setType(Material.WATER);
	}

	public void pullPlayer(LivingEntity ent) {
		if (!GlobalConfig._enablepull) return;

		Location sloc = getLocation();
		Location eloc = ent.getLocation();

		if (ent instanceof Player) {
			Player p = ((Player) ent).getPlayer();

			if (eloc.distance(sloc) >= 100) {
				PlayerInventory pInv = p.getInventory();

				if (pInv.getArmorContents() == null) {

				}

				if (pInv.getHelmet().getType() == Material.DIAMOND_HELMET && pInv.getChestplate().getType() == Material.DIAMOND_CHESTPLATE && pInv.getLeggings().getType() == Material.DIAMOND_LEGGINGS && pInv.getBoots().getType() == Material.DIAMOND_BOOTS) {

				}

			}
		}
	}

	/**
	 * Damage comes off _health; the squid is hit for 1.0 and then set back to _maxHealth. Example:
	 * at 100, damage 30 leaves 70; a later 70 reaches zero, so the squid's health is set to 0
	 * while _health stays 70.
	 */
	public void takeDamage(double damage) {

		if (_health - damage <= 0) {
			_squid.setHealth(0.0);
		}
		else {
			_health -= damage;
			_squid.damage(1.0);
			_squid.setHealth(_maxHealth);
		}

	}

	public void onDeath() {

	}

	public boolean isDead() {
		return _squid.isDead();
	}

	public boolean inRange(Entity ent) {
		// True if the entity was in any of the four bands at the last acquireTargets call.
		return targetsInReach().contains(ent) || _targetsFar.contains(ent);
	}

	public LivingEntity getEntity() {
		return _squid;
	}

	public int getEntityId() {
		return _squidID;
	}

	public double getHealth() {
		return _health;
	}

	public double getMaxHealth() {
		return _maxHealth;
	}

	public Location getLocation() {
		return _squid.getLocation();
	}

	public World getWorld() {
		return _squid.getWorld();
	}

	public int getBlockX() {
		return _squid.getLocation().getBlockX();
	}

	public int getBlockY() {
		return _squid.getLocation().getBlockY();
	}

	public int getBlockZ() {
		return _squid.getLocation().getBlockZ();
	}

	public short getTypeID() {
		return _squid.getType().getTypeId();
	}

}
