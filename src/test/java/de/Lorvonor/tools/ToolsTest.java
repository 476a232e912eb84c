/*
 * Checks the /tools command and the move listener end to end by feeding console lines to the
 * console server and comparing what it prints. Each test gets a fresh server with the plugin
 * loaded, and type clears the buffer before it feeds its lines, so each assertion sees only its
 * own output. Players join with the permission nodes listed after their name. Players who joined
 * earlier in a test stay online across later type calls in that test, unless they were kicked.
 */
package de.Lorvonor.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.ConsoleServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Loads the plugin from target/classes, with its own plugin.yml, into the console stand-in server and types
 * lines there as the players would.
 */
class ToolsTest {

	/**
	 * Holds everything the server prints, encoded as UTF-8 so the § colour codes survive the round
	 * trip.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private ConsoleServer server;

	@BeforeEach
	void load() throws Exception {
		server = new ConsoleServer(new PrintStream(out, true, "UTF-8"));
		// Reads plugin.yml and the classes from target/classes, so the plugin must be compiled
		// there before the tests run.
		server.load(new File("target/classes"));
	}

	/** Types the lines and returns what the server printed for them. */
	private List<String> type(String... lines) throws Exception {
		// Drops earlier output, including the load greeting, so only these lines' output is
		// returned.
		out.reset();
		for(String line : lines) {
			server.line(line);
		}
		String printed = out.toString("UTF-8");
		// An empty buffer gives an empty list, because splitting an empty string would yield one
		// empty element instead.
		return printed.isEmpty() ? Collections.emptyList() : Arrays.asList(printed.split("\n"));
	}

	@Test
	void loadingGreetsDeclaresToolsAndDevCreditsAnyone() throws Exception {
		// Reads the buffer directly, since the greeting was printed by load before any type call
		// cleared it.
		assertEquals("§aTools §7| §aThe plugin has been loaded.\n§aTools §7| §9Plugin developed by Bramblefox.\n", out.toString("UTF-8"));
		// The upper-case label and argument still reach dev, and a player with no nodes still gets
		// the credit.
		assertEquals(Arrays.asList("[Ann] §3Plugin developed by §aBramblefox §3c:"), type("join Ann", "Ann /TOOLS DEV"));
		// The console sender is refused.
		assertEquals(Arrays.asList("§a§lTools §7| §cOnly players can use this command."), type("console /tools dev"));
	}

	@Test
	void helpListWithSoundOnlyForToolsAllow() throws Exception {
		List<String> lines = type("join Ann tools.allow", "join Bob", "Ann /tools", "Bob /tools");
		// One sound line plus thirteen help lines for Ann. Bob lacks tools.allow and gets nothing.
		assertEquals(14, lines.size());
		assertEquals("[Ann] sound LEVEL_UP", lines.get(0));
		assertEquals("[Ann] §2§l- - - - - - - - - §a§lTools §2§l- - - - - - - - -", lines.get(2));
		assertEquals("[Ann] §6/§aTools §6Gamemode", lines.get(4));
		assertEquals("[Ann] §6/§aTools §6Dev", lines.get(12));
	}

	@Test
	void gamemodeAndGmMakeTheSenderCreative() throws Exception {
		// Game mode changes print without the [name] prefix because they are not chat messages.
		List<String> done = Arrays.asList("Ann gamemode CREATIVE", "[Ann] §l§a§lTools §7| §3Your gamemode has been changed.");
		assertEquals(done, type("join Ann tools.gm", "Ann /tools gamemode"));
		assertEquals(done, type("Ann /tools GM"));
	}

	@Test
	void pushSendsTheTargetAgainstItsView() throws Exception {
		String done = "[Ann] §l§a§lTools §7| §3The player §cBob§3 got knockback.";
		// Yaw 180 and pitch 0 give the view direction (0, 0, -1), and the expected velocity is (0,
		// 0, 1), the opposite way. The lower-case name bob still finds Bob.
		assertEquals(Arrays.asList("Bob at 0 0 0 180 0", "Bob velocity 0 0 1", done),
				type("join Ann tools.push", "join Bob", "move Bob 0 0 0 180 0", "Ann /tools push bob"));
		// Pitch 90 gives the direction (0, -1, ~6e-17), which rounds to the velocity 0 1 0.
		assertEquals(Arrays.asList("Bob at 0 0 0 0 90", "Bob velocity 0 1 0", done), type("move Bob 0 0 0 0 90", "Ann /tools push Bob"));
		assertEquals(Arrays.asList("[Ann] §l§a§lTools §7| §3The player §cZed§3 is not online."), type("Ann /tools push Zed"));
	}

	@Test
	void anticheatAndAcWarnOnlyTheTarget() throws Exception {
		List<String> done = Arrays.asList("[Bob] §6[AAC]> §cPlease deactivate your hackclient!",
				"[Ann] §l§a§lTools §7| §3The player §cBob§3 has received a fake-warning");
		assertEquals(done, type("join Ann tools.ac", "join Bob", "Ann /tools anticheat Bob"));
		assertEquals(done, type("Ann /tools ac Bob"));
	}

