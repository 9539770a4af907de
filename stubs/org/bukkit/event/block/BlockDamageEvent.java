// Stand-in for Bukkit's BlockDamageEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * Lacks Bukkit's cancellation and instant-break flag.
 */
public class BlockDamageEvent extends BlockEvent {
	public BlockDamageEvent(Block block, Player player) {
		super(block, player);
	}
}
