// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {
    List<String> onTabComplete(CommandSender s, Command c, String alias, String[] args);
}
