// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.inventory.meta;

public interface Damageable extends ItemMeta {
    boolean hasDamage();
    int getDamage();
    void setDamage(int d);
}
