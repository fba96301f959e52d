// Stand-in for the Bukkit API (see README): a player who holds active effects; what they are sent,
// get, lose or hear is printed behind their name.
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends CommandSender {

    private final String name;
    private final Location location = new Location();
    private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);

    public Player(String name) {
        super(false);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        super.sendMessage("[" + name + "] " + message);
    }

    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.containsKey(type);
    }

    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        sendMessage("gets " + effect.getType() + " (" + effect.getDuration() + " ticks, level " + effect.getAmplifier() + ")");
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        if (effects.remove(type) != null) {
            sendMessage("loses " + type);
        }
    }

    public Location getLocation() {
        return location;
    }

    /**
     * This version ignores the location, volume and pitch and only prints the sound name, whereas
     * Bukkit plays the sound to the player.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sendMessage("hears " + sound);
    }
}
