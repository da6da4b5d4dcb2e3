/*
 * Shows every online player one shared sidebar listing the names of all active mods. The sidebar
 * is rebuilt on each scheduled run while the setting is enabled and no team-vs mode is active.
 * Disabling returns players who still show it to the main scoreboard.
 */
package de.dratelor.challenges.challenge.mods.settings;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.IMod;
import de.dratelor.challenges.challenge.types.settings.BasicSetting;
import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.timer.schedule.Schedule;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreboardSetting extends BasicSetting {

    /**
     * Created on the first update and reused after that, so onDisable can tell by identity which
     * players still show it.
     */
    private Scoreboard board;

    public ScoreboardSetting() {
        super("Scoreboard", "scoreboard", false);
        materialDisabled = Material.PAPER;
        materialEnabled = Material.OAK_SIGN;
    }

    @Override
    public void onDisable() {
        for (Player p : Bukkit.getOnlinePlayers()) {
            // Players showing any other board keep it.
            if (p.getScoreboard() == board) p.setScoreboard(Bukkit.getScoreboardManager().getMainScoreboard());
        }
    }

    // Team-vs modes show their own boards.
    @Schedule(mainThread = true)
    public void update() {
        if (!isEnabled() || Challenge.getChallengeManager().isTeamVsModActive()) return;
        if (board == null) board = Bukkit.getScoreboardManager().getNewScoreboard();
        Objective o = board.getObjective("mods");
        // The objective is dropped and registered again on each run, so mods that are no longer
        // active vanish from the list.
        if (o != null) o.unregister();
        o = board.registerNewObjective("mods", "dummy", Message.getModAttribute(this, "title").toString());
        o.setDisplaySlot(DisplaySlot.SIDEBAR);
        // Scores go 0, -1, -2 and the sidebar sorts high to low, so the mods appear in the order
        // getActiveMods returns them.
        int i = 0;
        for (IMod m : Challenge.getChallengeManager().getActiveMods()) {
            o.getScore(Message.getModAttribute(m, "name").toString()).setScore(i--);
        }
        for (Player p : Bukkit.getOnlinePlayers()) p.setScoreboard(board);
    }
}
