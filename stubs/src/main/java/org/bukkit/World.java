// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit;

import java.util.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;

public interface World {
    String getName();
    Environment getEnvironment();
    Location getSpawnLocation();
    Block getBlockAt(int x, int y, int z);
    Block getBlockAt(Location l);
    Block getHighestBlockAt(int x, int z);
    int getHighestBlockYAt(int x, int z);
    Chunk getChunkAt(int x, int z);
    Chunk getChunkAt(Location l);
    Entity spawnEntity(Location l, EntityType t);
    Item dropItem(Location l, ItemStack i);
    Item dropItemNaturally(Location l, ItemStack i);
    boolean createExplosion(Location l, float power);
    List<Entity> getEntities();
    List<LivingEntity> getLivingEntities();
    <T extends Entity> Collection<T> getEntitiesByClass(Class<T> c);
    Collection<Entity> getNearbyEntities(Location l, double x, double y, double z);
    List<Player> getPlayers();
    void playSound(Location l, Sound s, float volume, float pitch);
    void playEffect(Location l, Effect e, int data);
    long getTime();
    void setTime(long t);
    WorldBorder getWorldBorder();
    int getMinHeight();
    int getMaxHeight();
    Biome getBiome(int x, int y, int z);
    void setBiome(int x, int y, int z, Biome b);
    <T> boolean setGameRule(GameRule<T> rule, T value);
    <T> T getGameRuleValue(GameRule<T> rule);

    /**
     * Only three environments here; Bukkit's World.Environment also has CUSTOM and gives each
     * constant a numeric id through getId.
     */
    enum Environment { NORMAL, NETHER, THE_END }
}
