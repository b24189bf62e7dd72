// Stand-in of the Bukkit API (Minecraft server, 1.6 era): only what this plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

// Top-level keys of a YAML file; the getters convert as Bukkit's do, and a missing key gives its default.
public class FileConfiguration {
	private final Map<String, Object> _values = new LinkedHashMap<>();
	private final Map<String, Object> _defaults = new LinkedHashMap<>();

	public class Options {
		public Options copyDefaults(boolean copy) {
			if (copy) _defaults.forEach(_values::putIfAbsent);
			return this;
		}
	}

	public void load(File file) throws IOException {
		// A missing file leaves the values empty; Bukkit's load(File) throws FileNotFoundException
		// instead.
		if (!file.exists()) return;
		Map<String, Object> values = new Yaml().load(Files.readString(file.toPath()));
		if (values != null) _values.putAll(values);
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml(options).dump(_values));
	}

	public void addDefault(String path, Object value) {
		_defaults.put(path, value);
	}

	public Options options() {
		return new Options();
	}

	private Object get(String path) {
		return _values.containsKey(path) ? _values.get(path) : _defaults.get(path);
	}

	public long getLong(String path) {
		return get(path) instanceof Number n ? n.longValue() : 0;
	}

	public int getInt(String path) {
		return get(path) instanceof Number n ? n.intValue() : 0;
	}

	public double getDouble(String path) {
		return get(path) instanceof Number n ? n.doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return get(path) instanceof Boolean b && b;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List<?> values)
			for (Object value : values) list.add(String.valueOf(value));
		return list;
	}
}
