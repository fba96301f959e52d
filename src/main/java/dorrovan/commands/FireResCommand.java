/*
 * Toggles fire resistance on the player who runs the command, reading every permission node,
 * switch, duration, level, message and sound from ConfigFile at call time. The flow is: reject
 * non-players, check permission plus operator status, check the feature switch, then add the
 * effect if absent or remove it if present, and finally play a configured sound.
 */
package dorrovan.commands;

import dorrovan.utils.Colors;
import dorrovan.utils.ConfigFile;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class FireResCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The effect needs a player target, so the refusal goes to the console log and not back to
        // the sender.
        if(!(sender instanceof Player)) {
            Bukkit.getConsoleSender().sendMessage(Colors.translate("&cCommand must be executable by a player"));
            return true;
        }
        // Both the configured node and operator status are required; failing either one sends the
        // no-permission message.
        if (sender.hasPermission(ConfigFile.getConfig().getString("fireres.permission")) && sender.isOp()) {
            Player player = (Player) sender;

            if(!ConfigFile.getConfig().getBoolean("fireres.enabled")) {
                sender.sendMessage(Colors.translate(ConfigFile.getConfig().getString("fireres-command.command-disabled")));
                return true;
            }

            if(!player.hasPotionEffect(PotionEffectType.FIRE_RESISTANCE)) {
                // Duration is in ticks, so a configured 200 lasts 10 seconds; level is the
                // zero-based amplifier, so 0 gives Fire Resistance I.
                player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, ConfigFile.getConfig().getInt("fireres.duration"),ConfigFile.getConfig().getInt("fireres.level")));
                sender.sendMessage(Colors.translate(ConfigFile.getConfig().getString("fireres-command.effect-enabled")));
            } else {
                // A second run removes any active fire resistance, including one from a potion.
                player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
                sender.sendMessage(Colors.translate(ConfigFile.getConfig().getString("fireres-command.effect-disabled")));
            }

            if (!ConfigFile.getConfig().getBoolean("fireres-sounds.enabled")) {
                return true;
            }

            if (ConfigFile.getConfig().getBoolean("fireres-sounds.enabled")) {
                // The configured name is upper-cased before Sound.valueOf, so "ui_button_click"
                // becomes UI_BUTTON_CLICK; a name with no matching constant makes valueOf throw
                // IllegalArgumentException.
                player.playSound(player.getLocation(), Sound.valueOf(ConfigFile.getConfig().getString("fireres-sounds.type").toUpperCase()),5, 1);
                return true;
            }

            return false;

        } else {
            sender.sendMessage(Colors.translate(ConfigFile.getConfig().getString("fireres-command.no-permission")));
        }
        return true;
    }
}
