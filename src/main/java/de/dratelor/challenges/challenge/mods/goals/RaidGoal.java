/*
 * Goal that wins the run when a raid finishes with a winning player who is not ignored. The win
 * message names that player.
 */
package de.dratelor.challenges.challenge.mods.goals;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.manager.gui.GuiMenu;
import de.dratelor.challenges.challenge.objects.EndCause;
import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;
import de.dratelor.challenges.language.Message;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.raid.RaidFinishEvent;

public class RaidGoal extends BasicChallenge {

    public RaidGoal() {
        super(GuiMenu.GOALS, "Raid Goal", "raid-goal", false);
        materialDisabled = Material.CROSSBOW;
        materialEnabled = Material.WHITE_BANNER;
    }

    @EventHandler
    public void onRaidWon(RaidFinishEvent event) {
        // Each winner is tested in turn; ignored players are skipped, and canBeExecuted() is
        // checked again before every call.
        for (Player p : event.getWinners()) {
            if (!canBeExecuted() || Challenge.ignorePlayer(p)) continue;
            Challenge.getChallengeManager().endChallenge(this, EndCause.WON, Message.getModAttribute(this, "won").replace("{0}", p.getName()).toString());
        }
    }
}
