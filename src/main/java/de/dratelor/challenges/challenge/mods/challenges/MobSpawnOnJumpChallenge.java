/*
 * Spawns a mob of a type that ModUtils.pick chooses from ModUtils.MOBS each time a player jumps.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;
import de.dratelor.challenges.events.PlayerJumpEvent;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;

public class MobSpawnOnJumpChallenge extends BasicChallenge {

    public MobSpawnOnJumpChallenge() {
        super("Mob Spawn On Jump", "mob-spawn-on-jump", false);
        materialDisabled = Material.LEATHER_BOOTS;
        materialEnabled = Material.GOLDEN_BOOTS;
    }

    @EventHandler
    public void onJump(PlayerJumpEvent e) {
        Player p = e.getPlayer();
        // The mob spawns at the player's own position, so it starts right where they are.
        if (ModUtils.acts(this, p)) p.getWorld().spawnEntity(p.getLocation(), ModUtils.pick(ModUtils.MOBS));
    }
}
