// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
	/**
	 * Only six constants, unlike Bukkit's full list.
	 */
	AIR, IRON_AXE, LOG, LOG_2, LEAVES, LEAVES_2
}
