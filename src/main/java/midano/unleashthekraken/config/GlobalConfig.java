/*
 * Holds plugin-wide settings in static fields that every class reads directly; they keep Java
 * defaults until something assigns them. Two check methods ask the plugin manager whether Spout or
 * MobHealth is enabled, and each both caches and returns the answer. colorize turns ampersand
 * codes into chat formatting.
 */
package midano.unleashthekraken.config;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class GlobalConfig
{
	public static long _listRefreshTime;
	public static long _effectRefreshTime;
	public static long _skinRefreshTime;
	public static long _aiRefreshTime;
	public static long _keepAliveTime;
	public static boolean _isDebugMode;
	public static boolean _thunder;
	public static boolean _rain;
	public static boolean _enablepull;
	public static boolean _showname;
	public static boolean _enablemobhealthshow;
	public static boolean _isSpoutEnabled = false;
	public static boolean isMobHealthEnabled = false;
	public static String _skinURL;
	public static String _wrnmsg;
	public static String _name;
	public static int _chance;
	public static int _arrowchance;
	public static int _maxKrakens;
	public static double _maxHealth;
	
	public static boolean checkForSpout()
	{
		// The assignment expression stores the lookup in the flag and also returns it, so callers
		// can test it inline.
		return _isSpoutEnabled = Bukkit.getServer().getPluginManager().isPluginEnabled("Spout");
	}
	
	public static boolean checkForMBH()
	{
		return isMobHealthEnabled = Bukkit.getServer().getPluginManager().isPluginEnabled("MobHealth");
	}
	
	public static String colorize(String s)
	{
		if (s == null)
		{
			return null;
		}
		// replaceAll takes a regex, but these patterns hold no special characters, so they match
		// literally; "&lHi" becomes the bold code followed by "Hi".
		s = s.replaceAll("&r", ChatColor.RESET + "");
		s = s.replaceAll("&l", ChatColor.BOLD + "");
		s = s.replaceAll("&m", ChatColor.STRIKETHROUGH + "");
		s = s.replaceAll("&o", ChatColor.ITALIC + "");
		s = s.replaceAll("&n", ChatColor.UNDERLINE + "");
		// Only lowercase hex digits after an ampersand become a section sign plus that digit; "&A"
		// or "&k" pass through unchanged.
		return s.replaceAll("&([0-9a-f])", "§$1");
	}
}
