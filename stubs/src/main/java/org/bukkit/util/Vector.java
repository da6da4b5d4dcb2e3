// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.util;

public class Vector {
    private double x, y, z;

    public Vector(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vector subtract(Vector v) { x -= v.x; y -= v.y; z -= v.z; return this; }
    public float angle(Vector v) { return (float) Math.acos(Math.max(-1, Math.min(1, (x * v.x + y * v.y + z * v.z) / Math.sqrt((x * x + y * y + z * z) * (v.x * v.x + v.y * v.y + v.z * v.z))))); }
}
