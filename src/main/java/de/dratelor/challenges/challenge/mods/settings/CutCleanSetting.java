/*
 * When enabled, replaces the drop of a broken ore or gravel block with one smelted item, and turns
 * each item an entity drops on death into its cooked form when one exists.
 */
package de.dratelor.challenges.challenge.mods.settings;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.settings.BasicSetting;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class CutCleanSetting extends BasicSetting {

    public CutCleanSetting() {
        super("Cut Clean", "cut-clean", false);
        materialDisabled = Material.IRON_ORE;
        materialEnabled = Material.IRON_INGOT;
    }

    @EventHandler(ignoreCancelled = true)
    public void onBreak(BlockBreakEvent event) {
        Block b = event.getBlock();
        String n = b.getType().name();
        // Gravel maps to flint. Any other name ending in _ORE is renamed, so DEEPSLATE_IRON_ORE
        // becomes IRON_INGOT. COAL_ORE becomes COAL_INGOT, which getMaterial does not find, so m
        // is null and the block drops as usual.
        Material m = b.getType() == Material.GRAVEL ? Material.FLINT : n.endsWith("_ORE") ? Material.getMaterial(n.replace("DEEPSLATE_", "").replace("_ORE", "_INGOT")) : null;
        if (m == null || !canBeExecuted() || Challenge.ignorePlayer(event.getPlayer())) return;
        // Normal drops are switched off only after every check has passed, and a single item is
        // dropped whatever the tool.
        event.setDropItems(false);
        b.getWorld().dropItemNaturally(b.getLocation(), new ItemStack(m));
    }

    @EventHandler
    public void onDeath(EntityDeathEvent event) {
        if (!canBeExecuted()) return;
        for (ItemStack i : event.getDrops()) {
            // BEEF becomes COOKED_BEEF. A drop with no COOKED_ material keeps its type, and
            // setType leaves the amount unchanged.
            Material m = Material.getMaterial("COOKED_" + i.getType().name());
            if (m != null) i.setType(m);
        }
    }
}
