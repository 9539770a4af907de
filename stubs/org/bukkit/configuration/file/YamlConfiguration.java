// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.HashMap;

public class YamlConfiguration extends FileConfiguration {
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists())
			try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
				// Reads Java serialization, not YAML.
				config.values = (HashMap<String, Object>) in.readObject();
			} catch (Exception e) {
				e.printStackTrace();
			}
		return config;
	}
}
