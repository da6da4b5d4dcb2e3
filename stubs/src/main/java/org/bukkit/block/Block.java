// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.block;

import java.util.Collection;
import org.bukkit.*;
import org.bukkit.inventory.ItemStack;

public interface Block {
    Material getType();
    void setType(Material t);
    Block getRelative(int x, int y, int z);
    Block getRelative(BlockFace f);
    Location getLocation();
    int getX();
    int getY();
    int getZ();
    World getWorld();
    Chunk getChunk();
    Biome getBiome();
    boolean isLiquid();
    boolean isEmpty();
    boolean breakNaturally();
    Collection<ItemStack> getDrops();
}
