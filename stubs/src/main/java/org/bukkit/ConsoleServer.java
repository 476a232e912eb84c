// Stand-in of a Minecraft server, not part of the Bukkit API: it loads one plugin jar and lets a person
// type lines at the console as players (join, commands, moves), printing what the players get.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer implements PluginManager {

	final Map<String, PluginCommand> commands = new HashMap<>();
	final Map<String, Player> players = new HashMap<>();
	final ConsoleCommandSender console;
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();
	private final PrintStream out;

	public ConsoleServer(PrintStream out) {
		this.out = out;
		console = new ConsoleCommandSender() {
			public void sendMessage(String message) {
				out.println(message);
			}

			public String getName() {
				return "CONSOLE";
			}
		};
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for(String line; (line = in.readLine()) != null;) {
			try {
				server.line(line);
			}catch(RuntimeException e) {
				server.out.println("Cannot do " + line + ": " + e);
			}
		}
	}

	/** Reads plugin.yml from the jar (or classes folder), declares its commands, then creates and enables its main class. */
	@SuppressWarnings("unchecked")
	public void load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> yml;
		try(InputStream in = loader.findResource("plugin.yml").openStream()) {
			yml = new Yaml().load(in);
		}
		for(String name : ((Map<String, Object>) yml.get("commands")).keySet()) {
			commands.put(name.toLowerCase(), new PluginCommand(name));
		}
		((JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance()).onEnable();
	}

	/** Carries out one console line: join NAME [NODE...], NAME /LABEL [ARG...] (NAME console for the console) or move NAME X Y Z YAW PITCH. */
	public void line(String line) {
		String[] w = line.trim().split("\\s+");
		if(w.length < 2) {
			return;
		}
		if(w[0].equals("join")) {
			players.put(w[1].toLowerCase(), new ConsolePlayer(w[1], Arrays.asList(w).subList(2, w.length)));
			return;
		}
		String name = w[0].equals("move") ? w[1] : w[0];
		ConsolePlayer p = (ConsolePlayer) players.get(name.toLowerCase());
		CommandSender sender = name.equalsIgnoreCase("console") ? console : p;
		if(sender == null) {
			out.println(name + " is not online");
		}else if(w[0].equals("move")) {
			PlayerMoveEvent event = new PlayerMoveEvent(p, p.location, new Location(Double.parseDouble(w[2]),
					Double.parseDouble(w[3]), Double.parseDouble(w[4]), Float.parseFloat(w[5]), Float.parseFloat(w[6])));
			call(event);
			p.location = event.isCancelled() ? event.getFrom() : event.getTo();
			out.println(p.getName() + " at " + numbers(p.location.x, p.location.y, p.location.z, p.location.yaw, p.location.pitch));
		}else if(w[1].startsWith("/")) {
			String label = w[1].substring(1);
			PluginCommand command = commands.get(label.toLowerCase());
			if(command == null) {
				out.println("Unknown command");
				return;
			}
			try {
				// Like the real server, an executor that returns false gets the command's usage, by default /NAME.
				if(!command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(w, 2, w.length))) {
					sender.sendMessage("/" + command.getName());
				}
			}catch(RuntimeException e) {
				sender.sendMessage("An internal error occurred while attempting to perform this command");
			}
		}
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for(Method method : listener.getClass().getDeclaredMethods()) {
			if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				method.setAccessible(true);
				handlers.put(method, listener);
			}
		}
	}

	private void call(Object event) {
		// Handlers run in registration order, with no priorities or cancelled-event filtering,
		// unlike Bukkit, which orders them by EventPriority.
		for(Map.Entry<Method, Listener> handler : handlers.entrySet()) {
			if(handler.getKey().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getKey().invoke(handler.getValue(), event);
				}catch(ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}

	/** Numbers rounded to three places, without trailing zeros: 1.0 prints as 1, -0.0 as 0. */
	private static String numbers(double... values) {
		return Arrays.stream(values).mapToObj(v -> BigDecimal.valueOf(v).setScale(3, RoundingMode.HALF_UP)
				.stripTrailingZeros().toPlainString()).collect(Collectors.joining(" "));
	}

	private class ConsolePlayer implements Player {

		private final String name;
		private final List<String> nodes;
		Location location = new Location(0, 0, 0, 0, 0);

		ConsolePlayer(String name, List<String> nodes) {
			this.name = name;
			this.nodes = nodes;
		}

		public String getName() {
			return name;
		}

		public void sendMessage(String message) {
			out.println("[" + name + "] " + message);
		}

		/**
		 * A player holds exactly the nodes named on its join line. Unlike a real server, operator
		 * status and the defaults in plugin.yml grant nothing here.
		 */
		public boolean hasPermission(String node) {
			return nodes.contains(node);
		}

		public Location getLocation() {
			return location;
		}

		public void setVelocity(Vector velocity) {
			out.println(name + " velocity " + numbers(velocity.getX(), velocity.getY(), velocity.getZ()));
		}

		public void setGameMode(GameMode mode) {
			out.println(name + " gamemode " + mode);
		}

		public void playSound(Location location, Sound sound, float volume, float pitch) {
			sendMessage("sound " + sound);
		}

		/**
		 * Unlike a real server, no kick or quit event is fired. The player is only removed from
		 * the map, so lines naming them print that they are not online until they join again.
		 */
		public void kickPlayer(String message) {
			players.remove(name.toLowerCase());
			out.println(name + " kicked: " + message);
		}

	}

}
