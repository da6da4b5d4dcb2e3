// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.inventory.ItemStack;

/**
 * Item wear event whose damage amount listeners may change, or which they may cancel.
 */
public class PlayerItemDamageEvent extends PlayerEvent implements Cancellable {
    private final ItemStack item;
    private int damage;
    private boolean cancel;

    public PlayerItemDamageEvent(Player player, ItemStack what, int damage) { super(player); item = what; this.damage = damage; }
    public ItemStack getItem() { return item; }
    public int getDamage() { return damage; }
    public void setDamage(int damage) { this.damage = damage; }
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
