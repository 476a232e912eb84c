// Stand-in of the Bukkit 1.8.8 API, only the members that Tools calls; not the real API.
package org.bukkit;

public enum GameMode {
	CREATIVE
}
