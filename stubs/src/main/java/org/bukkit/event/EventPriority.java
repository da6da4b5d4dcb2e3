// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.event;

public enum EventPriority {
    LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
