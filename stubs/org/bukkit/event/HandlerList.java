// Stand-in of the Bukkit API (Minecraft server, 1.6 era): only what this plug-in calls.
// The stand-in server keeps the handlers itself; it only asks that each event class has a static getHandlerList().
package org.bukkit.event;

public class HandlerList {
}
