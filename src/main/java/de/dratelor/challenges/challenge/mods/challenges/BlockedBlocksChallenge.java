/*
 * Picks a random set of forbidden block types once and punishes any acting player who breaks,
 * places or steps on one of them. The chosen set lives in the config as enum names, so it survives
 * until resetValues clears it, and it is shown on enable and to each joining player while enabled.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.PunishableChallenge;
import de.dratelor.challenges.challenge.types.property.IntProperty;
import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.language.Messenger;
import de.dratelor.challenges.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class BlockedBlocksChallenge extends PunishableChallenge {

    /**
     * Size of the forbidden set chosen on enable.
     */
    private final IntProperty amount = (IntProperty) addProperty(new IntProperty(this, Material.BEDROCK, "blocked", 10, 3, 20, 1, 1, 5));

    public BlockedBlocksChallenge() {
        super("Blocked Blocks", "blocked-blocks", false);
        materialDisabled = Material.OBSIDIAN;
        materialEnabled = Material.BEDROCK;
    }

    @Override
    public void onEnable() {
        // A set that already exists is kept, so re-enabling doesn't reroll it; only an empty list
        // triggers a new pick.
        if (blocked().isEmpty()) {
            List<Material> l = new ArrayList<>(ModUtils.BLOCKS);
            Collections.shuffle(l);
            // Shuffling and taking the first amount entries gives that many distinct types, stored
            // as enum names.
            saveValue("blocked", l.subList(0, amount.getValue()).stream().map(Enum::name).toList());
        }
        // The current set is broadcast on every enable, whether it is new or not.
        show().broadcast();
    }

    @Override
    public void resetValues() {
        getConfig().set("values", null);
    }

    private List<String> blocked() {
        // Read from the config on each call, so a reset or new pick is seen right away.
        return getConfig().getStringList(valuesString + "blocked");
    }

    private Messenger show() {
        // Names are converted for display with Utils.getName and joined with commas into {0}.
        return Message.getModAttribute(this, "blocks").replace("{0}", String.join(", ", blocked().stream().map(Utils::getName).toList())).withPrefix(this);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        if (isEnabled()) show().send(e.getPlayer());
    }

    @EventHandler(ignoreCancelled = true)
    public void onBreak(BlockBreakEvent e) {
        check(e.getPlayer(), e.getBlock());
    }

    @EventHandler(ignoreCancelled = true)
    public void onPlace(BlockPlaceEvent e) {
        check(e.getPlayer(), e.getBlock());
    }

    @EventHandler(ignoreCancelled = true)
    public void onMove(PlayerMoveEvent e) {
        // stepped may yield no block for a move, which check handles through its null test.
        check(e.getPlayer(), ModUtils.stepped(this, e));
    }

    private void check(Player p, Block b) {
        // A match is checked by enum name against the stored list; the fail message names the
        // player and the block type.
        if (b != null && ModUtils.acts(this, p) && blocked().contains(b.getType().name())) handleFail(p, ModUtils.fail(this, p.getName(), Utils.getName(b.getType().name())));
    }
}
