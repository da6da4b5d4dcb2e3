// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.entity;

public interface Skeleton extends Monster {
}
