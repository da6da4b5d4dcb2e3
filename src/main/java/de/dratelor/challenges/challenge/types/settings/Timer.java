/*
 * Abstract timer setting base; always passes true as BasicSetting's third constructor argument.
 */
package de.dratelor.challenges.challenge.types.settings;

public abstract class Timer extends BasicSetting {

    public Timer(String name, String configName) {
        super(name, configName, true);
    }
}
