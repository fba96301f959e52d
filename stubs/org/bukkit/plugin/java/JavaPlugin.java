// Stand-in for the Bukkit API (see README): a plug-in described by the plugin.yml that its own
// class loader holds, with its data folder at plugins/<name>.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {

    private final String name;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    @SuppressWarnings("unchecked")
    protected JavaPlugin() {
        Map<String, Object> description;
        try (InputStream in = getResource("plugin.yml")) {
            description = new Yaml().load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        name = (String) description.get("name");
        ((Map<String, Map<String, String>>) description.get("commands"))
                .forEach((command, properties) -> commands.put(command, new PluginCommand(properties.get("usage"))));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    /**
     * Returns the command that plugin.yml declares under this name, or null.
     */
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    @Override
    public File getDataFolder() {
        return new File("plugins", name);
    }

    /**
     * Copies a file bundled with the plug-in into its data folder, over an existing one only when
     * replace is true.
     */
    @Override
    public void saveResource(String resourcePath, boolean replace) {
        Path target = getDataFolder().toPath().resolve(resourcePath);
        // Bukkit logs a warning that the file already exists; here it returns silently.
        if (Files.exists(target) && !replace) {
            return;
        }
        // A resource that is not bundled is not checked for here, where Bukkit throws
        // IllegalArgumentException.
        try (InputStream in = getResource(resourcePath)) {
            Files.createDirectories(target.getParent());
            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }
}
