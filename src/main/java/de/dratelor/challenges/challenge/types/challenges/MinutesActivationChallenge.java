/*
 * Counts timeUntilActivation down on each scheduled run and calls onActivation when it reaches
 * zero, after drawing a new random delay between two minute properties. The remaining count is
 * kept in the config.
 */
package de.dratelor.challenges.challenge.types.challenges;

import de.dratelor.challenges.challenge.types.property.IntProperty;
import de.dratelor.challenges.timer.schedule.Schedule;
import de.dratelor.challenges.utils.Utils;

import org.bukkit.Material;

public abstract class MinutesActivationChallenge extends PunishableChallenge {

    protected IntProperty minMinutesForActivation;
    protected IntProperty maxMinutesForActivation;

    protected long timeUntilActivation;

    public MinutesActivationChallenge(String name, String configName, int minMinutes, int maxMinutes, boolean enabledByDefault) {
        super(name, configName, enabledByDefault);
        // Both properties have max 60 and min 1, with step 1 and shift step 10. The constructor
        // arguments minMinutes and maxMinutes become their defaults, in slots 10 and 19.
        minMinutesForActivation = (IntProperty) addProperty(new IntProperty(this, Material.TORCH, "minMinutesForActivation", 10, minMinutes, 60, 1, 1, 10));
        maxMinutesForActivation = (IntProperty) addProperty(new IntProperty(this, Material.REDSTONE_TORCH, "maxMinutesForActivation", 19, maxMinutes, 60, 1, 1, 10));
    }

    @Schedule(mainThread = true)
    public void onActivationTicks() {
        if (!canBeExecuted()) return;
        // The new delay is drawn before onActivation, so the next countdown is already set when it
        // runs. A stored 0 fires on the first run.
        if (--timeUntilActivation <= 0) {
            drawActivationTime();
            onActivation();
        }
    }

    public abstract void onActivation();

    protected void drawActivationTime() {
        // Minutes are turned into counts of 60: limits of 2 and 5 give a delay between 120 and
        // 300.
        timeUntilActivation = Utils.getRandomIntBetween(minMinutesForActivation.getValue() * 60, maxMinutesForActivation.getValue() * 60);
    }

    @Override
    public void loadValues() {
        timeUntilActivation = getConfig().getLong(valuesString + "timeUntilActivation");
    }

    @Override
    public void saveValues() {
        getConfig().set(valuesString + "timeUntilActivation", timeUntilActivation);
    }

    @Override
    public void resetValues() {
        drawActivationTime();
        saveValues();
    }

    @Override
    public void registerDefaultValues() {
        // Only a config with no stored delay gets a drawn one; an existing delay is kept.
        if (!config.isSet(valuesString + "timeUntilActivation")) resetValues();
    }
}
