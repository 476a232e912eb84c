// Stand-in of the Bukkit 1.8.8 API, only the members that Tools calls; not the real API.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	static ConsoleServer server;

	private Bukkit() {
	}

	public static ConsoleCommandSender getConsoleSender() {
		return server.console;
	}

	public static PluginManager getPluginManager() {
		return server;
	}

	public static Player getPlayer(String name) {
		return server.players.get(name.toLowerCase());
	}

	public static PluginCommand getPluginCommand(String name) {
		return server.commands.get(name.toLowerCase());
	}

}
