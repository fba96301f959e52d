// Stand-in for the Bukkit API (see README): a plug-in's command and the executor bound to it.
package org.bukkit.command;

public class PluginCommand extends Command {

    private CommandExecutor executor;

    public PluginCommand(String usage) {
        super(usage);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /**
     * Runs the executor; when it returns false the sender is sent the usage line, as Bukkit does.
     */
    public void execute(CommandSender sender, String label, String[] args) {
        // Unlike Bukkit, no permission or enabled check runs before the executor.
        if (!executor.onCommand(sender, this, label, args) && getUsage() != null) {
            sender.sendMessage(getUsage());
        }
    }
}
