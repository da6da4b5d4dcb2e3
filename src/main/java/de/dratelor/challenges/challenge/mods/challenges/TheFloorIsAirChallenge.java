/*
 * Makes solid blocks disappear after a delay once a playing player stands on them. A tick task
 * finds the block under each player and hands it to change once. change schedules the
 * transformation through later. pending stops a block from being scheduled again while its change
 * is waiting. Subclasses override change to chain several steps.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;
import de.dratelor.challenges.challenge.types.property.IntProperty;
import de.dratelor.challenges.timer.schedule.Schedule;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;

public class TheFloorIsAirChallenge extends BasicChallenge {

    protected IntProperty delay = (IntProperty) addProperty(new IntProperty(this, Material.CLOCK, "delay", 12, 3, 60, 1, 1, 5));
    /**
     * Blocks with a scheduled change. A block leaves the set when it turns non-solid, or when its
     * task finds the challenge stopped.
     */
    private final Set<Block> pending = new HashSet<>();

    public TheFloorIsAirChallenge() {
        this("The Floor Is Air", "the-floor-is-air");
        materialDisabled = Material.GRASS_BLOCK;
        materialEnabled = Material.GLASS;
    }

    protected TheFloorIsAirChallenge(String name, String configName) {
        super(name, configName, false);
    }

    @Schedule(ticks = 1, mainThread = true)
    public void onTick() {
        if (!canBeExecuted()) return;
        for (Player p : Challenge.getPlayingPlayers()) {
            Block b = p.getLocation().getBlock().getRelative(BlockFace.DOWN);
            // Set.add returns false for a block already pending, so standing on it for many ticks
            // schedules it only once.
            if (b.getType().isSolid() && pending.add(b)) change(b);
        }
    }

    protected void change(Block b) {
        later(b, Material.AIR, delay.getValue());
    }

    protected void later(Block b, Material m, int seconds) {
        // seconds * 20L converts seconds to ticks, so a delay of 3 gives 60 ticks.
        Bukkit.getScheduler().runTaskLater(main, () -> {
            if (canBeExecuted()) b.setType(m);
            // A block turned into something solid stays pending, so it is not scheduled again
            // before its next step.
            if (!canBeExecuted() || !m.isSolid()) pending.remove(b);
        }, seconds * 20L);
    }

    @Override
    public void onDisable() {
        pending.clear();
    }
}
