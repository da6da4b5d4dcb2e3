// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent extends BlockEvent implements Cancellable {
    private boolean cancel;
    private final Player player;

    /**
     * Keeps only the block and player; Bukkit also stores the other four arguments.
     */
    public BlockPlaceEvent(Block placedBlock, BlockState replacedBlockState, Block placedAgainst, ItemStack itemInHand, Player thePlayer, boolean canBuild) { super(placedBlock); player = thePlayer; }
    public Player getPlayer() { return player; }
    public Block getBlockPlaced() { return getBlock(); }
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
