/*
 * Bukkit plugin entry point: on enable it creates the tree listener, loads its locked-log data
 * from treedata.dat in the plugin data folder, and registers it for events; on disable it saves
 * that data.
 */
package me.norvafen.droptree;

import org.bukkit.plugin.java.JavaPlugin;

public class DropTree extends JavaPlugin {
	
	private boolean debug = false;
	/**
	 * Set in onEnable, so getInstance returns null before the plugin is enabled.
	 */
	private static DropTree _instance;
	TreeListener treeListener = new TreeListener();
	private String fileName = "treedata.dat";
	
    public void onLoad() {
    	
    }
 
    public void onDisable() {
    	treeListener.SaveToFile();
    }
 
    public void onEnable() {
    	_instance = this;
    	getLogger().info("Enabling........!");
    	
    	this.treeListener = new TreeListener();
    	this.treeListener.LoadFromFile(fileName);
    	getServer().getPluginManager().registerEvents(treeListener, this);
    }
    
    public static DropTree getInstance(){
    	return _instance;
    }
    
    /**
     * Prints only when debug is true, and nothing here changes debug.
     */
    public void printDebugLog(String text){
    	if(debug){
    		getLogger().info(text);
    	}
    }
}
