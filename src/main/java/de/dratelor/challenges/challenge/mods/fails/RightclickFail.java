/*
 * Fail mod that loses the run on any right click: interact actions whose names start with RIGHT,
 * and every interaction with an entity.
 */
package de.dratelor.challenges.challenge.mods.fails;

import de.dratelor.challenges.challenge.manager.gui.GuiMenu;
import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class RightclickFail extends BasicChallenge {

    public RightclickFail() {
        super(GuiMenu.FAILS, "Rightclick Fail", "rightclick-fail", false);
        materialDisabled = Material.STICK;
        materialEnabled = Material.BLAZE_ROD;
    }

    @EventHandler
    public void onClick(PlayerInteractEvent event) {
        // The prefix match covers both right-click actions, on air and on a block.
        if (event.getAction().name().startsWith("RIGHT")) DeathFail.lose(this, event.getPlayer());
    }

    @EventHandler
    public void onClickEntity(PlayerInteractEntityEvent event) {
        // No action filter here, so every entity interaction counts.
        DeathFail.lose(this, event.getPlayer());
    }
}
