/*
 * Plugin entry point: on enable it stores itself in the static instance, prints a console banner,
 * binds five command names to their executors, reloads the shared ConfigFile and registers the
 * join listener; on disable it prints a closing banner. The instance is assigned first so anything
 * calling getInstance during startup gets this plugin rather than null.
 */
package dorrovan;

import dorrovan.commands.FireResCommand;
import dorrovan.commands.InvisCommand;
import dorrovan.commands.DorroVanCommand;
import dorrovan.commands.SpeedCommand;
import dorrovan.commands.godEffectsCommand;
import dorrovan.listeners.ListenerJoin;
import dorrovan.utils.Colors;
import dorrovan.utils.ConfigFile;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Static handle to the running plugin; it stays null until onEnable assigns it.
     */
    public static Main instance;

    @Override
    public void onEnable() {
        // Must run before anything that calls getInstance, such as the listener registration
        // below.
        instance = this;
        Bukkit.getConsoleSender().sendMessage(Colors.translate("&7==========================="));
        Bukkit.getConsoleSender().sendMessage(Colors.translate("&aThanks for using godEffects!"));
        Bukkit.getConsoleSender().sendMessage(Colors.translate("&7==========================="));
        Bukkit.getConsoleSender().sendMessage(Colors.translate("&6Status: &aEnabling..."));
        Bukkit.getConsoleSender().sendMessage(Colors.translate("&7==========================="));

        importCommands();
        // The effect commands read ConfigFile on every call rather than caching values, so this
        // reload only has to happen before the first command runs.
        ConfigFile.getConfig().reload();

        // getInstance returns this same object here, so the listener is owned by this plugin.
        getInstance().getServer().getPluginManager().registerEvents(new ListenerJoin(), this);
    }

    /**
     * getCommand looks each name up among the commands the server knows for this plugin, so these
     * strings must match those entries exactly.
     */
    public void importCommands() {
        getCommand("speed").setExecutor(new SpeedCommand());
        getCommand("fireres").setExecutor(new FireResCommand());
        getCommand("invis").setExecutor(new InvisCommand());
        getCommand("godeffects").setExecutor(new godEffectsCommand());
        getCommand("dorrovan").setExecutor(new DorroVanCommand());
    }

    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage(Colors.translate("&7==========================="));
        Bukkit.getConsoleSender().sendMessage(Colors.translate("&aThanks for using godEffects"));
        Bukkit.getConsoleSender().sendMessage(Colors.translate("&7==========================="));
        Bukkit.getConsoleSender().sendMessage(Colors.translate("&6Status: &cDisabling..."));
        Bukkit.getConsoleSender().sendMessage(Colors.translate("&7==========================="));
    }

    /**
     * Returns null if called before onEnable has run.
     */
    public static Main getInstance() {
        return instance;
    }
}
