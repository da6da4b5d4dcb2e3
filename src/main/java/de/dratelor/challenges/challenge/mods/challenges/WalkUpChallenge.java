/*
 * Fails a player who lands on a lower block level than the one he last stood on. Each grounded
 * move is compared with the last recorded ground level, which is then updated. Respawns and
 * teleports clear the recorded level. Subclasses can reverse the rule through wrong.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.PunishableChallenge;
import de.dratelor.challenges.language.Message;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class WalkUpChallenge extends PunishableChallenge {

    // Last y a player stood on, so jumps and falls count only where they land
    private final Map<Player, Integer> ground = new HashMap<>();

    public WalkUpChallenge() {
        this("Walk Up", "walk-up");
        materialDisabled = Material.LADDER;
        materialEnabled = Material.OBSIDIAN;
    }

    protected WalkUpChallenge(String name, String configName) {
        super(name, configName, false);
    }

    @EventHandler(ignoreCancelled = true)
    public void onMove(PlayerMoveEvent event) {
        Player p = event.getPlayer();
        // Moves in the air are skipped, so a jump from 64 that lands on 63 is judged as 64 to 63.
        if (!p.isOnGround()) return;
        int y = event.getTo().getBlockY();
        // With no level stored, the block y the move started from is used.
        if (canBeExecuted() && !Challenge.ignorePlayer(p) && wrong(ground.getOrDefault(p, event.getFrom().getBlockY()), y)) handleFail(p, Message.getModAttribute(this, "fail").replace("{0}", p.getName()).withPrefix(this));
        // The level is recorded even while the challenge is off, so checks start from the current
        // level once it runs.
        ground.put(p, y);
    }

    @EventHandler
    public void onRespawn(PlayerRespawnEvent event) {
        // Clearing the level keeps the spawn point from being compared with where the player died.
        ground.remove(event.getPlayer());
    }

    @EventHandler
    public void onTeleport(PlayerTeleportEvent event) {
        // Clearing the level keeps the jump to the new location from counting as a step.
        ground.remove(event.getPlayer());
    }

    protected boolean wrong(int from, int to) {
        return to < from;
    }

    @Override
    public void onDisable() {
        ground.clear();
    }
}
