/*
 * Punishes a player who stays in one block too long. Each scheduled run compares each playing
 * player's current block with the one from the last run and counts consecutive runs in the same
 * block; when the count passes the setting the player is punished and the count starts over.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.PunishableChallenge;
import de.dratelor.challenges.challenge.types.property.IntProperty;
import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.timer.schedule.Schedule;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class KeepRunningChallenge extends PunishableChallenge {

    protected IntProperty seconds = (IntProperty) addProperty(new IntProperty(this, Material.CLOCK, "seconds", 10, 5, 300, 1, 1, 10));
    /**
     * Block each player stood in on the previous run.
     */
    private final Map<Player, Block> last = new HashMap<>();
    /**
     * Consecutive runs each player has spent in the same block.
     */
    private final Map<Player, Integer> still = new HashMap<>();

    public KeepRunningChallenge() {
        super("Keep Running", "keep-running", false);
        materialDisabled = Material.LEATHER_BOOTS;
        materialEnabled = Material.GOLDEN_BOOTS;
    }

    @Schedule(mainThread = true)
    public void onSecond() {
        if (!canBeExecuted()) return;
        for (Player p : Challenge.getPlayingPlayers()) {
            Block b = p.getLocation().getBlock();
            // put stores the new block and returns the old one, so one call records and compares;
            // any move to another block resets the count to 0.
            int s = b.equals(last.put(p, b)) ? still.getOrDefault(p, 0) + 1 : 0;
            // Strictly greater, so with 5 the player fails on the sixth run in place and then
            // restarts from 0.
            if (s > seconds.getValue()) {
                s = 0;
                handleFail(p, Message.getModAttribute(this, "fail").replace("{0}", p.getName()).withPrefix(this));
            }
            still.put(p, s);
        }
    }

    @Override
    public void onDisable() {
        last.clear();
        still.clear();
    }
}
