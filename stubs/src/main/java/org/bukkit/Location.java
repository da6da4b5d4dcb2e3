// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.util.Vector;

public class Location implements Cloneable, ConfigurationSerializable {
    private final World world;
    private double x, y, z;
    private float yaw, pitch;

    public Location(World w, double x, double y, double z) { this(w, x, y, z, 0, 0); }
    public Location(World w, double x, double y, double z, float yaw, float pitch) { world = w; this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch; }
    public World getWorld() { return world; }
    public Chunk getChunk() { return world.getChunkAt(this); }
    public Block getBlock() { return world.getBlockAt(this); }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public void setY(double y) { this.y = y; }
    public float getYaw() { return yaw; }
    public float getPitch() { return pitch; }
    public void setYaw(float yaw) { this.yaw = yaw; }
    public void setPitch(float pitch) { this.pitch = pitch; }
    public int getBlockX() { return (int) Math.floor(x); }
    public int getBlockY() { return (int) Math.floor(y); }
    public int getBlockZ() { return (int) Math.floor(z); }
    public Location add(double x, double y, double z) { this.x += x; this.y += y; this.z += z; return this; }
    /**
     * This stub ignores worlds, unlike Bukkit, which throws IllegalArgumentException when either
     * world is null or the two worlds differ.
     */
    public double distance(Location o) { return Math.sqrt(Math.pow(x - o.x, 2) + Math.pow(y - o.y, 2) + Math.pow(z - o.z, 2)); }
    public Vector toVector() { return new Vector(x, y, z); }
    public Vector getDirection() { double p = Math.toRadians(pitch), w = Math.toRadians(yaw); return new Vector(-Math.cos(p) * Math.sin(w), -Math.sin(p), Math.cos(p) * Math.cos(w)); }
    public Location clone() { return new Location(world, x, y, z, yaw, pitch); }
    public boolean equals(Object o) { return o instanceof Location l && world == l.world && serialize().equals(l.serialize()); }
    public int hashCode() { return serialize().hashCode(); }

    public Map<String, Object> serialize() {
        Map<String, Object> m = new LinkedHashMap<>(Map.of("world", world == null ? "" : world.getName()));
        double[] v = {x, y, z, yaw, pitch};
        for (int i = 0; i < 5; i++) m.put(K[i], v[i]);
        return m;
    }

    public static Location deserialize(Map<String, Object> m) {
        double[] d = Arrays.stream(K).mapToDouble(k -> ((Number) m.get(k)).doubleValue()).toArray();
        // A world name that is not found gives a Location with a null world in this stub, unlike
        // Bukkit, which throws IllegalArgumentException.
        return new Location(Bukkit.getWorld((String) m.get("world")), d[0], d[1], d[2], (float) d[3], (float) d[4]);
    }

    private static final String[] K = {"x", "y", "z", "yaw", "pitch"};
}
