// Stand-in for a Minecraft server (see README): it loads the plug-in whose plugin.yml is on the
// class path, enables it, runs console lines from standard input until "stop" or their end, and
// disables it. What each sender is sent is printed, a player's lines as "[NAME] text".
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final CommandSender console = new CommandSender(true);
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new HashMap<>();
    private JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
            server.run(line);
        }
        server.stop();
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Loads the plug-in's package in a class loader of its own, as a server does, so that each
     * start begins with fresh static fields; then creates the class that plugin.yml names as main
     * and enables it.
     */
    public void start() throws Exception {
        Bukkit.setServer(this);
        URL descriptor = Server.class.getClassLoader().getResource("plugin.yml");
        String main;
        try (InputStream in = descriptor.openStream()) {
            main = new Yaml().<Map<String, Object>>load(in).get("main").toString();
        }
        String pluginPackage = main.substring(0, main.lastIndexOf('.') + 1);
        ClassLoader loader = new URLClassLoader(new URL[] {new URL(descriptor, ".")}, Server.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (!name.startsWith(pluginPackage)) {
                    return super.loadClass(name, resolve);
                }
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    return loaded != null ? loaded : findClass(name);
                }
            }
        };
        plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    public void stop() {
        plugin.onDisable();
    }

    /**
     * Runs one console line: "join NAME", "op NAME", "NAME: /COMMAND ARGS" typed by that player,
     * or else a command that the console runs.
     */
    public void run(String line) throws ReflectiveOperationException {
        String[] words = line.split(" ", 2);
        int typed = line.indexOf(": /");
        if (words[0].equals("join")) {
            // Unlike Bukkit, where a join listener can change or remove the join message, this
            // line is always printed before listeners run.
            System.out.println(words[1] + " joined the game");
            pluginManager.callEvent(new PlayerJoinEvent(player(words[1])));
        } else if (words[0].equals("op")) {
            player(words[1]).setOp(true);
        } else if (typed >= 0) {
            dispatch(player(line.substring(0, typed)), line.substring(typed + 3));
        } else {
            dispatch(console, line);
        }
    }

    private Player player(String name) {
        return players.computeIfAbsent(name, Player::new);
    }

    /**
     * Runs a plug-in command; one that throws is reported and the server goes on.
     */
    private void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            System.out.println("Unhandled exception executing command '" + commandLine + "': " + e);
            sender.sendMessage("An internal error occurred while attempting to perform this command");
        }
    }
}
