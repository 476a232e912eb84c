/*
 * Holds two public static collections; TrollCommands adds frozen players to MoveList and removes
 * them.
 */
package de.Lorvonor.tools;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.entity.Player;

public class Utils {
	
	public static HashMap<Player, Boolean> vanish = new HashMap<>();
	public static ArrayList<Player> MoveList = new ArrayList<Player>();

}
