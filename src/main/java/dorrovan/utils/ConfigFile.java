/*
 * Holds one lazily created YAML config backed by config.yml in the plugin's data folder, copying
 * the bundled default if the file is missing and then loading it.
 */
package dorrovan.utils;

import java.io.File;

import dorrovan.Main;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class ConfigFile extends YamlConfiguration {

    private static ConfigFile config;
    /**
     * Field initializers run before the constructor, so the plugin instance must already exist
     * when getConfig is first called.
     */
    private Plugin plugin = main();
    private File configFile = new File(plugin.getDataFolder(), "config.yml");

    public static ConfigFile getConfig() {
        if (config == null)
            config = new ConfigFile();
        return config;
    }

    private Plugin main() {
        return Main.getInstance();
    }

    public ConfigFile() {
        if (!configFile.exists())
            plugin.saveResource("config.yml", false);
        reload();
    }

    public void reload() {
        try {
            super.load(configFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Writes the current values to config.yml on disk
    public void write() {
        try {
            super.save(configFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-reads the file after writing, so the values in memory match the disk.
     */
    public void save() {
        write();
        reload();
    }
}
