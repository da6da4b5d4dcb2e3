/*
 * Fail mod that loses the run on any left click: interact actions whose names start with LEFT, and
 * any entity damage dealt directly by a player.
 */
package de.dratelor.challenges.challenge.mods.fails;

import de.dratelor.challenges.challenge.manager.gui.GuiMenu;
import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class LeftclickFail extends BasicChallenge {

    public LeftclickFail() {
        super(GuiMenu.FAILS, "Leftclick Fail", "leftclick-fail", false);
        materialDisabled = Material.WOODEN_SWORD;
        materialEnabled = Material.IRON_SWORD;
    }

    @EventHandler
    public void onClick(PlayerInteractEvent event) {
        // The prefix match covers both left-click actions, on air and on a block.
        if (event.getAction().name().startsWith("LEFT")) DeathFail.lose(this, event.getPlayer());
    }

    @EventHandler
    public void onHit(EntityDamageByEntityEvent event) {
        // Only a player as direct damager counts; a projectile's damager is the projectile itself.
        if (event.getDamager() instanceof Player p) DeathFail.lose(this, p);
    }
}
