package de.Lorvonor.tools;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class TrollListner implements Listener {

	// A player listed in Utils.MoveList is frozen: each of their moves is cancelled.
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		if(Utils.MoveList.contains(e.getPlayer())) {
			e.setCancelled(true);
		}
	}

}
