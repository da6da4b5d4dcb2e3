/*
 * Keeps one ChallengeScoreboard per team number and refreshes all of them once a second. Boards
 * are created lazily when a team is first requested and are reused for later members of that team.
 * The repeating task is scheduled as soon as the object is built, and it runs until shutdown
 * cancels it.
 */
package de.dratelor.challenges.challenge.mods.teamvs.handler;

import de.dratelor.challenges.challenge.manager.ChallengeMaster;
import de.dratelor.challenges.challenge.types.teamvs.BasicTeamVs;

import java.util.HashMap;

import javax.annotation.Nonnull;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreboardManager {
    private final ChallengeMaster manager;
    private final TeamHandler handler;
    /**
     * Keyed by team number; create replaces any board already stored for that number.
     */
    protected final HashMap<Integer, ChallengeScoreboard> scoreboards;
    /**
     * Id of the repeating task returned by the scheduler, kept so shutdown can cancel it.
     */
    private int task;

    public ScoreboardManager(final ChallengeMaster manager, final TeamHandler handler) {
        this.manager = manager;
        this.handler = handler;
        this.scoreboards = new HashMap<>();
        start();
    }

    public TeamHandler getHandler() {
        return handler;
    }

    public ChallengeScoreboard create(final int team, final BasicTeamVs mod) {
        final ChallengeScoreboard s = new ChallengeScoreboard(this, team, mod);
        scoreboards.put(team, s);
        return s;
    }

    @SuppressWarnings("ConstantConditions")
    @Nonnull
    public ChallengeScoreboard getFromTeam(final int team, final BasicTeamVs mod) {
        if (!scoreboards.containsKey(team)) {
            return create(team, mod);
        }
        return scoreboards.get(team);
    }

    /**
     * Dropping the boards alone would leave players on their old team boards, so every online
     * player is moved to one fresh shared board.
     */
    public void resetAll() {
        scoreboards.clear();
        Scoreboard b = Bukkit.getScoreboardManager().getNewScoreboard();
        for (Player p : Bukkit.getOnlinePlayers()) {
            p.setScoreboard(b);
        }
    }

    public void start() {
        task = Bukkit.getScheduler().scheduleSyncRepeatingTask(manager.getMain(), new Runnable() {
            @Override
            public void run() {
                if (scoreboards.isEmpty()) {
                    return;
                }
                for (ChallengeScoreboard sb : scoreboards.values()) {
                    sb.update();
                }
            }
        }, 20L, 20L);
    }

    public void shutdown() {
        Bukkit.getScheduler().cancelTask(task);
    }
}
