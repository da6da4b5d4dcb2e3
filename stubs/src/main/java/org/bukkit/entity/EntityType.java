// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.entity;

public enum EntityType {
    DROPPED_ITEM, FALLING_BLOCK, PLAYER, EXPERIENCE_ORB, PRIMED_TNT, ARROW, FIREBALL, SKELETON, STRAY, WITHER_SKELETON,
    ZOMBIE, HUSK, DROWNED, ZOMBIE_VILLAGER, ZOMBIFIED_PIGLIN, CREEPER, SPIDER, CAVE_SPIDER, ENDERMAN, BLAZE, WITCH, SILVERFISH, ENDERMITE,
    GUARDIAN, ELDER_GUARDIAN, PILLAGER, VINDICATOR, EVOKER, RAVAGER, PIGLIN, WARDEN, WITHER,
    SLIME, MAGMA_CUBE, GHAST, PHANTOM, BAT, ENDER_DRAGON,
    VILLAGER, IRON_GOLEM, SNOWMAN, SQUID, DOLPHIN, COD, SALMON,
    PIG, COW, SHEEP, CHICKEN, HORSE, RABBIT, WOLF, CAT, FOX, LLAMA, GOAT, BEE, HOGLIN, UNKNOWN;

    /**
     * Maps by declaration order to a broad supertype, so ZOMBIE gives Monster.class where Bukkit
     * gives Zombie.class.
     */
    public Class<? extends Entity> getEntityClass() {
        return this == UNKNOWN ? null : this == DROPPED_ITEM ? Item.class : this == FALLING_BLOCK ? FallingBlock.class : this == PLAYER ? Player.class
                : compareTo(ARROW) < 0 ? Entity.class : compareTo(SKELETON) < 0 ? Projectile.class : compareTo(ZOMBIE) < 0 ? Skeleton.class
                : compareTo(SLIME) < 0 ? Monster.class : compareTo(VILLAGER) < 0 ? Mob.class : compareTo(PIG) < 0 ? Creature.class : Animals.class;
    }

    /**
     * Anything after PLAYER except UNKNOWN counts, not a per-type flag as in Bukkit.
     */
    public boolean isSpawnable() { return compareTo(PLAYER) > 0 && this != UNKNOWN; }
    public boolean isAlive() { return compareTo(SKELETON) >= 0 && this != UNKNOWN || this == PLAYER; }
}
