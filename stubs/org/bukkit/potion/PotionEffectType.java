// Stand-in for the Bukkit API (see README): only the effects that the plug-in gives.
package org.bukkit.potion;

public enum PotionEffectType {
    SPEED, FIRE_RESISTANCE, INVISIBILITY
}
