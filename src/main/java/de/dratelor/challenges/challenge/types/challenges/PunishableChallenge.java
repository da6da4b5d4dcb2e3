/*
 * Turns a failure into the punishment chosen in the punishment property: ending the challenge as
 * lost, damage, a cut to max health for one or all playing players, or killing one or all of them.
 * handleFail matches the chosen type by its name, applies it and then broadcasts the messenger;
 * ignored players and the "Fail" option return before any broadcast. Damage and kills go through
 * Bukkit's scheduler, so they happen on the main thread on a later tick.
 */
package de.dratelor.challenges.challenge.types.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.objects.EndCause;
import de.dratelor.challenges.challenge.types.property.TypeProperty;
import de.dratelor.challenges.language.Messenger;

import javax.annotation.Nonnull;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Player;

public abstract class PunishableChallenge extends FailableChallenge {

    /**
     * handleFail compares against these exact names, so renaming an option here means changing the
     * matching check too. The amount options store their number as the type's value, which is read
     * with Integer.parseInt.
     */
    protected TypeProperty punishment = (TypeProperty) addProperty(new TypeProperty(this, Material.PLAYER_HEAD, "punishment", 16)
            .addValue("Fail", Material.CREEPER_HEAD, true)
            .addValue("Damage Player", Material.REDSTONE, 1, 40, 1, 2)
            .addValue("Lose permanent HP", Material.NETHERRACK, 1, 20, 1, 2)
            .addValue("Lose permanent HP (All)", Material.SOUL_SAND, 1, 20, 1, 2)
            .addValue("Kill Player", Material.BONE)
            .addValue("Kill all Players", Material.SKELETON_SKULL));

    public PunishableChallenge(String name, String configName, boolean enabledByDefault) {
        super(name, configName, enabledByDefault);
    }

    @Override
    public void handleFail(@Nonnull Player p, @Nonnull Messenger messenger) {
        if (Challenge.ignorePlayer(p)) {
            return;
        }
        if (punishment.getCurrentType().getName().equals("Fail")) {
            Challenge.getChallengeManager().endChallenge(this, EndCause.LOST, messenger.toString());
            return;
        }
        if (punishment.getCurrentType().getName().equals("Damage Player")) {
            double damage = Integer.parseInt(punishment.getCurrentType().getValue());
            Bukkit.getScheduler().runTask(Challenge.getMain(), () -> {
                p.damage(damage);
            });
        }
        if (punishment.getCurrentType().getName().equals("Lose permanent HP")) {
            // With max health 20 and an amount of 2, the base drops to 18 at once and 2 damage
            // follows on the next tick. An amount above the current max sets the base to 0 and
            // deals 20 instead; that branch broadcasts by itself, so it returns early.
            double current = p.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
            double remove = Integer.parseInt(punishment.getCurrentType().getValue());

            if (remove > current) {
                p.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(0);
                Bukkit.getScheduler().runTask(Challenge.getMain(), () -> {
                    p.damage(20);
                });
                messenger.broadcast();

                return;
            }

            double newMaxHealth = current - remove;
            Bukkit.getScheduler().runTask(Challenge.getMain(), () -> {
                p.damage(remove);
            });
            p.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(newMaxHealth);
        }
        if (punishment.getCurrentType().getName().equals("Lose permanent HP (All)")) {
            // The same rule applies to each playing player, and continue only skips ahead to the
            // next one. Here p matters only for the ignorePlayer check.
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
        if (punishment.getCurrentType().getName().equals("Kill Player")) {
            // The custom damage message goes out at once, before the scheduled kill runs.
            Challenge.sendCustomDamageMessage(p, "");
            Bukkit.getScheduler().runTask(Challenge.getMain(), () -> {
                p.setHealth(0);
            });
        }
        if (punishment.getCurrentType().getName().equals("Kill all Players")) {
            for (Player player : Challenge.getPlayingPlayers()) {
                Challenge.sendCustomDamageMessage(player, "");
                Bukkit.getScheduler().runTask(Challenge.getMain(), () -> {
                    player.setHealth(0);
                });
            }
        }

        messenger.broadcast();

    }


}
