// Stand-in of the Bukkit API (Minecraft server, 1.6 era): only what this plug-in calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private record Handler(Listener listener, Method method) {
	}

	private final Map<String, JavaPlugin> _plugins = new LinkedHashMap<>();
	private final List<Handler> _handlers = new ArrayList<>();

	public void enablePlugin(JavaPlugin plugin) {
		_plugins.put(plugin.getName(), plugin);
		plugin.setEnabled(true);
		plugin.onEnable();
	}

	public void disablePlugins() {
		for (JavaPlugin plugin : _plugins.values()) {
			if (!plugin.isEnabled()) continue;
			plugin.setEnabled(false);
			plugin.onDisable();
		}
	}

	public boolean isPluginEnabled(String name) {
		JavaPlugin plugin = _plugins.get(name);
		return plugin != null && plugin.isEnabled();
	}

	public JavaPlugin getPlugin(String name) {
		return _plugins.get(name);
	}

	// As the real server does, refuses a handler whose event class has no static getHandlerList().
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// The plugin argument is ignored, and handlers later run in registration order rather than
		// by priority.
		for (Method method : listener.getClass().getMethods()) {
			if (!method.isAnnotationPresent(EventHandler.class)) continue;
			Class<?> type = method.getParameterTypes()[0];
			if (!hasHandlerList(type)) throw new IllegalStateException("Unable to find handler list for event " + type.getName());
			_handlers.add(new Handler(listener, method));
		}
	}

	private static boolean hasHandlerList(Class<?> type) {
		for (; type != null && type != Event.class; type = type.getSuperclass()) {
			try {
				type.getDeclaredMethod("getHandlerList");
				return true;
			}
			catch (NoSuchMethodException e) {
			}
		}
		return false;
	}

	public void callEvent(Event event) {
		for (Handler handler : new ArrayList<>(_handlers)) {
			if (!handler.method.getParameterTypes()[0].isInstance(event)) continue;
			try {
				handler.method.invoke(handler.listener, event);
			}
			catch (InvocationTargetException e) {
				// Rethrows and skips the remaining handlers; Bukkit logs the handler's exception
				// and goes on with the next one.
				throw new RuntimeException("Could not pass " + event.getClass().getSimpleName(), e.getCause());
			}
			catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
