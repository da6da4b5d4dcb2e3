/*
 * Base for settings, listed in the settings menu, with empty hooks for enabling, disabling and
 * value handling, so each setting overrides only what it uses.
 */
package de.dratelor.challenges.challenge.types.settings;

import de.dratelor.challenges.challenge.manager.gui.GuiMenu;
import de.dratelor.challenges.challenge.types.AbstractMod;

public abstract class BasicSetting extends AbstractMod {

    public BasicSetting(String name, String configName, boolean enabledByDefault) {
        super(GuiMenu.SETTINGS, name, configName, enabledByDefault);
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
