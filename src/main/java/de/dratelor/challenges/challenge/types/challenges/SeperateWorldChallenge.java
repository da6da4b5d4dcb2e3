/*
 * Moves a player into the challenge world while keeping their old position and inventory, and
 * later puts both back. sendToChallengeWorld stores a copy of the off hand and slots 0 to 39 for
 * each player, then teleports them. sendPlayerBack teleports to the stored position and restores
 * the stored items. Subclasses decide what happens when a player quits while in the world named
 * "challengesworld".
 */
package de.dratelor.challenges.challenge.types.challenges;

import de.dratelor.challenges.ChallengeSystem;
import de.dratelor.challenges.challenge.manager.Challenge;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

public abstract class SeperateWorldChallenge extends MinutesActivationChallenge {

    /**
     * Keyed by the Player object with one entry per player, so a second sendToChallengeWorld
     * before sendPlayerBack overwrites the first saved position and inventory.
     */
    private final HashMap<Player, Location> positions = new HashMap<>();
    private final HashMap<Player, HashMap<Integer, ItemStack>> inventory = new HashMap<>();

    public SeperateWorldChallenge(String name, String configName, boolean enabledByDefault) {
        super(name, configName, 5, 10, enabledByDefault);
    }

    protected void sendToChallengeWorld(Player p, int x, int y, int z) {
        // sendPlayerBack and restoreInventory take the player's entries out of these maps. They
        // only work for a player who went through this method first.
        positions.put(p, p.getLocation());

        HashMap<Integer, ItemStack> content = new HashMap<>();

        // slot -1 stands for the off hand
        if (p.getInventory().getItemInOffHand() != null) {
            content.put(-1, p.getInventory().getItemInOffHand().clone());
        }
        // Slots 0 to 35 are the hotbar and main inventory, 36 to 39 the armor. Copies are saved,
        // so later changes to the stacks don't reach them.
        for (int i = 0; i <= 39; i++) {
            if (p.getInventory().getItem(i) != null) {
                content.put(i, p.getInventory().getItem(i).clone());
            }
        }

        inventory.put(p, content);
        Location loc = new Location(ChallengeSystem.getChallengeManager().getChallengeWorld(), x, y, z);

        if (!loc.getChunk().isLoaded()) {
            loc.getChunk().load();
        }

        p.teleport(loc);
    }

    protected void sendPlayerBack(Player p) {
        p.getInventory().clear();
        p.teleport(positions.remove(p));
        // Clears fall distance collected before the teleport, so landing after it does not hurt
        // the player.
        p.setFallDistance(0);

        restoreInventory(p);
    }

    protected void restoreInventory(Player p) {
        // Clearing first means slots without a saved stack end up empty instead of keeping what
        // the player held.
        p.getInventory().clear();
        HashMap<Integer, ItemStack> contents = inventory.remove(p);
        for (int slot: contents.keySet()) {
            if (slot == -1) {
                p.getInventory().setItemInOffHand(contents.get(slot));
                continue;
            }
            p.getInventory().setItem(slot, contents.get(slot));
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        // The world is matched by its name rather than against getChallengeWorld, and ignored
        // players are skipped before the subclass hook runs.
        if (event.getPlayer().getLocation().getWorld().getName().equals("challengesworld")) {
            if (Challenge.ignorePlayer(event.getPlayer())) {
                return;
            }

            onPlayerLeaveWhileInWorld(event.getPlayer());
        }
    }

    public abstract void onPlayerLeaveWhileInWorld(Player p);


}
