// Stand-in for the Bukkit API (see README): a YAML file's values, read and written with SnakeYAML
// and looked up by dotted path such as "speed.enabled".
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

    private Map<String, Object> values = new LinkedHashMap<>();

    /**
     * Replaces the values with the file's; when reading or parsing fails, the old ones stay.
     */
    public void load(File file) throws IOException {
        try (Reader reader = new FileReader(file)) {
            // A parse error escapes as SnakeYAML's unchecked exception, where Bukkit throws
            // InvalidConfigurationException.
            Map<String, Object> read = new Yaml().load(reader);
            values = read == null ? new LinkedHashMap<>() : read;
        }
    }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = new FileWriter(file)) {
            new Yaml(options).dump(values, writer);
        }
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean value && value;
    }

    public int getInt(String path) {
        return get(path) instanceof Number value ? value.intValue() : 0;
    }

    private Object get(String path) {
        Object value = values;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> section ? section.get(key) : null;
        }
        return value;
    }
}
