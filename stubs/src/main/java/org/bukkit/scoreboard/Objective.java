// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.scoreboard;

public interface Objective {
    String getName();
    String getDisplayName();
    void setDisplayName(String n);
    DisplaySlot getDisplaySlot();
    void setDisplaySlot(DisplaySlot s);
    Score getScore(String entry);
    void unregister();
}
