/*
 * Sends every playing player high above the challenge world with only a water bucket and judges
 * how they land. A set of falling players links the outcomes: landing in liquid succeeds, reaching
 * the ground or taking fall damage fails, and leaving or disabling just sends them back. Each path
 * removes the player from the set first, so each drop ends only once.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.SeperateWorldChallenge;
import de.dratelor.challenges.language.Message;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

public class MLGChallenge extends SeperateWorldChallenge {

    /**
     * Players still in the air; remove returning true is what lets only one handler act per drop.
     */
    private final Set<Player> falling = new HashSet<>();

    public MLGChallenge() {
        super("MLG", "mlg", false);
        materialDisabled = Material.BUCKET;
        materialEnabled = Material.WATER_BUCKET;
    }

    @Override
    public void onDisable() {
        falling.forEach(this::sendPlayerBack);
        falling.clear();
    }

    @Override
    public void onActivation() {
        // Players are spread 20 blocks apart along x so they do not land on each other.
        int x = 0;
        for (Player p : Challenge.getPlayingPlayers()) {
            // 50 blocks above the highest block at (x, 0) in the challenge world.
            sendToChallengeWorld(p, x, Challenge.getChallengeManager().getChallengeWorld().getHighestBlockYAt(x, 0) + 50, 0);
            // Cleared so the water bucket in slot 0 is the only item.
            p.getInventory().clear();
            p.getInventory().setItem(0, new ItemStack(Material.WATER_BUCKET));
            falling.add(p);
            x += 20;
        }
    }

    @EventHandler
    public void onMove(PlayerMoveEvent event) {
        Player p = event.getPlayer();
        // Checks the destination block, so lava as well as water counts as a liquid landing.
        boolean water = event.getTo().getBlock().isLiquid();
        // If the player is both on ground and in liquid, the liquid branch wins and counts as a
        // landing.
        if ((p.isOnGround() || water) && falling.remove(p)) {
            sendPlayerBack(p);
            if (water) Message.getModAttribute(this, "landed").withPrefix(this).send(p);
            else handleFail(p, Message.getModAttribute(this, "fail").replace("{0}", p.getName()).withPrefix(this));
        }
    }

    @EventHandler
    public void onDamage(EntityDamageEvent event) {
        // falling.remove accepts any entity and returns false for entities not falling, so the
        // cast below only runs for falling players.
        if (event.getCause() == EntityDamageEvent.DamageCause.FALL && falling.remove(event.getEntity())) {
            Player p = (Player) event.getEntity();
            // Cancelled so the fall itself does no damage; the failure goes through handleFail
            // instead.
            event.setCancelled(true);
            sendPlayerBack(p);
            handleFail(p, Message.getModAttribute(this, "fail").replace("{0}", p.getName()).withPrefix(this));
        }
    }

    @Override
    public void onPlayerLeaveWhileInWorld(Player p) {
        // A leaving player who was still falling is sent back without counting as a fail.
        if (falling.remove(p)) sendPlayerBack(p);
    }
}
