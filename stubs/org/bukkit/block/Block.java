// Stand-in for Bukkit's Block; its static map is the one world.
package org.bukkit.block;

import java.util.HashMap;
import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
	private static final HashMap<Location, Block> world = new HashMap<Location, Block>();
	private final Location loc;
	private Material type = Material.AIR;

	private Block(Location loc) {
		this.loc = loc;
	}

	public static Block at(int x, int y, int z) {
		return world.computeIfAbsent(new Location(x, y, z), Block::new);
	}

	public Location getLocation() {
		return loc;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public Block getRelative(BlockFace face) {
		return at(loc.x + face.x, loc.y + face.y, loc.z + face.z);
	}

	/**
	 * Prints instead of dropping items and returns void; Bukkit's breakNaturally drops items and
	 * returns a boolean.
	 */
	public void breakNaturally() {
		System.out.println("Dropped " + this);
		type = Material.AIR;
	}

	public String toString() {
		return type + " at " + loc.x + "," + loc.y + "," + loc.z;
	}
}
