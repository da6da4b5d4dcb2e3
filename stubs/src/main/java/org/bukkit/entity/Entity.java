// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

/**
 * Entity calls for position, motion, fall, fire and removal, declared without bodies.
 */
public interface Entity extends CommandSender {
    Location getLocation();
    World getWorld();
    UUID getUniqueId();
    EntityType getType();
    boolean teleport(Location l);
    Vector getVelocity();
    void setVelocity(Vector v);
    boolean isOnGround();
    float getFallDistance();
    void setFallDistance(float d);
    int getFireTicks();
    void setFireTicks(int t);
    void remove();
    List<Entity> getNearbyEntities(double x, double y, double z);
    boolean isDead();
}
