package de.dratelor.challenges.utils;

import de.dratelor.challenges.ChallengeSystem;

import javax.annotation.Nonnull;

/**
 * Base for plugin subsystems bound to the ChallengeSystem instance, each providing load, enable
 * and disable lifecycle hooks.
 */
public abstract class Manager {

    protected final ChallengeSystem main;

    public Manager(@Nonnull ChallengeSystem main) {
        this.main = main;
    }

    public abstract void load();

    public abstract void enable();

    public abstract void disable();

    public ChallengeSystem getMain() {
        return main;
    }
}
