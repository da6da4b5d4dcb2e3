// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.event.entity;

import java.util.List;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Player death with a changeable death message and flags for keeping level and inventory.
 */
public class PlayerDeathEvent extends EntityDeathEvent {
    private String deathMessage;
    private boolean keepLevel, keepInventory;

    public PlayerDeathEvent(Player player, List<ItemStack> drops, int droppedExp, String deathMessage) { super(player, drops, droppedExp); this.deathMessage = deathMessage; }
    public Player getEntity() { return (Player) entity; }
    public void setDeathMessage(String deathMessage) { this.deathMessage = deathMessage; }
    public String getDeathMessage() { return deathMessage; }
    public boolean getKeepLevel() { return keepLevel; }
    public void setKeepLevel(boolean keepLevel) { this.keepLevel = keepLevel; }
    public boolean getKeepInventory() { return keepInventory; }
    public void setKeepInventory(boolean keepInventory) { this.keepInventory = keepInventory; }
}
