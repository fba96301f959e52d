/*
 * Shows an info panel about the plugin and, when a player passes the single argument reload,
 * reloads the shared ConfigFile. Non-player senders and players with no arguments see the panel,
 * more than one argument gets a usage error, and a single argument is matched against reload, with
 * any other word ending the command without a message.
 */
package dorrovan.commands;

import dorrovan.utils.Colors;
import dorrovan.utils.ConfigFile;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class godEffectsCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Non-player senders get the panel whatever arguments they give, so the reload branch
        // below is reachable only by players.
        if(!(sender instanceof Player)) {
            sender.sendMessage(Colors.translate("&7&m--------------------------------------------"));
            sender.sendMessage(Colors.translate("&aServer is currently using godEffects"));
            sender.sendMessage(Colors.translate("&7&m--------------------------------------------"));
            sender.sendMessage(Colors.translate(""));
            sender.sendMessage(Colors.translate("&7> &6Version: &e1.0"));
            sender.sendMessage(Colors.translate("&7> &6Authorr: &eBrightForge"));
            sender.sendMessage(Colors.translate("&7> &6Download: &eSoon"));
            sender.sendMessage(Colors.translate(""));
            sender.sendMessage(Colors.translate("&eType &6/godeffects reload &eto reload config"));
            sender.sendMessage(Colors.translate("&7&m--------------------------------------------"));
            return false;
        }

        // Two or more arguments, such as "reload now", are rejected before args[0] is read.
        if(args.length > 1){
            sender.sendMessage(Colors.translate("&cIncorrect Usage: Use /godeffects reload"));
            return false;
        }

        // With no arguments args[0] does not exist, so this check has to come before the switch.
        if(args.length == 0){
            sender.sendMessage(Colors.translate("&7&m--------------------------------------------"));
            sender.sendMessage(Colors.translate("&aServer is currently using godEffects"));
            sender.sendMessage(Colors.translate("&7&m--------------------------------------------"));
            sender.sendMessage(Colors.translate(""));
            sender.sendMessage(Colors.translate("&7> &6Version: &e1.0"));
            sender.sendMessage(Colors.translate("&7> &6Authorr: &eBrightForge"));
            sender.sendMessage(Colors.translate("&7> &6Download: &eSoon"));
            sender.sendMessage(Colors.translate(""));
            sender.sendMessage(Colors.translate("&eType &6/godeffects reload &eto reload config"));
            sender.sendMessage(Colors.translate("&7&m--------------------------------------------"));
            return false;
        }

        // The cast holds because non-player senders returned earlier.
        Player player = (Player) sender;
        switch(args[0]) {
            case "reload":
                // Any one of the reload node, operator status or the wildcard node grants the
                // reload; a player with none of them gets no message and a true result.
                if(player.hasPermission("godeffects.reload") || player.isOp() || player.hasPermission("*")) {
                    // The effect commands query ConfigFile on each run, so whatever this reload
                    // loads applies to their next use.
                    ConfigFile.getConfig().reload();
                    sender.sendMessage(Colors.translate("&eSuccessfuly reload &6config.yml"));
                }
        }

        return true;
    }
}
