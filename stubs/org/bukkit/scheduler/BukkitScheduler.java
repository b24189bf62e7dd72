// Stand-in of the Bukkit API (Minecraft server, 1.6 era): only what this plug-in calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private static class Task {
		final JavaPlugin plugin;
		final Runnable task;
		final long period;
		long due;

		Task(JavaPlugin plugin, Runnable task, long due, long period) {
			this.plugin = plugin;
			this.task = task;
			this.due = due;
			this.period = period;
		}
	}

	private final List<Task> _tasks = new ArrayList<>();
	private long _tick;

	// Runs the task after delay ticks, then every period ticks; a period of 0 counts as 1.
	public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
		_tasks.add(new Task(plugin, task, _tick + Math.max(delay, 1), Math.max(period, 1)));
	}

	public void cancelTasks(JavaPlugin plugin) {
		_tasks.removeIf(t -> t.plugin == plugin);
	}

	public void tick() {
		_tick++;
		for (Task t : new ArrayList<>(_tasks)) {
			if (t.due > _tick || !_tasks.contains(t)) continue;
			t.due = _tick + t.period;
			t.task.run();
		}
	}
}
