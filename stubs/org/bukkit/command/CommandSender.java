// Stand-in for the Bukkit API (see README): the console, or a player; what it is sent is printed.
package org.bukkit.command;

public class CommandSender {

    private boolean op;

    public CommandSender(boolean op) {
        this.op = op;
    }

    public void sendMessage(String message) {
        System.out.println(message);
    }

    /**
     * No permission is declared, so Bukkit's default holds: operators have it, nobody else does.
     */
    public boolean hasPermission(String permission) {
        return op;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }
}
