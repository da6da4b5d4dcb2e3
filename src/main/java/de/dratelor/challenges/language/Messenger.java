/*
 * Holds one mutable localized string looked up by key, with chained edits and several ways to send
 * it. Each key's text is fetched once and kept in a static cache until clearCache runs, so a
 * language switch needs clearCache before new text appears. Edits change only this instance's
 * string, never the cached value.
 */
package de.dratelor.challenges.language;

import de.dratelor.challenges.ChallengeSystem;
import de.dratelor.challenges.challenge.types.IMod;
import de.dratelor.challenges.utils.text.Actionbar;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Messenger {

    private static final Map<String, String> cache = new ConcurrentHashMap<>();

    private String text;

    public Messenger(String key) {
        text = cache.computeIfAbsent(key, ChallengeSystem.getLanguageManager()::getConvertedStringFromConfig);
    }

    public static void clearCache() {
        cache.clear();
    }

    public Messenger withPrefix(Prefix prefix) {
        text = prefix.getPrefix() + text;
        return this;
    }

    public Messenger withPrefix(IMod mod) {
        text = Message.get("prefix.mod").replace("{0}", Message.getModAttribute(mod, "name").toString()) + text;
        return this;
    }

    public Messenger replace(String target, String replacement) {
        // Replaces every literal occurrence in the whole text, including a prefix added earlier.
        // The commands shown call replace before withPrefix.
        text = text.replace(target, replacement);
        return this;
    }

    public void send(CommandSender sender) {
        sender.sendMessage(text);
    }

    public void sendToUse(CommandSender sender, String usage) {
        replace("{0}", "/" + usage).send(sender);
    }

    public void broadcast() {
        Bukkit.broadcastMessage(text);
    }

    public void sendAsSubTitle(Player p) {
        // The title timings are ticks: 10 to fade in, 70 to stay and 20 to fade out.
        p.sendTitle("", text, 10, 70, 20);
    }

    public void sendAsActionbar(Player p) {
        Actionbar.send(p, text);
    }

    @Override
    public String toString() {
        return text;
    }
}
