/*
 * Task challenge that draws an arithmetic question and keeps it in target as "question=answer".
 * Players are shown only the question, and a chat reply that is a whole number is taken as their
 * answer.
 */
package de.dratelor.challenges.challenge.mods.challenges.quizChallenge;

import de.dratelor.challenges.challenge.mods.challenges.TaskChallenge;
import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.utils.Utils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class QuizChallenge extends TaskChallenge {

    public QuizChallenge() {
        super("Quiz", "quiz", Material.BOOK, Material.ENCHANTED_BOOK);
    }

    @Override
    protected String draw() {
        int a = Utils.getRandomIntBetween(2, 20), b = Utils.getRandomIntBetween(2, 20);
        // For example, a=4 and b=7 yield "4 + 7=11" or "4 * 7=28"; the answer follows the only
        // "=".
        return Utils.getRandomIntBetween(0, 1) == 0 ? a + " + " + b + "=" + (a + b) : a + " * " + b + "=" + a * b;
    }

    @Override
    protected String show() {
        // Drops the answer, so "4 * 7=28" shows as "4 * 7".
        return target.split("=")[0];
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
        Player p = event.getPlayer();
        // Messages that are not whole numbers stay ordinary chat.
        if (!open(p) || !Utils.isInt(event.getMessage())) return;
        // Cancelling keeps the answer out of public chat.
        event.setCancelled(true);
        // Needs the exact digits after "=", so "28" matches but "028" does not.
        boolean right = target.endsWith("=" + event.getMessage());
        done(p, right ? "right" : "wrong");
        if (!right) handleFail(p, Message.getModAttribute(this, "fail").replace("{0}", p.getName()).withPrefix(this));
    }
}
