// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.*;

/**
 * Break event with the player, drops defaulting to true, and experience starting at zero.
 */
public class BlockBreakEvent extends BlockEvent implements Cancellable {
    private final Player player;
    private boolean dropItems = true, cancel;
    private int exp;

    public BlockBreakEvent(Block theBlock, Player player) { super(theBlock); this.player = player; }
    public Player getPlayer() { return player; }
    public void setDropItems(boolean dropItems) { this.dropItems = dropItems; }
    public boolean isDropItems() { return dropItems; }
    public int getExpToDrop() { return exp; }
    public void setExpToDrop(int exp) { this.exp = exp; }
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
