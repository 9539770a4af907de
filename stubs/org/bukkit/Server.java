// Stand-in for a Bukkit server: loads plugin.yml's main class, then acts out input lines.
package org.bukkit;

import java.io.File;
import java.util.Scanner;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit's Server is an interface with no main.
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void main(String[] args) throws Exception {
		Scanner yml = new Scanner(Server.class.getResourceAsStream("/plugin.yml"));
		yml.findWithinHorizon("main:\\s*(\\S+)", 0);
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.match().group(1)).getDeclaredConstructor().newInstance();
		Server server = new Server();
		PluginManager pm = server.getPluginManager();
		Player player = new Player();
		plugin.init(server, new File(args[0]));
		plugin.onLoad();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNext()) {
			String action = in.next();
			Block block = Block.at(in.nextInt(), in.nextInt(), in.nextInt());
			Material material = Material.valueOf(in.next());
			if (action.equals("break")) {
				player.getInventory().setItemInMainHand(new ItemStack(material));
				pm.callEvent(new BlockDamageEvent(block, player));
				pm.callEvent(new BlockBreakEvent(block, player));
				// Always clears the block, since stub events cannot be cancelled; Bukkit keeps a
				// block whose break event is cancelled.
				block.breakNaturally();
				continue;
			}
			block.setType(material);
			if (action.equals("place"))
				pm.callEvent(new BlockPlaceEvent(block, player));
		}
		plugin.onDisable();
	}
}
