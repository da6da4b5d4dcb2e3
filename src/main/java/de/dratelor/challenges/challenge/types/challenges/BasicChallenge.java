/*
 * Base for challenges, with empty hooks for enabling, disabling and for loading, saving,
 * defaulting and resetting values, so a subclass overrides only what it needs.
 */
package de.dratelor.challenges.challenge.types.challenges;

import de.dratelor.challenges.challenge.manager.gui.GuiMenu;
import de.dratelor.challenges.challenge.types.AbstractMod;

public abstract class BasicChallenge extends AbstractMod {

    public BasicChallenge(String name, String configName, boolean enabledByDefault) {
        // Without a menu argument, the challenge is listed in the challenges menu.
        this(GuiMenu.CHALLENGES, name, configName, enabledByDefault);
    }

    public BasicChallenge(GuiMenu menu, String name, String configName, boolean enabledByDefault) {
        super(menu, name, configName, enabledByDefault);
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }

    @Override
    public void loadValues() {
    }

    @Override
    public void saveValues() {
    }

    @Override
    public void registerDefaultValues() {
    }

    @Override
    public void resetValues() {
    }
}
