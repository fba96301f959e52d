/*
 * Toggles invisibility on the player who runs the command, with permission node, feature switch,
 * duration, level, messages and sound all read from ConfigFile on each call. After rejecting
 * non-players, it requires the configured permission plus operator status, checks the switch, then
 * adds the effect if missing or strips it if present, and may play a sound.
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

public class InvisCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // There is no player to make invisible, so the console receives the refusal.
        if(!(sender instanceof Player)) {
            Bukkit.getConsoleSender().sendMessage(Colors.translate("&cCommand must be executable by a player"));
            return true;
        }
        // Operator status alone is not enough; the configured permission node is also required.
        if (sender.hasPermission(ConfigFile.getConfig().getString("invis.permission")) && sender.isOp()) {
            Player player = (Player) sender;

            if(!ConfigFile.getConfig().getBoolean("invis.enabled")) {
                sender.sendMessage(Colors.translate(ConfigFile.getConfig().getString("invis-command.command-disabled")));
                return true;
            }

            if(!player.hasPotionEffect(PotionEffectType.INVISIBILITY)) {
                // Duration counts ticks, so a configured 600 is 30 seconds; level is the
                // zero-based amplifier.
                player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, ConfigFile.getConfig().getInt("invis.duration"),ConfigFile.getConfig().getInt("invis.level")));
                sender.sendMessage(Colors.translate(ConfigFile.getConfig().getString("invis-command.effect-enabled")));
            } else {
                // Removes invisibility from any source, not only the one this command added.
                player.removePotionEffect(PotionEffectType.INVISIBILITY);
                sender.sendMessage(Colors.translate(ConfigFile.getConfig().getString("invis-command.effect-disabled")));
            }

            if (!ConfigFile.getConfig().getBoolean("invis-sounds.enabled")) {
                return true;
            }

            if (ConfigFile.getConfig().getBoolean("invis-sounds.enabled")) {
                // Sound.valueOf needs the exact enum name, which is why the configured text is
                // upper-cased first; it is played at the player's location with volume 5 and pitch
                // 1.
                player.playSound(player.getLocation(), Sound.valueOf(ConfigFile.getConfig().getString("invis-sounds.type").toUpperCase()),5, 1);
                return true;
            }

            return false;

        } else {
            sender.sendMessage(Colors.translate(ConfigFile.getConfig().getString("invis-command.no-permission")));
        }
        return true;
    }
}
