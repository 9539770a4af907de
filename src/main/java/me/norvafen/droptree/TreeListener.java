/*
 * Fells a whole tree when a player with an empty main hand breaks a log, while logs placed by
 * players are remembered as locked locations and spared. Placing a log locks its location, and
 * breaking a locked block unlocks it instead of felling. The locked list is kept in a YAML file
 * whose path LoadFromFile sets, so LoadFromFile must run before SaveToFile, which the place and
 * break handlers call.
 */
package me.norvafen.droptree;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 *	Block listener that fells trees and keeps track of player-placed logs.
 */
public class TreeListener implements Listener, Serializable {

	private static final long serialVersionUID = 8137687281396644425L;

	/**
	 * Blocks already visited in the current felling; replaced at the start of each break event so
	 * one felling's visits don't stop the next.
	 */
	private LinkedList<Block> blocks = new LinkedList<Block>();
	
	/**
	 * will be saved and loaded 
	 * containing all the locations 
	 * that are not allowed to break 
	 */
	private ArrayList<Location> ignoreLocation = new ArrayList<Location>();
	
	/**
	 * Full path set by LoadFromFile; empty until then.
	 */
	private String treedataFile = "";
	
	@EventHandler
	public void OnPlayerDamageBlock(BlockDamageEvent event) {

		Player player = event.getPlayer();
		Block block = event.getBlock();
		ItemStack item = event.getItemInHand();
	}

	@EventHandler
	public void OnPlayerPlaceBlock(BlockPlaceEvent event) {
		
		Block block = event.getBlock();
		
		if(!isLog(block)){
			return;
		}
		
		Location loc = block.getLocation();
		
		if(!isLockedLocation(loc)){

			lockLocation(loc);
		}
		
		SaveToFile();
	}

	@EventHandler
	public void OnPlayerBreakBlock(BlockBreakEvent event) {
		
		blocks = new LinkedList<Block>();
		Block block = event.getBlock();
		Player player = event.getPlayer();
		
		Location loc = block.getLocation();
		
		// A locked block is unlocked and then breaks normally without felling, so a placed log
		// never starts a chop.
		if(isLockedLocation(loc)){
			unlockLocation(loc);
			return;
		}
		
		if(!isLog(block))
			return;
		
		// Felling needs an empty main hand; holding any item lets the log break as usual.
		if(!IsNotUsingAnyTools(player))
			return;
		
		DropTree.getInstance().printDebugLog("Log was broken: "+ block.toString());
		
		// The search starts upward; only blocks reached from the broken log are broken here.
		BreakNextBlock(block, BlockFace.UP, 0);
		
		SaveToFile();
	}
	
	/**
	 * Depth-first search from startBlock toward face, where leaves counts the leaf blocks passed
	 * on the current path. Each accepted block is searched from before it is broken.
	 */
	private void BreakNextBlock(Block startBlock, BlockFace face, int leaves){
		
		if(startBlock == null)
			return;
		
		Block nextBlock = startBlock.getRelative(face);
		
		DropTree.getInstance().printDebugLog("Checking next: "+ nextBlock.toString());
		// Logs are followed only before any leaf on the path, and leaves only while fewer than
		// four were passed. Example: after log, leaf, leaf, leaves is 2, so another leaf is taken
		// but a log is rejected, which keeps a neighbouring trunk behind the canopy.
		if(!(isLog(nextBlock) && leaves == 0) && !(isLeaves(nextBlock) && leaves < 4)){
			
			DropTree.getInstance().printDebugLog("Is not log or leaves of this tree - abort: "+ startBlock.toString());
			return;
		}
		// Stops endless recursion between neighbouring blocks.
		if(blocks.contains(nextBlock)){
			
			DropTree.getInstance().printDebugLog("Is already in the check list - abort: "+ startBlock.toString());
			return;
		}
		
		if(isLockedLocation(nextBlock.getLocation())){
			
			DropTree.getInstance().printDebugLog("Is locked and not allowed to get broken - abort: "+ startBlock.toString());
			return;
		}
		
		blocks.add(nextBlock);
		
		if(isLeaves(nextBlock))
			leaves++;
		
		BreakNextBlock(nextBlock, BlockFace.UP, leaves);
		
		// Never turns straight back horizontally, and DOWN is never searched, so nothing below the
		// start is reached.
		if(face != BlockFace.SOUTH)
			BreakNextBlock(nextBlock, BlockFace.NORTH, leaves);
		
		if(face != BlockFace.NORTH)
			BreakNextBlock(nextBlock, BlockFace.SOUTH, leaves);
		
		if(face != BlockFace.EAST)
			BreakNextBlock(nextBlock, BlockFace.WEST, leaves);
		
		if(face != BlockFace.WEST)
			BreakNextBlock(nextBlock, BlockFace.EAST, leaves);
		
		
		// Drops its items as if mined.
		nextBlock.breakNaturally();
		
		DropTree.getInstance().printDebugLog("Next log found: "+ nextBlock.toString());
		
	}
	
	boolean isLog(Block block){
		
		if(block.getType().equals(Material.LOG) || block.getType().equals(Material.LOG_2)){
			
			return true;
		}
		
		return false;
	}
	
	boolean isLeaves(Block block){
		
		if(block.getType().equals(Material.LEAVES) || block.getType().equals(Material.LEAVES_2)){
			
			return true;
		}
		
		return false;
	}
	
	/**
	 * Duplicates are skipped so each location appears once.
	 */
	void lockLocation(Location loc){
		
		if(!ignoreLocation.contains(loc)){
			ignoreLocation.add(loc);
		}
	}
	
	void unlockLocation(Location loc){
		if(ignoreLocation.contains(loc)){
			ignoreLocation.remove(loc);
		}
	}
	
	boolean isLockedLocation(Location loc){
		
		return ignoreLocation.contains(loc);
	}

	@SuppressWarnings("deprecation")
	boolean IsNotUsingAnyTools(Player ply){
		
		PlayerInventory inv = ply.getInventory();
		// True only for an empty main hand; any held item, tool or not, gives false.
		if(inv.getItemInMainHand().getType() == Material.AIR)	{
			return true;
		}
		
		return false;
	}
	
	public void SaveToFile(){

		DropTree.getInstance().printDebugLog("Saving... "+ignoreLocation.size()+" entries found");
		
		// Reads the existing file first so its other keys are kept and only treedata is replaced.
		FileConfiguration fg = YamlConfiguration.loadConfiguration(new File(treedataFile));
				
		fg.set("treedata", ignoreLocation);
		
		try {
			//write to file
			fg.save(treedataFile);
		} catch (IOException e) {
			// A failed write is only printed; the list in memory is unchanged.
			e.printStackTrace();
		}
	}
	
	@SuppressWarnings("unchecked")
	public void LoadFromFile(String filepath){
		
		// Example: treedata.dat resolves to the data folder, then File.separator, then that name.
		this.treedataFile = DropTree.getInstance().getDataFolder() + File.separator + filepath;
		FileConfiguration fg = YamlConfiguration.loadConfiguration(new File(treedataFile));
		DropTree.getInstance().printDebugLog(fg.getCurrentPath());
		// Unchecked cast of the list of Locations that the YAML configuration deserialises.
		ignoreLocation = (ArrayList<Location>)fg.get("treedata"); 
		// no saved data yet (e.g. first start)
		if(ignoreLocation == null)
			ignoreLocation = new ArrayList<Location>();
		DropTree.getInstance().printDebugLog("Loaded "+ignoreLocation.size()+" entries found.");
	}
        
}
