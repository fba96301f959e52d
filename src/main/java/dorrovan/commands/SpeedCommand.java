/*
 * Toggles the speed effect on the calling player, with permission node, switch, duration, level,
 * messages and sound read from ConfigFile on every invocation. Non-players are refused, then the
 * configured permission plus operator status is required, then the switch; the effect is added
 * when absent and removed when present, and a configured sound may play last.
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

public class SpeedCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Console senders get a refusal in the server log, because the effect needs a player.
        if(!(sender instanceof Player)) {
            Bukkit.getConsoleSender().sendMessage(Colors.translate("&cCommand must be executable by a player"));
            return true;
        }

        // Failing either the configured node or operator status sends the configured no-permission
        // message.
        if (sender.hasPermission(ConfigFile.getConfig().getString("speed.permission")) && sender.isOp()) {
            Player player = (Player) sender;

            if(!ConfigFile.getConfig().getBoolean("speed.enabled")) {
                sender.sendMessage(Colors.translate(ConfigFile.getConfig().getString("speed-command.command-disabled")));
                return true;
            }

            if(!player.hasPotionEffect(PotionEffectType.SPEED)) {
                // Level is a zero-based amplifier, so a configured 1 gives Speed II; duration is
                // in ticks, so 1200 is one minute.
                player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, ConfigFile.getConfig().getInt("speed.duration"),ConfigFile.getConfig().getInt("speed.level")));
                sender.sendMessage(Colors.translate(ConfigFile.getConfig().getString("speed-command.effect-enabled")));
            } else {
                // Running the command while any speed effect is active clears it.
                player.removePotionEffect(PotionEffectType.SPEED);
                sender.sendMessage(Colors.translate(ConfigFile.getConfig().getString("speed-command.effect-disabled")));
            }

            if (!ConfigFile.getConfig().getBoolean("speed-sounds.enabled")) {
                return true;
            }

           if (ConfigFile.getConfig().getBoolean("speed-sounds.enabled")) {
                // Upper-casing lets the config hold a lowercase enum name; volume 5 and pitch 1
                // are fixed here.
                player.playSound(player.getLocation(), Sound.valueOf(ConfigFile.getConfig().getString("speed-sounds.type").toUpperCase()),5, 1);
               return true;
            }

            return false;
        } else {
            sender.sendMessage(Colors.translate(ConfigFile.getConfig().getString("speed-command.no-permission")));
        }

        return true;
    }
}
