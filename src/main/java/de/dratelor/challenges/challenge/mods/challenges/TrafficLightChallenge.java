/*
 * Punishes players who move while the light is red. The base type supplies the phases through
 * waiting and isRed. updateBossbar maps them to a green, yellow or red bar and empties punished
 * outside red. onMove fails each moving player at most once per red phase.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.language.Message;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * The name matches the base type, so the superclass is written with its full package.
 */
public class TrafficLightChallenge extends de.dratelor.challenges.challenge.types.challenges.TrafficLightChallenge {

    private final Set<Player> punished = new HashSet<>();

    public TrafficLightChallenge() {
        super("Traffic Light", "traffic-light");
        materialDisabled = Material.REDSTONE;
        materialEnabled = Material.REDSTONE_BLOCK;
        bossBar = Bukkit.createBossBar("", BarColor.GREEN, BarStyle.SOLID);
    }

    @Override
    public void onEnable() {
        Bukkit.getOnlinePlayers().forEach(bossBar::addPlayer);
    }

    @Override
    public void onDisable() {
        bossBar.removeAll();
    }

    @Override
    protected void updateBossbar(Player p) {
        String light = waiting ? "green" : isRed ? "red" : "yellow";
        // The light word is also the BarColor constant name, so "red" becomes RED.
        bossBar.setColor(BarColor.valueOf(light.toUpperCase()));
        bossBar.setTitle(Message.getModAttribute(this, light).toString());
        if (!isRed) punished.clear();
    }

    @EventHandler
    public void onMove(PlayerMoveEvent event) {
        Player p = event.getPlayer();
        // distance ignores yaw and pitch, so turning the head is allowed. punished.add returns
        // false on a repeat, which limits each player to one fail per red phase.
        if (canBeExecuted() && isRed && !Challenge.ignorePlayer(p) && event.getFrom().distance(event.getTo()) > 0 && punished.add(p)) {
            handleFail(p, Message.getModAttribute(this, "fail").replace("{0}", p.getName()).withPrefix(this));
        }
    }
}
