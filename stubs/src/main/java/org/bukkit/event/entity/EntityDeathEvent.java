// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.event.entity;

import java.util.List;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

public class EntityDeathEvent extends EntityEvent {
    private final List<ItemStack> drops;
    private int dropExp;

    public EntityDeathEvent(LivingEntity what, List<ItemStack> drops, int droppedExp) { super(what); this.drops = drops; dropExp = droppedExp; }
    public LivingEntity getEntity() { return (LivingEntity) entity; }
    public void setDroppedExp(int exp) { dropExp = exp; }
    public List<ItemStack> getDrops() { return drops; }
}
