/*
 * A timed task where each round draws one of six actions and every playing player must perform it.
 * draw picks the action word. show turns it into the localized text under "orders.<word>". Each
 * event handler reports its action through did, which marks the player done only when open allows
 * it and the word matches the current target.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.events.PlayerJumpEvent;
import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.utils.Utils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;

public class OrderChallenge extends TaskChallenge {

    public OrderChallenge() {
        super("Order", "order", Material.PAPER, Material.BOOK);
    }

    @Override
    protected String draw() {
        // Indexes 0 to 5 cover the six words, so the word list and the bounds must change
        // together.
        return "jump sneak eat break place drop".split(" ")[Utils.getRandomIntBetween(0, 5)];
    }

    @Override
    protected String show() {
        return Message.getModAttribute(this, "orders." + target).toString();
    }

    private void did(Player p, String order) {
        if (open(p) && target.equals(order)) done(p, "done");
    }

    @EventHandler
    public void onJump(PlayerJumpEvent event) {
        did(event.getPlayer(), "jump");
    }

    @EventHandler
    public void onSneak(PlayerToggleSneakEvent event) {
        // Only the change into sneaking counts. Standing up fires the same event with isSneaking
        // false.
        if (event.isSneaking()) did(event.getPlayer(), "sneak");
    }

    @EventHandler
    public void onConsume(PlayerItemConsumeEvent event) {
        did(event.getPlayer(), "eat");
    }

    @EventHandler
    public void onBreak(BlockBreakEvent event) {
        did(event.getPlayer(), "break");
    }

    @EventHandler
    public void onPlace(BlockPlaceEvent event) {
        did(event.getPlayer(), "place");
    }

    @EventHandler
    public void onDrop(PlayerDropItemEvent event) {
        did(event.getPlayer(), "drop");
    }
}
