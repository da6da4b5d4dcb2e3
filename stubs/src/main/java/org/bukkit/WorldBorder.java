// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit;

public interface WorldBorder {
    Location getCenter();
    void setCenter(Location l);
    double getSize();
    void setSize(double s);
    void reset();
}
