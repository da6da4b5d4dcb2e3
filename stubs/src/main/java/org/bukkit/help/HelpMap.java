// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.help;

public interface HelpMap {
    HelpTopic getHelpTopic(String name);
}
