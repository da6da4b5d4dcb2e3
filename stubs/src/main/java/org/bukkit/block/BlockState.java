// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.block;

public interface BlockState {
    Block getBlock();
}
