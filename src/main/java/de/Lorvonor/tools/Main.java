/*
 * Starts the plugin: logs two console lines, binds the tools command to TrollCommands and
 * registers TrollListner as an event listener owned by this plugin.
 */
package de.Lorvonor.tools;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public void onEnable() {
		Bukkit.getConsoleSender().sendMessage("§aTools §7| §aThe plugin has been loaded.");
		Bukkit.getConsoleSender().sendMessage("§aTools §7| §9Plugin developed by Bramblefox.");

		getCommand("tools").setExecutor(new TrollCommands());
		Bukkit.getPluginManager().registerEvents(new TrollListner(), this);
		
	}
	
	

}
