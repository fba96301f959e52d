/*
 * Answers the command by sending the sender a fixed block of colour-coded lines with a heading, a
 * website and a chat-server link; console and players get identical text and differ only in the
 * result returned.
 */
package dorrovan.commands;

import dorrovan.utils.Colors;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DorroVanCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Non-player senders get the block and a true result, which tells the server the command
        // was handled.
        if(!(sender instanceof Player)) {
            sender.sendMessage(Colors.translate("&7&m-----------------------------------"));
            sender.sendMessage(Colors.translate("          &6&lBrightForge  "));
            sender.sendMessage(Colors.translate("&7&m-----------------------------------"));
            sender.sendMessage(Colors.translate("&6Website: &ebrightforge.example"));
            sender.sendMessage(Colors.translate("&6Discord: &ebrightforge.example/discord"));
            sender.sendMessage(Colors.translate("&7&m-----------------------------------"));
            return true;
        }

        sender.sendMessage(Colors.translate("&7&m-----------------------------------"));
        sender.sendMessage(Colors.translate("          &6&lBrightForge  "));
        sender.sendMessage(Colors.translate("&7&m-----------------------------------"));
        sender.sendMessage(Colors.translate("&6Website: &ebrightforge.example"));
        sender.sendMessage(Colors.translate("&6Discord: &ebrightforge.example/discord"));
        sender.sendMessage(Colors.translate("&7&m-----------------------------------"));

        // Under Bukkit, a false result also makes the server send the command's usage text after
        // this block.
        return false;
    }
}
