// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.plugin;

public enum PluginLoadOrder {
    STARTUP, POSTWORLD
}
