// Stand-in of the Bukkit 1.8.8 API, only the members that Tools calls; not the real API.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {

	void registerEvents(Listener listener, Plugin plugin);

}
