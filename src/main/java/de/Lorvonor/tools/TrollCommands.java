/*
 * Handles every form of the tools command for players, choosing a branch first by argument count
 * and then by the first argument, compared without regard to case. Every action except dev is
 * gated by its own permission node. Actions on another player look up an online target by name and
 * then act on it: a knockback push, an imitation anticheat message, a kick, a flood of blank chat
 * lines or a freeze flag. The only state kept between calls is the freeze list, the static
 * Utils.MoveList, which freeze on adds to and freeze off clears. This class keeps no fields of its
 * own.
 */
package de.Lorvonor.tools;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Stateless executor; Main creates one instance and binds it to the tools command at startup.
 */
public class TrollCommands implements CommandExecutor {

	/**
	 * args holds the words after the command label. label is never read, so any alias of the
	 * command behaves the same, and matching relies on cmd.getName() instead.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The cast below would throw a ClassCastException for console or command-block senders, so
		// they get a message and stop here.
		if(!(sender instanceof Player)) {
			sender.sendMessage("§a§lTools §7| §cOnly players can use this command.");
			return true;
		}
		Player p = (Player)sender;
		// Only the tools command is handled; any other command routed to this executor falls
		// through to the final return with no reply.
		if(cmd.getName().equalsIgnoreCase("tools")) {
			// Branches by argument count: 0 shows help, 1 runs actions on the sender, 2 runs
			// actions on a named player, and 3 handles freeze on or off. Any other count, such as
			// four words, does nothing.
			if(args.length == 0) {
				// Without tools.allow the bare command does nothing at all, not even an error
				// message.
				if(p.hasPermission("tools.allow")) {
			        // Plays the level-up sound at the sender's own location, with volume 1 and
			        // pitch 1, as the help opens.
			        p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
					// The header rule, title and footer rule frame a plain-text list of usage
					// forms. The list does not drive the dispatch below, and the short aliases gm,
					// ac, aack, fk and cc are handled there but not listed.
					p.sendMessage("§a§l--§c§l--§a§l--§c§l--§a§l--§c§l--§a§l--§c§l--§a§l--§c§l--§a§l--§c§l--§a§l--§c§l--§a§l--§c§l--§a§l--§c§l--");
					p.sendMessage("§2§l- - - - - - - - - §a§lTools §2§l- - - - - - - - -");
					p.sendMessage("§a§l--§c§l--§a§l--§c§l--§a§l--§c§l--§a§l--§c§l--§a§l--§c§l--§a§l--§c§l--§a§l--§c§l--§a§l--§c§l--§a§l--§c§l--");
					p.sendMessage("§6/§aTools §6Gamemode");
					p.sendMessage("§6/§aTools §6Push <Player>");
					p.sendMessage("§6/§aTools §6Freeze on <Player>");
					p.sendMessage("§6/§aTools §6Freeze off <Player>");
					p.sendMessage("§6/§aTools §6AntiCheat <Player>");
					p.sendMessage("§6/§aTools §6AACKick <Player>");
					p.sendMessage("§6/§aTools §6Fakekick <Player>");
					p.sendMessage("§6/§aTools §6Chatclear <Player>");
					p.sendMessage("§6/§aTools §6Dev");
					p.sendMessage("§a§l--§c§l--§a§l--§c§l--§a§l--§c§l--§a§l--§c§l--§a§l--§c§l--§a§l--§c§l--§a§l--§c§l--§a§l--§c§l--§a§l--§c§l--");
					
				}
			}else if(args.length == 1) {
				// dev is the only subcommand with no permission check.
				if(args[0].equalsIgnoreCase("dev")) {
					p.sendMessage("§3Plugin developed by §aBramblefox §3c:");
				}else if(args[0].equalsIgnoreCase("gamemode")) {
					// Always sets CREATIVE rather than toggling, so running it again while already
					// in creative only repeats the message. gm below is an identical alias with
					// the same tools.gm node.
					if(p.hasPermission("tools.gm")) {
						p.setGameMode(GameMode.CREATIVE);
						p.sendMessage("§l§a§lTools §7| §3Your gamemode has been changed.");
					}
				}else if(args[0].equalsIgnoreCase("gm")) {
					if(p.hasPermission("tools.gm")) {
						p.setGameMode(GameMode.CREATIVE);
						p.sendMessage("§l§a§lTools §7| §3Your gamemode has been changed.");
					}
				}
			}else if(args.length == 2) {	
				if(args[0].equalsIgnoreCase("push")) {
					if(p.hasPermission("tools.push")) {
						Player target = Bukkit.getPlayer(args[1]);
						// Bukkit.getPlayer returns null when no online player matches the name.
						// Every targeted branch below repeats this null check and early return
						// before touching the target.
						if(target == null) {
							p.sendMessage("§l§a§lTools §7| §3The player §c" + args[1] + "§3 is not online.");
							return true;
						}
						// getDirection is the unit vector the target is facing, so multiplying by
						// -1 pushes them the opposite way with a velocity of length 1. For
						// example, facing along +Z on level ground gives direction (0, 0, 1) and
						// velocity (0, 0, -1). Looking straight down gives direction (0, -1, 0),
						// so the push becomes (0, 1, 0) and lifts them upward instead.
						target.setVelocity(target.getLocation().getDirection().multiply(-1));
						p.sendMessage("§l§a§lTools §7| §3The player §c" + target.getName() + "§3 got knockback.");
					}
				}else if(args[0].equalsIgnoreCase("anticheat")) {
					// anticheat and ac share the tools.ac node and send the same imitation notice.
					// Nothing else about the target changes.
					if(p.hasPermission("tools.ac")) {
						Player target = Bukkit.getPlayer(args[1]);
						if(target == null) {
							p.sendMessage("§l§a§lTools §7| §3The player §c" + args[1] + "§3 is not online.");
							return true;
						}
						// Only the target sees this notice; the sender gets a separate
						// confirmation line.
						target.sendMessage("§6[AAC]> §cPlease deactivate your hackclient!");
						p.sendMessage("§l§a§lTools §7| §3The player §c" + target.getName() + "§3 has received a fake-warning");
					}
				}else if(args[0].equalsIgnoreCase("ac")) {
					if(p.hasPermission("tools.ac")) {
						Player target = Bukkit.getPlayer(args[1]);
						if(target == null) {
							p.sendMessage("§l§a§lTools §7| §3The player §c" + args[1] + "§3 is not online.");
							return true;
						}
						target.sendMessage("§6[AAC]> §cPlease deactivate your hackclient!");
						p.sendMessage("§l§a§lTools §7| §3The player §c" + target.getName() + "§3 has received a fake-warning");

					}
				}else if(args[0].equalsIgnoreCase("aackick")) {
					// aackick and aack both need tools.aackick. Their kick reasons differ only by
					// the trailing period.
					if(p.hasPermission("tools.aackick")) {
						Player target = Bukkit.getPlayer(args[1]);
						if(target == null) {
							p.sendMessage("§l§a§lTools §7| §3The player §c" + args[1] + "§3 is not online.");
							return true;
						}
						// kickPlayer disconnects the target and shows this text as the reason on
						// their screen. The confirmation after it still uses target.getName().
						target.kickPlayer("§6[AAC]> Pleace deactivate your hackclient.");
						p.sendMessage("§l§a§lTools §7| §3The player §c" + target.getName() + "§c has been kicked.");
					}
				}else if(args[0].equalsIgnoreCase("aack")) {
					if(p.hasPermission("tools.aackick")) {
						Player target = Bukkit.getPlayer(args[1]);
						if(target == null) {
							p.sendMessage("§l§a§lTools §7| §3The player §c" + args[1] + "§3 is not online.");
							return true;
						}
						target.kickPlayer("§6[AAC]> Pleace deactivate your hackclient");
						p.sendMessage("§l§a§lTools §7| §3The player §c" + target.getName() + "§c has been kicked.");
					}
				}else if(args[0].equalsIgnoreCase("fakekick")) {
					// fakekick and fk need tools.fakekick. They kick with a reason of just a white
					// "Disconnected", with no prefix naming the tool.
					if(p.hasPermission("tools.fakekick")) {
						Player target = Bukkit.getPlayer(args[1]);
						if(target == null) {
							p.sendMessage("§l§a§lTools §7| §3The player §c" + args[1] + "§3 is not online.");
							return true;
						}
						target.kickPlayer("§fDisconnected");
						p.sendMessage("§l§a§lTools §7| §3The player §c" + target.getName() + "§c has been kicked.");
					}
				}else if(args[0].equalsIgnoreCase("fk")) {
					if(p.hasPermission("tools.fakekick")) {
						Player target = Bukkit.getPlayer(args[1]);
						if(target == null) {
							p.sendMessage("§l§a§lTools §7| §3The player §c" + args[1] + "§3 is not online.");
							return true;
						}
						target.kickPlayer("§fDisconnected");
						p.sendMessage("§l§a§lTools §7| §3The player §c" + target.getName() + "§c has been kicked.");
					}
				}else if(args[0].equalsIgnoreCase("chatclear")) {
					// chatclear and cc both need tools.chatclear. Only the named target's chat is
					// flooded, not the whole server's.
					if(p.hasPermission("tools.chatclear")) {
						Player target = Bukkit.getPlayer(args[1]);
						if(target == null) {
							p.sendMessage("§l§a§lTools §7| §3The player §c" + args[1] + "§3 is not online.");
							return true;
						}
						// Each message is only the gray color code, which shows as an empty line,
						// so the repeated sends push the target's earlier chat out of view. This
						// branch sends 132 such lines and the cc branch sends 133.
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						// The confirmation comes after all the blank lines. If the sender targets
						// themselves, it therefore stays visible at the bottom of their chat.
						p.sendMessage("§l§a§lTools §7| §3The chat of §c" + target.getName() + "§3 was cleaned up.");
					}
				}else if(args[0].equalsIgnoreCase("cc")) {
					// Alias of chatclear with the same permission and effect.
					if(p.hasPermission("tools.chatclear")) {
						Player target = Bukkit.getPlayer(args[1]);
						if(target == null) {
							p.sendMessage("§l§a§lTools §7| §3The player §c" + args[1] + "§3 is not online.");
							return true;
						}
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						target.sendMessage("§7");
						p.sendMessage("§l§a§lTools §7| §3The chat of §c" + target.getName() + "§3 was cleaned up.");
					}
				}
			}else if(args.length == 3) {
			// With three arguments only freeze is recognised. args[1] selects on or off and
			// args[2] names the target, so freeze followed by any other middle word does nothing.
			if(args[0].equalsIgnoreCase("freeze")) {
				if(args[1].equalsIgnoreCase("on")) {
					// The permission is checked only after on or off is matched, and a missing
					// permission ends silently, as in the other branches.
					if(p.hasPermission("tools.freeze")) {
						// The target name comes from args[2] here, unlike the two-argument
						// branches, which read args[1].
						Player target = Bukkit.getPlayer(args[2]);
						if(target == null) {
							p.sendMessage("§l§a§lTools §7| §3The player §c" + args[2] + "§3 is not online.");
							return true;
						}
						// Adding the same player twice stores two entries. Freeze off removes every
						// entry of the player, so one freeze off frees them.
						Utils.MoveList.add(target);
						p.sendMessage("§a§lTools §7| §c" + target.getName() + "§3 is now frozen§3!");
					}
				}else if(args[1].equalsIgnoreCase("off")) {
					if(p.hasPermission("tools.freeze")) {
						Player target = Bukkit.getPlayer(args[2]);
						if(target == null) {
							p.sendMessage("§l§a§lTools §7| §3The player §c" + args[2] + "§3 is not online.");
							return true;
						}
						// removeIf drops every entry equal to the target, so it also undoes
						// repeated freeze on calls. For a player who was never frozen the list is
						// unchanged, but the sender is still told they are no longer frozen.
						Utils.MoveList.removeIf(target::equals);
						p.sendMessage("§a§lTools §7| §c" + target.getName() + "§3 is no longer frozen!");
					}
				}
			}
			}
		}
		// Every path that did not return early ends here with true, including permission failures
		// and unmatched subcommands. Returning false would make Bukkit print the command's usage
		// text.
		return true;
	}

}
