package de.dratelor.challenges;

import java.util.UUID;

import javax.annotation.Nullable;

import org.bukkit.entity.Player;

/**
 * Identified by getUUID. getName and toPlayer are nullable, so callers must handle a player with
 * no Player object available. God mode, vanished and can-see-vanish are separate flags, each with
 * its own setter. updateVanish applies the vanish flags to what this player currently sees.
 */
public interface ChallengePlayer {

    /**
     * Gets the uuid from the player
     *
     * @return UUID
     */
    UUID getUUID();

    /**
     * Gets the name from the player
     *
     * @return String
     */
    @Nullable
    String getName();


    /**
     * Gets the player from the challenge player
     *
     * @return Player
     */
    @Nullable
    Player toPlayer();

    /**
     * Returns true if the player is playing
     */
    boolean isPlaying();

    /**
     * Returns true if the player is spectating
     */
    boolean isSpectating();

    /**
     * Returns true if the player is in the challenge world
     *
     * @return true -> player is in the world
     */
    boolean isInChallengeWorld();

    /**
     * Returns true if the player is in god mode
     *
     * @return god mode
     */
    boolean isGodMode();

    /**
     * Returns true if the player has vanished
     *
     * @return vanished
     */
    boolean isVanished();

    /**
     * Returns true if the player can see vanished players
     *
     * @return true -> can see vanished players
     */
    boolean canSeeVanish();

    /**
     * Returns true if the player is a developer
     */
    boolean isDeveloper();

    /**
     * Sets the player into the godmode
     *
     * @param godMode Status for the godmode
     */
    void setGodMode(boolean godMode);

    /**
     * Hides the player from all players
     *
     * @param vanished Status for vanishing
     */
    void setVanished(boolean vanished);

    /**
     * Sets the ability a player can see vanished players
     *
     * @param cansee Cansee
     */
    void setCanSeeVanish(boolean cansee);

    /**
     * Updates the view of the player to (in)visible players
     */
    void updateVanish();
}
