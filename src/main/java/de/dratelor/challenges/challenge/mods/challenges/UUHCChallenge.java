/*
 * A stricter variant of UHC that cancels every health regain, whatever the reason.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import org.bukkit.Material;
import org.bukkit.event.entity.EntityRegainHealthEvent.RegainReason;

public class UUHCChallenge extends UHCChallenge {

    public UUHCChallenge() {
        super("UUHC", "uuhc");
        materialDisabled = Material.GOLDEN_APPLE;
        materialEnabled = Material.ENCHANTED_GOLDEN_APPLE;
    }

    @Override
    protected boolean blocks(RegainReason reason) {
        // Every reason is blocked, potions and golden apples included.
        return true;
    }
}
