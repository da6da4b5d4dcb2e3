// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.scoreboard;

import java.util.Set;

public interface Scoreboard {
    Objective registerNewObjective(String name, String criteria, String displayName);
    Objective getObjective(String name);
    Objective getObjective(DisplaySlot s);
    Set<String> getEntries();
    void resetScores(String entry);
}
