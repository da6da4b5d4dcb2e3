// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit;

public enum Effect {
    ENDER_SIGNAL
}
