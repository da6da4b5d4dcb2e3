/*
 * Fail mod that ends the run as lost when a player dies. It also holds the shared lose() helper,
 * which the other fail mods call with themselves as the mod.
 */
package de.dratelor.challenges.challenge.mods.fails;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.manager.gui.GuiMenu;
import de.dratelor.challenges.challenge.objects.EndCause;
import de.dratelor.challenges.challenge.types.AbstractMod;
import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;
import de.dratelor.challenges.language.Message;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathFail extends BasicChallenge {

    public DeathFail() {
        super(GuiMenu.FAILS, "Death Fail", "death-fail", false);
        materialDisabled = Material.BONE;
        materialEnabled = Material.SKELETON_SKULL;
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        lose(this, event.getEntity());
    }

    /**
     * Ends the run with EndCause.LOST and the given mod's own "lost" message naming the player. It
     * acts only when that mod can be executed and the player is not ignored, and does nothing
     * otherwise.
     */
    static void lose(AbstractMod mod, Player p) {
        if (mod.canBeExecuted() && !Challenge.ignorePlayer(p)) Challenge.getChallengeManager().endChallenge(mod, EndCause.LOST, Message.getModAttribute(mod, "lost").replace("{0}", p.getName()).toString());
    }
}
