// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.scoreboard;

public enum DisplaySlot {
    BELOW_NAME, PLAYER_LIST, SIDEBAR
}
