// Stand-in of the Bukkit 1.8.8 API, only the members that Tools calls; not the real API.
package org.bukkit.command;

public abstract class Command {

	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

}
