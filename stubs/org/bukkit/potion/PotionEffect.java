// Stand-in of the Bukkit API (Minecraft server, 1.6 era): only what this plug-in calls.
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType _type;
	private final int _duration, _amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		_type = type;
		_duration = duration;
		_amplifier = amplifier;
	}

	@Override
	public String toString() {
		return _type + " " + _amplifier + " for " + _duration + " ticks";
	}
}
