// Stand-in of the Bukkit 1.8.8 API, only the members that Tools calls; not the real API.
package org.bukkit.command;

public final class PluginCommand extends Command {

	private CommandExecutor executor;

	// Public for the console server; the real constructor is protected and also takes the owning plugin.
	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

}
