/*
 * On each activation, tells every playing player one random item type from their inventory and,
 * after the configured seconds, punishes those not holding that type in their main hand. Each
 * activation's picks form a round map kept in wanted until its delayed check runs; onDisable
 * empties wanted so pending checks do nothing.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.MinutesActivationChallenge;
import de.dratelor.challenges.challenge.types.property.IntProperty;
import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ItemRememberChallenge extends MinutesActivationChallenge {

    protected IntProperty seconds = (IntProperty) addProperty(new IntProperty(this, Material.CLOCK, "seconds", 13, 30, 300, 5, 5, 30));
    /**
     * Rounds whose check is still pending; check removes its round before acting, so each round is
     * judged at most once.
     */
    private final List<Map<Player, Material>> wanted = new ArrayList<>();

    public ItemRememberChallenge() {
        super("Item Remember", "item-remember", 5, 10, false);
        materialEnabled = Material.BOOK;
    }

    @Override
    public void onActivation() {
        Map<Player, Material> round = new HashMap<>();
        wanted.add(round);
        for (Player p : Challenge.getPlayingPlayers()) {
            // Null entries are empty slots; armour and off-hand slots are included, so a worn
            // helmet can be picked.
            List<ItemStack> items = Arrays.stream(p.getInventory().getContents()).filter(Objects::nonNull).toList();
            // A player with an empty inventory gets no item and cannot fail this round.
            if (items.isEmpty()) continue;
            // Indexes 0 to size - 1 pick one stack; each stack counts once, so a type filling more
            // slots is more likely.
            Material m = items.get(Utils.getRandomIntBetween(0, items.size() - 1)).getType();
            round.put(p, m);
            Message.getModAttribute(this, "item").replace("{0}", Utils.getName(m.name())).replace("{1}", "" + seconds.getValue()).withPrefix(this).send(p);
        }
        // 30 seconds gives 600 ticks; the round was added to wanted first so check can find it.
        Bukkit.getScheduler().runTaskLater(Challenge.getMain(), () -> check(round), seconds.getValue() * 20L);
    }

    private void check(Map<Player, Material> round) {
        // removeIf compares by identity, so only this very map is taken out; if onDisable emptied
        // wanted meanwhile, it returns false and nobody is punished, even after re-enabling.
        if (wanted.removeIf(r -> r == round) && canBeExecuted()) round.forEach((p, m) -> {
            // Offline players are skipped, and only the item type matters, not the amount.
            if (p.isOnline() && p.getInventory().getItemInMainHand().getType() != m) handleFail(p, Message.getModAttribute(this, "fail").replace("{0}", p.getName()).replace("{1}", Utils.getName(m.name())).withPrefix(this));
        });
    }

    @Override
    public void onDisable() {
        wanted.clear();
    }
}
