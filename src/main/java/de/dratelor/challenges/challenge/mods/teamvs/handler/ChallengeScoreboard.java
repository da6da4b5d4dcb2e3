/*
 * Holds one separate scoreboard for a team and redraws its sidebar from the team-vs mod's lines
 * for that team, under a title naming the mod and the team.
 */
package de.dratelor.challenges.challenge.mods.teamvs.handler;

import de.dratelor.challenges.challenge.types.teamvs.BasicTeamVs;
import de.dratelor.challenges.language.Message;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class ChallengeScoreboard {

    private final int team;
    private final BasicTeamVs mod;
    private final Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
    private Objective objective;

    public ChallengeScoreboard(ScoreboardManager manager, int team, BasicTeamVs mod) {
        this.team = team;
        this.mod = mod;
        update();
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void update() {
        // Dropping the old objective clears all lines, so entries that have vanished from the
        // mod's list do not linger.
        if (objective != null) objective.unregister();
        objective = scoreboard.registerNewObjective("team", "dummy", Message.getTeamVsMessage("scoreboard-title").replace("{0}", Message.getModAttribute(mod, "name").toString()).replace("{1}", String.valueOf(team)).toString());
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        List<String> lines = mod.getScoreboardLines(team);
        for (int i = 0; i < lines.size(); i++) {
            // Scores count down from the list length: three lines get 3, 2 and 1, so the first
            // line shows on top. Two equal lines share one entry.
            objective.getScore(lines.get(i)).setScore(lines.size() - i);
        }
    }
}
