package de.dratelor.challenges.challenge.mods.settings;

import de.dratelor.challenges.challenge.types.settings.BasicSetting;

public class ScoreboardSetting extends BasicSetting {

    public ScoreboardSetting() {
        super("Scoreboard", "scoreboardsetting", false);
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }
}
