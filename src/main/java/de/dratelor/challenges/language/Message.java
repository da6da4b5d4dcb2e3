/*
 * Builds Messenger instances from language config keys, each helper adding a fixed path segment
 * before the key. For example, getCommandMessage("clear.done") reads
 * "message.commands.clear.done", and getCommandDefaultMessages("use") reads
 * "message.commands.default.use".
 */
package de.dratelor.challenges.language;

import de.dratelor.challenges.ChallengeSystem;
import de.dratelor.challenges.challenge.types.IMod;

import java.util.List;

public class Message {

    public static Messenger get(String key) {
        return new Messenger("message." + key);
    }

    public static List<String> getStringList(String path) {
        // Reads the list straight from the language manager, so it never passes through the
        // Messenger cache.
        return ChallengeSystem.getLanguageManager().getConvertedStringListFromConfig(path);
    }

    public static String getConfigVersion() {
        return ChallengeSystem.getLanguageManager().getConfig().getString("config-version");
    }

    public static Messenger getCommandMessage(String key) {
        return get("commands." + key);
    }

    public static Messenger getCommandDefaultMessages(String key) {
        return get("commands.default." + key);
    }

    public static Messenger getChallengeGeneral(String key) {
        return get("challenges.general." + key);
    }

    public static Messenger getTimerChat(String key) {
        return get("timer.chat." + key);
    }

    public static Messenger getTimerTitle(String key) {
        return get("timer.title." + key);
    }

    public static Messenger getTimerActionbar(String key) {
        return get("timer.actionbar." + key);
    }

    public static Messenger getTeamVsMessage(String key) {
        return get("teamvs." + key);
    }

    public static Messenger getModDescription(IMod mod) {
        return getModAttribute(mod, "description");
    }

    public static Messenger getModAttribute(IMod mod, String key) {
        // Unlike get, this adds no "message." segment. The key is appended directly to the mod's
        // language path with no separator, so any separator has to come from that path.
        return new Messenger(mod.getLanguageConfigString() + key);
    }
}
