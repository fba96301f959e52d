// Stand-in for the Bukkit API (see README): only the sound names that config.yml uses.
package org.bukkit;

public enum Sound {
    ENTITY_PLAYER_LEVELUP
}
