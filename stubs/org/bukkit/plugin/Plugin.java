// Stand-in for the Bukkit API (see README).
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {

    File getDataFolder();

    void saveResource(String resourcePath, boolean replace);
}
