// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
