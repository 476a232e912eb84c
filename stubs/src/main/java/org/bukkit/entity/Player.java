// Stand-in of the Bukkit 1.8.8 API, only the members that Tools calls; not the real API.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public interface Player extends CommandSender {

	boolean hasPermission(String name);

	Location getLocation();

	void setVelocity(Vector velocity);

	void setGameMode(GameMode mode);

	void playSound(Location location, Sound sound, float volume, float pitch);

	void kickPlayer(String message);

}