	@Test
	void aackickAndAackKickTheTargetWithTheAacText() throws Exception {
		String done = "[Ann] §l§a§lTools §7| §3The player §cBob§c has been kicked.";
		// The long form's kick text ends with a full stop and the short form's does not. Bob must
		// join again because the kick took him offline.
		assertEquals(Arrays.asList("Bob kicked: §6[AAC]> Pleace deactivate your hackclient.", done),
				type("join Ann tools.aackick", "join Bob", "Ann /tools aackick Bob"));
		assertEquals(Arrays.asList("Bob kicked: §6[AAC]> Pleace deactivate your hackclient", done), type("join Bob", "Ann /tools aack Bob"));
	}

	@Test
	void fakekickAndFkKickTheTargetAsDisconnected() throws Exception {
		List<String> done = Arrays.asList("Bob kicked: §fDisconnected", "[Ann] §l§a§lTools §7| §3The player §cBob§c has been kicked.");
		assertEquals(done, type("join Ann tools.fakekick", "join Bob", "Ann /tools fakekick Bob"));
		assertEquals(done, type("join Bob", "Ann /tools fk Bob"));
	}

	@Test
	void chatclearAndCcFillOnlyTheTargetsChat() throws Exception {
		// 132 blank lines reach only Bob, then Ann gets the confirmation.
		List<String> done = new ArrayList<>(Collections.nCopies(132, "[Bob] §7"));
		done.add("[Ann] §l§a§lTools §7| §3The chat of §cBob§3 was cleaned up.");
		assertEquals(done, type("join Ann tools.chatclear", "join Bob", "Ann /tools chatclear Bob"));
		// The short form cc is expected to print one blank line more, 133 in all.
		done.add(0, "[Bob] §7");
		assertEquals(done, type("Ann /tools cc Bob"));
	}

	@Test
	void freezeOnHoldsTheTargetAndFreezeOffReleases() throws Exception {
		// Bob's move to x 5 is cancelled, so he stays at 0, while Cat, who is not frozen, moves.
		assertEquals(Arrays.asList("[Ann] §a§lTools §7| §cBob§3 is now frozen§3!", "Bob at 0 0 0 0 0", "Cat at 5 0 0 0 0"),
				type("join Ann tools.freeze", "join Bob", "join Cat", "Ann /tools freeze on Bob", "move Bob 5 0 0 0 0", "move Cat 5 0 0 0 0"));
		assertEquals(Arrays.asList("[Ann] §a§lTools §7| §cBob§3 is no longer frozen!", "Bob at 5 0 0 0 0"),
				type("Ann /tools freeze off Bob", "move Bob 5 0 0 0 0"));
		assertEquals(Arrays.asList("[Ann] §l§a§lTools §7| §3The player §cZed§3 is not online."), type("Ann /tools freeze on Zed"));
	}

	@Test
	void freezeNeedsOnOrOffAndTheNodeAndOneOffUndoesAnyOn() throws Exception {
		// The word maybe is neither on nor off, so nothing is printed and Bob stays free to move.
		assertEquals(Arrays.asList("Bob at 1 0 0 0 0"), type("join Ann tools.freeze", "join Bob", "Ann /tools freeze maybe Bob", "move Bob 1 0 0 0 0"));
		// Two ons followed by one off: the next assertion shows that a single off releases him.
		type("Ann /tools freeze on Bob", "Ann /tools freeze on Bob", "Ann /tools freeze off Bob");
		assertEquals(Arrays.asList("Bob at 2 0 0 0 0"), type("move Bob 2 0 0 0 0"));
		// Cat lacks tools.freeze, so the freeze is silently ignored.
		assertEquals(Arrays.asList("Bob at 3 0 0 0 0"), type("join Cat", "Cat /tools freeze on Bob", "move Bob 3 0 0 0 0"));
	}

	@Test
	void withoutTheNodeOrABranchNothingHappens() throws Exception {
		// Without any node, every branch is silent, even the help list.
		assertEquals(Collections.emptyList(), type("join Ann", "join Bob", "Ann /tools", "Ann /tools gamemode", "Ann /tools gm",
				"Ann /tools push Bob", "Ann /tools anticheat Bob", "Ann /tools ac Bob", "Ann /tools aackick Bob", "Ann /tools aack Bob",
				"Ann /tools fakekick Bob", "Ann /tools fk Bob", "Ann /tools chatclear Bob", "Ann /tools cc Bob"));
		// Cat holds the nodes, but an unknown subcommand or a wrong number of arguments is silent
		// too.
		assertEquals(Collections.emptyList(), type("join Cat tools.allow tools.gm tools.push tools.ac tools.freeze", "Cat /tools nothing",
				"Cat /tools gamemode Bob", "Cat /tools nothing Bob", "Cat /tools freeze on Bob extra", "Cat /tools push Bob extra more"));
	}

}
