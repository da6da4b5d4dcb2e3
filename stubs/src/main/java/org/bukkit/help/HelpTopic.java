// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.help;

public abstract class HelpTopic {
    protected String name = "";

    public String getName() { return name; }
}
