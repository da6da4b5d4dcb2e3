// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

public abstract class BlockEvent extends Event {
    protected Block block;

    public BlockEvent(Block theBlock) { block = theBlock; }
    public final Block getBlock() { return block; }
}
