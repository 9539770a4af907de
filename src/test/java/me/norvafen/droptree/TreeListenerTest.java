/*
 * Drives the stub server end to end: commands piped to standard input raise block events for the
 * plugin, and then block types are asserted. The block map is static, so blocks outlive each run.
 */
package me.norvafen.droptree;

import static org.bukkit.Material.*;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.bukkit.Server;
import org.bukkit.block.Block;
import org.junit.Test;

public class TreeListenerTest {

	static void run(String folder, String input) throws Exception {
		// main's Scanner reads System.in, so the input must be swapped in first; tokens come in
		// groups of action, x, y, z and material.
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		Server.main(new String[] { folder });
	}

	static void assertType(org.bukkit.Material type, int x, int y) {
		assertEquals(type, Block.at(x, y, 0).getType());
	}

	@Test
	public void fellsOnlyWithBareHandsOnALog() throws Exception {
		run("target/fell", "set 0 63 0 LOG set 0 64 0 LOG set 0 65 0 LOG_2 set 0 66 0 LEAVES set 1 66 0 LEAVES_2"
				+ " set 2 66 0 LEAVES set 2 67 0 LEAVES set 2 68 0 LEAVES"
				+ " set 3 65 0 LOG set 3 66 0 LOG set 9 64 0 LEAVES set 9 65 0 LOG"
				+ " break 3 65 0 IRON_AXE break 9 64 0 AIR break 0 64 0 AIR");
		assertType(LOG, 0, 63);
		assertType(AIR, 0, 65);
		assertType(AIR, 0, 66);
		assertType(AIR, 1, 66);
		assertType(LEAVES, 2, 68);
		assertType(AIR, 3, 65);
		assertType(LOG, 3, 66);
		assertType(LOG, 9, 65);
	}

	@Test
	public void placedLogStopsFallAcrossRestartUntilBroken() throws Exception {
		// Removes data left by earlier test runs.
		new File("target/placed/treedata.dat").delete();
		run("target/placed", "set 20 64 0 LOG place 20 65 0 LOG set 20 66 0 LOG break 20 64 0 AIR");
		assertType(LOG, 20, 65);
		assertType(LOG, 20, 66);
		run("target/placed", "set 20 64 0 LOG break 20 64 0 AIR");
		assertType(LOG, 20, 65);
		// Breaking the placed log, then setting a log there without a place event, lets the fall
		// happen again.
		run("target/placed", "break 20 65 0 AIR set 20 65 0 LOG set 20 64 0 LOG break 20 64 0 AIR");
		assertType(AIR, 20, 65);
		assertType(AIR, 20, 66);
	}
}
