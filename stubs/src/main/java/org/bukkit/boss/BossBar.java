// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.boss;

import java.util.List;
import org.bukkit.entity.Player;

public interface BossBar {
    String getTitle();
    void setTitle(String t);
    BarColor getColor();
    void setColor(BarColor c);
    double getProgress();
    void setProgress(double p);
    void addPlayer(Player p);
    void removePlayer(Player p);
    void removeAll();
    List<Player> getPlayers();
}
