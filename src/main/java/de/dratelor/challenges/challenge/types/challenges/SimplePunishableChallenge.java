/*
 * Offers a smaller set of punishments for failures that need not come from one player: ending the
 * challenge as lost, killing all playing players, or cutting every playing player's max health.
 * The player argument may be null and is never read, so the one-argument overload passes null.
 * "Fail" returns before the broadcast; the other choices broadcast the messenger after applying
 * their effect.
 */
package de.dratelor.challenges.challenge.types.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.objects.EndCause;
import de.dratelor.challenges.challenge.types.property.TypeProperty;
import de.dratelor.challenges.language.Messenger;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Player;

public abstract class SimplePunishableChallenge extends FailableChallenge {

    /**
     * handleFail matches these exact names, so they must stay in step with the checks below.
     */
    protected TypeProperty punishment = (TypeProperty) addProperty(new TypeProperty(this, Material.PLAYER_HEAD, "punishment", 16)
            .addValue("Fail", Material.CREEPER_HEAD, true)
            .addValue("Kill all Players", Material.SKELETON_SKULL)
            .addValue("Lose permanent HP (All)", Material.SOUL_SAND, 1, 20, 1, 2));

    public SimplePunishableChallenge(String name, String configName, boolean enabledByDefault) {
        super(name, configName, enabledByDefault);
    }

    @Override
    public void handleFail(@Nullable Player p, @Nonnull Messenger messenger) {
        if (punishment.getCurrentType().getName().equals("Fail")) {
            Challenge.getChallengeManager().endChallenge(this, EndCause.LOST, messenger.toString());
            return;
        }
        if (punishment.getCurrentType().getName().equals("Kill all Players")) {
            for (Player player : Challenge.getPlayingPlayers()) {
                // Writes each killed player's name to standard output.
                System.out.println("Killed: " + player.getName());
                Challenge.sendCustomDamageMessage(player, "");
                Bukkit.getScheduler().runTask(Challenge.getMain(), () -> {
                    player.setHealth(0);
                });
            }
        }
        if (punishment.getCurrentType().getName().equals("Lose permanent HP (All)")) {
            // With an amount of 2, a player at 20 max health drops to base 18 at once and takes 2
            // damage on the next tick. A player with less max health than the amount gets base 0
            // and 20 damage, and continue moves on to the next player.
            for (Player player : Challenge.getPlayingPlayers()) {
                double current = player.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
                double remove = Integer.parseInt(punishment.getCurrentType().getValue());

                if (remove > current) {
                    player.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(0);
                    Bukkit.getScheduler().runTask(Challenge.getMain(), () -> {
                        player.damage(20);
                    });
                    continue;
                }

                double newMaxHealth = current - remove;
                Bukkit.getScheduler().runTask(Challenge.getMain(), () -> {
                    player.damage(remove);
                });
                player.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(newMaxHealth);

            }
        }


        messenger.broadcast();
    }

    public void handleFail(Messenger messenger) {
        handleFail(null, messenger);
    }
}
