/*
 * Shared helpers for the challenges in this package. Random pools are built once from enum values
 * and pick draws from them. acts is the common gate: the challenge runs and the player is not
 * ignored. stepped uses acts and under to reduce a move event to the block a grounded player has
 * just stepped onto. fail builds a prefixed failure message and fills its numbered placeholders
 * from its arguments.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.AbstractMod;
import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.language.Messenger;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;

class ModUtils {

    /**
     * Keeps only materials that are both placeable blocks and items, and leaves out every air
     * variant.
     */
    static final List<Material> BLOCKS = pool(Material.values(), m -> m.isBlock() && m.isItem() && !m.isAir());
    /**
     * Keeps spawnable living entity types and leaves out the two boss mobs.
     */
    static final List<EntityType> MOBS = pool(EntityType.values(), t -> t.isSpawnable() && t.isAlive() && t != EntityType.ENDER_DRAGON && t != EntityType.WITHER);

    /**
     * The list comes from Stream.toList, so it cannot be modified afterwards.
     */
    static <T> List<T> pool(T[] values, Predicate<T> filter) {
        return Arrays.stream(values).filter(filter).toList();
    }

    /**
     * The list must not be empty, because nextInt(0) throws IllegalArgumentException.
     */
    static <T> T pick(List<T> list) {
        return list.get(ThreadLocalRandom.current().nextInt(list.size()));
    }

    static boolean acts(AbstractMod mod, Player p) {
        return mod.canBeExecuted() && !Challenge.ignorePlayer(p);
    }

    static Block under(Location l) {
        return l.getBlock().getRelative(BlockFace.DOWN);
    }

    // The ground a player steps onto, null while he stays on the same block or is in the air
    static Block stepped(AbstractMod mod, PlayerMoveEvent e) {
        Location f = e.getFrom(), t = e.getTo();
        // Positions are compared by block coordinates, so moving or turning inside one block gives
        // null.
        boolean same = f.getBlockX() == t.getBlockX() && f.getBlockY() == t.getBlockY() && f.getBlockZ() == t.getBlockZ();
        return same || under(t).getType().isAir() || !e.getPlayer().isOnGround() || !acts(mod, e.getPlayer()) ? null : under(t);
    }

    /**
     * Players in the same chunk add one entry, so three players in two chunks give two entries.
     */
    static Set<Chunk> playerChunks() {
        Set<Chunk> chunks = new HashSet<>();
        for (Player p : Challenge.getPlayingPlayers()) chunks.add(p.getLocation().getChunk());
        return chunks;
    }

    static Messenger fail(AbstractMod mod, String... args) {
        Messenger m = Message.getModAttribute(mod, "fail").withPrefix(mod);
        // Argument i fills placeholder {i}, so fail(mod, a, b) puts a into {0} and b into {1}.
        for (int i = 0; i < args.length; i++) m.replace("{" + i + "}", args[i]);
        return m;
    }
}
