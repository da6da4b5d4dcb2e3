/*
 * Challenge base that requires each subclass to implement handleFail for a player and a Messenger.
 */
package de.dratelor.challenges.challenge.types.challenges;

import de.dratelor.challenges.language.Messenger;

import org.bukkit.entity.Player;

public abstract class FailableChallenge extends BasicChallenge {

    public FailableChallenge(String name, String configName, boolean enabledByDefault) {
        super(name, configName, enabledByDefault);
    }

    public abstract void handleFail(Player p, Messenger messenger);
}
