/*
 * Stops natural health regeneration for playing players. Subclasses decide through blocks which
 * regain reasons are cancelled.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent.RegainReason;

public class UHCChallenge extends BasicChallenge {

    public UHCChallenge() {
        this("UHC", "uhc");
        materialDisabled = Material.APPLE;
        materialEnabled = Material.GOLDEN_APPLE;
    }

    protected UHCChallenge(String name, String configName) {
        super(name, configName, false);
    }

    @EventHandler(ignoreCancelled = true)
    public void onRegain(EntityRegainHealthEvent event) {
        if (canBeExecuted() && event.getEntity() instanceof Player p && !Challenge.ignorePlayer(p) && blocks(event.getRegainReason())) event.setCancelled(true);
    }

    protected boolean blocks(RegainReason reason) {
        // Only SATIATED and REGEN are blocked, so healing from other reasons, such as potions,
        // still works.
        return reason == RegainReason.SATIATED || reason == RegainReason.REGEN;
    }
}
