// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender s, Command c, String label, String[] args);
}
