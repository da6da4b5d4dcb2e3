/*
 * Goal that wins the run when an entity of the configured type dies. The no-argument form targets
 * the ender dragon, and subclasses pass other types through the protected constructor.
 */
package de.dratelor.challenges.challenge.mods.goals;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.manager.gui.GuiMenu;
import de.dratelor.challenges.challenge.objects.EndCause;
import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;
import de.dratelor.challenges.language.Message;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDeathEvent;

public class EnderdragonGoal extends BasicChallenge {

    /**
     * Entity type whose death wins the run.
     */
    private final EntityType type;

    public EnderdragonGoal() {
        this("Enderdragon Goal", "enderdragon-goal", EntityType.ENDER_DRAGON);
        materialDisabled = Material.END_STONE;
        materialEnabled = Material.DRAGON_EGG;
    }

    protected EnderdragonGoal(String name, String configName, EntityType type) {
        super(GuiMenu.GOALS, name, configName, false);
        this.type = type;
    }

    @EventHandler
    public void onDeath(EntityDeathEvent event) {
        Player p = event.getEntity().getKiller();
        // The type must match. A death with no killer still wins; only an ignored killing player
        // blocks it, since && binds tighter than || and the last test reads (p != null &&
        // ignorePlayer(p)).
        if (!canBeExecuted() || event.getEntityType() != type || p != null && Challenge.ignorePlayer(p)) return;
        // The win message carries no player name.
        Challenge.getChallengeManager().endChallenge(this, EndCause.WON, Message.getModAttribute(this, "won").toString());
    }
}
