/*
 * When a player kills a mob, two more mobs of the same type spawn where it died.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Mob;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDeathEvent;

public class EntityDuplicationChallenge extends BasicChallenge {

    public EntityDuplicationChallenge() {
        super("Entity Duplication", "entity-duplication", false);
        materialDisabled = Material.EGG;
        materialEnabled = Material.DRAGON_EGG;
    }

    @EventHandler
    public void onDeath(EntityDeathEvent e) {
        LivingEntity m = e.getEntity();
        // Skips living entities that are not mobs, such as players and armour stands, deaths
        // without a player killer, and killers ModUtils.acts rejects.
        if (!(m instanceof Mob) || m.getKiller() == null || !ModUtils.acts(this, m.getKiller())) return;
        // Two new entities of the dead one's type, spawned fresh rather than copied from its
        // state.
        for (int i = 0; i < 2; i++) m.getWorld().spawnEntity(m.getLocation(), m.getType());
    }
}
