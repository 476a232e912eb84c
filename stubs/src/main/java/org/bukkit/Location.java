// Stand-in of the Bukkit 1.8.8 API, only the members that Tools calls; not the real API.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {

	final double x, y, z;
	final float yaw, pitch;

	Location(double x, double y, double z, float yaw, float pitch) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public Vector getDirection() {
		double yaw = Math.toRadians(this.yaw), pitch = Math.toRadians(this.pitch);
		return new Vector(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

}
