/*
 * Force challenge whose target is an entity type to kill. met() never succeeds on its own;
 * instead, a death of the target type with a killing player marks the task achieved and waits for
 * the next activation.
 */
package de.dratelor.challenges.challenge.mods.challenges.force;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDeathEvent;

public class ForceEntityChallenge extends TargetForceChallenge {

    public ForceEntityChallenge() {
        super("Force Entity", "force-entity", Material.BONE, Material.CREEPER_HEAD);
    }

    @Override
    protected String draw() {
        return pick("ZOMBIE SKELETON CREEPER SPIDER ENDERMAN COW PIG SHEEP CHICKEN SQUID WITCH SLIME RABBIT HORSE BLAZE");
    }

    @Override
    protected boolean met(Player p) {
        // Always false, so check() counts every playing player as not meeting the target.
        // Completion comes only through onDeath.
        return false;
    }

    @EventHandler
    public void onDeath(EntityDeathEvent event) {
        // The !waiting test stops a second kill from counting while the next target is pending. A
        // non-null getKiller() means a player dealt the kill.
        if (canBeExecuted() && !waiting && event.getEntity().getKiller() != null && event.getEntityType().name().equals(target)) {
            sendInstructionAchievedMessage();
            waitForNextActivation();
        }
    }
}
