/*
 * Fail mod that loses the run when a player gains experience.
 */
package de.dratelor.challenges.challenge.mods.fails;

import de.dratelor.challenges.challenge.manager.gui.GuiMenu;
import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerExpChangeEvent;

public class XpFail extends BasicChallenge {

    public XpFail() {
        super(GuiMenu.FAILS, "Xp Fail", "xp-fail", false);
        materialDisabled = Material.POTION;
        materialEnabled = Material.EXPERIENCE_BOTTLE;
    }

    @EventHandler
    public void onExp(PlayerExpChangeEvent event) {
        // Only positive amounts trigger, so a change of zero is ignored.
        if (event.getAmount() > 0) DeathFail.lose(this, event.getPlayer());
    }
}
