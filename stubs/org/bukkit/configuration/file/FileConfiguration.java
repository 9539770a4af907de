// Stand-in for Bukkit's FileConfiguration, saved by Java serialization.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public class FileConfiguration {
	HashMap<String, Object> values = new HashMap<String, Object>();

	/**
	 * Paths are flat keys here; Bukkit splits dotted paths into nested sections.
	 */
	public Object get(String path) {
		return values.get(path);
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public String getCurrentPath() {
		return "";
	}

	public void save(String file) throws IOException {
		new File(file).getAbsoluteFile().getParentFile().mkdirs();
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
			out.writeObject(values);
		}
	}
}
