/*
 * While the setting can run, every 5 ticks each playing player pulls all dropped items inside a
 * cube around them to their own position. The half-size of the cube is a property set in the mod's
 * menu.
 */
package de.dratelor.challenges.challenge.mods.settings;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.property.IntProperty;
import de.dratelor.challenges.challenge.types.settings.BasicSetting;
import de.dratelor.challenges.timer.schedule.Schedule;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;

public class PickUpRangeSetting extends BasicSetting {

    /**
     * Slot 13, default 5, upper limit 30, lower limit 1, step 1 and shift step 5. The constructor
     * takes max before min.
     */
    private final IntProperty range = (IntProperty) addProperty(new IntProperty(this, Material.FISHING_ROD, "pick-up-range", 13, 5, 30, 1, 1, 5));

    public PickUpRangeSetting() {
        super("Pick Up Range", "pick-up-range", false);
        materialDisabled = Material.STRING;
        materialEnabled = Material.FISHING_ROD;
    }

    // Brings the items to the player, so the usual pick-up takes them.
    @Schedule(ticks = 5, mainThread = true)
    public void pull() {
        if (!canBeExecuted()) return;
        int r = range.getValue();
        for (Player p : Challenge.getPlayingPlayers()) {
            // The three values are half-sizes, so r = 5 searches a 10 by 10 by 10 box centered on
            // the player.
            for (Entity e : p.getWorld().getNearbyEntities(p.getLocation(), r, r, r)) {
                if (e instanceof Item) e.teleport(p.getLocation());
            }
        }
    }
}
