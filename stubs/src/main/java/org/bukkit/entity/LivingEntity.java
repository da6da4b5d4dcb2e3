// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.attribute.*;
import org.bukkit.potion.*;
import org.bukkit.projectiles.ProjectileSource;

/**
 * Health, absorption, attribute, potion and sight calls for living entities, declared without
 * bodies.
 */
public interface LivingEntity extends Entity, ProjectileSource {
    void damage(double d);
    void damage(double d, Entity source);
    double getHealth();
    @Deprecated
    double getMaxHealth();
    void setHealth(double h);
    double getAbsorptionAmount();
    void setAbsorptionAmount(double a);
    AttributeInstance getAttribute(Attribute a);
    Location getEyeLocation();
    boolean hasLineOfSight(Entity other);
    boolean addPotionEffect(PotionEffect e);
    void removePotionEffect(PotionEffectType t);
    boolean hasPotionEffect(PotionEffectType t);
    PotionEffect getPotionEffect(PotionEffectType t);
    Collection<PotionEffect> getActivePotionEffects();
    Player getKiller();
    boolean isInvisible();
    void setInvisible(boolean i);
}
