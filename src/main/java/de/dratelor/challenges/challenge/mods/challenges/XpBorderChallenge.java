/*
 * Ties every world's border to player experience. On each scheduled tick, while the challenge can
 * run, the highest level among playing players sets the border width, centred on each world's
 * spawn. Disabling resets every world border.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;
import de.dratelor.challenges.timer.schedule.Schedule;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class XpBorderChallenge extends BasicChallenge {

    public XpBorderChallenge() {
        super("XP Border", "xp-border", false);
        materialDisabled = Material.EXPERIENCE_BOTTLE;
        materialEnabled = Material.ENCHANTING_TABLE;
    }

    @Schedule(mainThread = true)
    public void onTicks() {
        if (!canBeExecuted()) return;
        int level = 0;
        // Takes the maximum over playing players. With no playing players the level stays 0, which
        // gives a border of size 1.
        for (Player p : Challenge.getPlayingPlayers()) level = Math.max(level, p.getLevel());
        for (World w : Bukkit.getWorlds()) {
            w.getWorldBorder().setCenter(w.getSpawnLocation());
            // The +1 keeps the border at least one block wide. For example, a highest level of 9
            // gives size 10.
            w.getWorldBorder().setSize(level + 1);
        }
    }

    @Override
    public void onDisable() {
        for (World w : Bukkit.getWorlds()) w.getWorldBorder().reset();
    }
}
