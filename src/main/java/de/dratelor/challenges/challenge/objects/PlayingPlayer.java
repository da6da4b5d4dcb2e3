/*
 * Represents a player by UUID, whether or not they are online, and keeps per-player flags for god
 * mode, vanish and seeing vanished players. Live data such as the name, game mode and world is
 * looked up through Bukkit on each call, so it follows the player's current state. Changing either
 * vanish flag calls updateVanish, which resets visibility in both directions between this player
 * and every other online player.
 */
package de.dratelor.challenges.challenge.objects;

import de.dratelor.challenges.ChallengePlayer;
import de.dratelor.challenges.ChallengeSystem;

import java.util.UUID;

import javax.annotation.Nullable;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class PlayingPlayer implements ChallengePlayer {

    private final UUID uuid;
    /**
     * Cached so getName can still answer after the player goes offline; it stays null for an
     * instance built from a UUID alone until the player is seen online.
     */
    private String name;

    private boolean godmode;
    private boolean vanished, canSeeVanish;

    public static ChallengePlayer of(UUID uuid) {
        return new PlayingPlayer(uuid);
    }

    public static ChallengePlayer of(Player p) {
        return new PlayingPlayer(p);
    }

    private PlayingPlayer(UUID uuid) {
        this.uuid = uuid;
    }

    private PlayingPlayer(Player p) {
        this.uuid = p.getUniqueId();
        this.name = p.getName();
    }

    @Override
    public UUID getUUID() {
        return uuid;
    }

    @Nullable
    @Override
    public String getName() {
        if (toPlayer() != null) {
            name = toPlayer().getName();
        }
        return name;
    }

    @Nullable
    @Override
    public Player toPlayer() {
        return Bukkit.getPlayer(uuid);
    }

    @Override
    public boolean isPlaying() {
        Player p;
        // Offline players count as not playing, so isSpectating reports true for them.
        if ((p = toPlayer()) == null)
            return false;

        // Only survival and adventure count as playing; creative and spectator modes do not.
        return (p.getGameMode() == GameMode.SURVIVAL || p.getGameMode() == GameMode.ADVENTURE);
    }

    @Override
    public boolean isSpectating() {
        return !isPlaying();
    }

    @Override
    public boolean isInChallengeWorld() {
        if (toPlayer() == null) {
            return false;
        }

        return ChallengeSystem.getChallengeManager().getChallengeWorld().getPlayers().contains(toPlayer());
    }

    @Override
    public boolean isGodMode() {
        return this.godmode;
    }

    @Override
    public boolean isVanished() {
        return this.vanished;
    }

    @Override
    public boolean canSeeVanish() {
        return this.canSeeVanish;
    }

    @Override
    public boolean isDeveloper() {
        return false;
    }

    @Override
    public void setGodMode(boolean godMode) {
        this.godmode = godMode;
    }

    @Override
    public void setVanished(boolean vanished) {
        this.vanished = vanished;
        updateVanish();
    }

    @Override
    public void setCanSeeVanish(boolean seeVanish) {
        this.canSeeVanish = seeVanish;
        updateVanish();
    }

    /**
     * Does nothing while this player is offline, because every show and hide call needs this
     * player's entity.
     */
    @Override
    public void updateVanish() {
        if (toPlayer() == null) {
            return;
        }
        for (Player all : Bukkit.getOnlinePlayers()) {
            ChallengePlayer p = ChallengeSystem.getChallengeManager().getPlayer(all);
            // Skips this player's own entry, so a player is never shown to or hidden from
            // themselves.
            if (p.equals(this)) {
                continue;
            }

            // First sets whether the other player sees this one: a vanished player stays visible
            // only to viewers allowed to see vanish.
            if (isVanished()) {
                if (p.canSeeVanish()) {
                    p.toPlayer().showPlayer(ChallengeSystem.getPlugin(), toPlayer());
                } else {
                    p.toPlayer().hidePlayer(ChallengeSystem.getPlugin(), toPlayer());
                }
            } else {
                p.toPlayer().showPlayer(ChallengeSystem.getPlugin(), toPlayer());
            }
            // Then the reverse direction: this player sees everyone when allowed to see vanish,
            // and otherwise does not see vanished players.
            if (this.canSeeVanish()) {
                toPlayer().showPlayer(ChallengeSystem.getPlugin(), p.toPlayer());
            } else {
                if (p.isVanished()) {
                    toPlayer().hidePlayer(ChallengeSystem.getPlugin(), p.toPlayer());
                } else {
                    toPlayer().showPlayer(ChallengeSystem.getPlugin(), p.toPlayer());
                }
            }
        }
    }
}
