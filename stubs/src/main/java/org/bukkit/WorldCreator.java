// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit;

public class WorldCreator {
    private final String name;
    private WorldType type = WorldType.NORMAL;
    private World.Environment env = World.Environment.NORMAL;

    public WorldCreator(String name) { this.name = name; }
    public String name() { return name; }
    public WorldType type() { return type; }
    public WorldCreator type(WorldType t) { type = t; return this; }
    public World.Environment environment() { return env; }
    public WorldCreator environment(World.Environment e) { env = e; return this; }
}
