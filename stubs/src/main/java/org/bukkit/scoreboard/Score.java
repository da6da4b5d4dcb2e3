// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.scoreboard;

public interface Score {
    String getEntry();
    int getScore();
    void setScore(int s);
}
