/*
 * Drops anvils around each playing player at intervals driven by the parent class, with the anvil
 * count and spread radius set through two integer properties shown in the GUI. A purple boss bar
 * shows both values to players while the challenge is enabled.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.property.IntProperty;
import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.entity.Player;

public class AnvilRainChallenge extends de.dratelor.challenges.challenge.types.challenges.AnvilRainChallenge {

    /**
     * Number of anvil placement attempts per player each time spawnAnvils runs.
     */
    private final IntProperty count = (IntProperty) addProperty(new IntProperty(this, Material.ANVIL, "anvilCount", 12, 3, 50, 1, 1, 5));
    /**
     * Horizontal radius around the player for the random anvil offsets.
     */
    private final IntProperty radius = (IntProperty) addProperty(new IntProperty(this, Material.COMPASS, "anvilRadius", 14, 10, 50, 1, 1, 5));

    public AnvilRainChallenge() {
        super("Anvil Rain", "anvil-rain");
        materialDisabled = Material.IRON_BLOCK;
        materialEnabled = Material.ANVIL;
        bossBar = Bukkit.createBossBar("", BarColor.PURPLE, BarStyle.SOLID);
    }

    @Override
    public void onDisable() {
        // Taking every player off the bar hides it once the challenge is turned off.
        bossBar.removeAll();
    }

    @Override
    public void spawnAnvils() {
        if (!canBeExecuted()) return;
        int r = radius.getValue();
        for (Player p : Challenge.getPlayingPlayers()) {
            for (int i = 0; i < count.getValue(); i++) {
                // Each attempt picks a random x and z offset between -r and r and a point 20
                // blocks above the player; with r = 14 that is up to 14 blocks off in each
                // direction.
                Block b = p.getLocation().add(Utils.getRandomIntBetween(-r, r), 20, Utils.getRandomIntBetween(-r, r)).getBlock();
                // Only air blocks are replaced, so attempts that hit terrain are skipped and a
                // player can get fewer than count anvils.
                if (b.getType().isAir()) b.setType(Material.ANVIL);
            }
        }
    }

    @Override
    public void updateBossbar(Player p) {
        // A player is added only while the challenge is enabled, but the title is refreshed in any
        // case so it always shows the current count in {0} and radius in {1}.
        if (isEnabled()) bossBar.addPlayer(p);
        bossBar.setTitle(Message.getModAttribute(this, "bar").replace("{0}", "" + count.getValue()).replace("{1}", "" + radius.getValue()).toString());
    }
}
