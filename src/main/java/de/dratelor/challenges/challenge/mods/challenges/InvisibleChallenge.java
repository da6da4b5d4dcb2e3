/*
 * Makes every mob in every world invisible on each scheduled run while the challenge can run, and
 * makes all of them visible again when it is disabled.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;
import de.dratelor.challenges.timer.schedule.Schedule;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Mob;

public class InvisibleChallenge extends BasicChallenge {

    public InvisibleChallenge() {
        super("Invisible Mobs", "invisible-mobs", false);
        materialDisabled = Material.ENDER_EYE;
        materialEnabled = Material.ENDER_PEARL;
    }

    /**
     * Applied again on every run so mobs spawned since the last run become invisible too.
     */
    @Schedule(mainThread = true)
    public void onTicks() {
        if (canBeExecuted()) setInvisible(true);
    }

    @Override
    public void onDisable() {
        // Runs without the canBeExecuted check so mobs do not stay invisible after disabling, even
        // mobs made invisible by other means.
        setInvisible(false);
    }

    private void setInvisible(boolean invisible) {
        for (World w : Bukkit.getWorlds())
            for (Mob m : w.getEntitiesByClass(Mob.class)) m.setInvisible(invisible);
    }
}
