/*
 * On each schedule run, replaces random blocks around each playing player with air, with the
 * number per player and the cube radius set through two integer properties.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;
import de.dratelor.challenges.challenge.types.property.IntProperty;
import de.dratelor.challenges.timer.schedule.Schedule;
import de.dratelor.challenges.utils.Utils;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class BlocksDisappearChallenge extends BasicChallenge {

    /**
     * Number of random positions cleared per player on each run.
     */
    private final IntProperty blocks = (IntProperty) addProperty(new IntProperty(this, Material.STONE, "blocks", 10, 5, 100, 1, 1, 10));
    /**
     * Half the edge of the cube around the player in which positions are picked.
     */
    private final IntProperty radius = (IntProperty) addProperty(new IntProperty(this, Material.COMPASS, "radius", 11, 10, 50, 1, 1, 10));

    public BlocksDisappearChallenge() {
        super("Blocks Disappear", "blocks-disappear", false);
        materialDisabled = Material.GLASS;
        materialEnabled = Material.GLASS_PANE;
    }

    @Schedule(mainThread = true)
    public void onTicks() {
        if (!canBeExecuted()) return;
        int r = radius.getValue();
        for (Player p : Challenge.getPlayingPlayers())
            for (int i = 0; i < blocks.getValue(); i++)
                p.getLocation().add(Utils.getRandomIntBetween(-r, r), Utils.getRandomIntBetween(-r, r), Utils.getRandomIntBetween(-r, r)).getBlock().setType(Material.AIR);
    }
}
