/*
 * Checks that plugin state survives a server stop and restart in the same folder. Each test stops
 * the server and calls start(dir) again. The plugins folder already exists, so start skips the
 * first-time setup and reuses the saved files.
 */
package de.dratelor.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class RestartTest extends TestServer {

    @Test
    void positionIsShownAfterRestart() throws Exception {
        server.chat(server.join("Bob"), "/position home");
        server.stop();
        start(dir);
        Player bob = server.join("Bob");
        server.chat(bob, "/position home");
        // The § codes are chat colours. The line must show the saved home at world 0, -60, 0 as 0
        // blocks away.
        assertTrue(server.shown("Bob").stream().anyMatch(line -> line.endsWith("home\u00a77: \u00a7eworld 0, -60, 0 \u00a77(0 blocks away)")));
    }

    @Test
    void stopSavesValuesAndResetIsPendingForOneStart() throws Exception {
        Challenge.getTimer().pause(false);
        // The pause happens before the time is set; 0, 1, 2, 3 gives 1 hour, 2 minutes and 3
        // seconds, which is 3600 + 120 + 3 = 3723.
        Challenge.getTimer().setTime(0, 1, 2, 3);
        server.stop();
        start(dir);
        assertEquals(3723, Challenge.getTimer().getSeconds());
        // After the restart the old Alex object is stale, so he joins again.
        alex = server.join("Alex");
        ChallengeSystem.getWorldManager().resetWorlds(Bukkit.getConsoleSender());
        assertTrue(server.shown("Alex").stream().anyMatch(line -> line.startsWith("kick: ")));
        // The key is written "resert-worlds" in the config file, and the test matches that
        // spelling.
        assertTrue(Files.readString(new File(dir, "plugins/ChallengeSystem/config.yml").toPath()).contains("resert-worlds: true"));
        // The second start uses up the pending reset: the flag reads false again and the timer is
        // back at 0.
        start(dir);
        assertFalse(ChallengeSystem.config().getBoolean("resert-worlds"));
        assertEquals(0, Challenge.getTimer().getSeconds());
    }
}
