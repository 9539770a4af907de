// Stand-in for Bukkit's Location.
package org.bukkit;

import java.io.Serializable;

public class Location implements Serializable {
	/**
	 * Int coordinates and no world; Bukkit's Location holds doubles and a world.
	 */
	public final int x, y, z;

	public Location(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public boolean equals(Object o) {
		return o instanceof Location && ((Location) o).x == x && ((Location) o).y == y && ((Location) o).z == z;
	}

	public int hashCode() {
		return (x * 31 + y) * 31 + z;
	}
}
