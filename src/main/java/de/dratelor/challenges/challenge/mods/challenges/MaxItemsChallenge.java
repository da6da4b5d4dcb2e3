/*
 * Punishes a player whose item total, counting the stack being picked up, passes the maximum.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.utils.Utils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.inventory.ItemStack;

public class MaxItemsChallenge extends MaxCountChallenge {

    public MaxItemsChallenge() {
        super("Max Items", "max-items", 64, 2304);
        materialEnabled = Material.DIAMOND;
    }

    @EventHandler(ignoreCancelled = true)
    public void onPickup(EntityPickupItemEvent event) {
        // Only players count; mobs picking up items are ignored.
        if (!(event.getEntity() instanceof Player p) || !acts(p)) return;
        ItemStack item = event.getItem().getItemStack();
        // Starts from the picked-up stack and adds every held stack, armour included: 60 held plus
        // 5 picked up gives 65, which fails at max 64.
        int n = item.getAmount();
        for (ItemStack i : p.getInventory().getContents()) if (i != null) n += i.getAmount();
        check(p, n, Utils.getName(item.getType().name()));
    }
}
