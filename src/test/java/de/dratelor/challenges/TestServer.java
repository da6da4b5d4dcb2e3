package de.dratelor.challenges;

import de.dratelor.challenges.challenge.objects.EndCause;
import de.dratelor.challenges.challenge.types.IMod;
import de.dratelor.challenges.events.ChallengeEndEvent;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import standin.StandIn;

public abstract class TestServer implements Listener {

    protected static StandIn server;
    protected static File dir;
    protected static Player alex;
    protected static EndCause ended;

    @BeforeAll
    static void boot() throws Exception {
        dir = Files.createTempDirectory("standin").toFile();
        Path plugins = Files.createDirectories(dir.toPath().resolve("plugins"));
        Files.copy(Paths.get("target/ChallengeSystem.jar"), plugins.resolve("ChallengeSystem.jar"));
        Files.createDirectories(plugins.resolve("bStats"));
        Files.writeString(plugins.resolve("bStats/config.yml"), "enabled: false\nserverUuid: 00000000-0000-0000-0000-000000000000\n");
        server = StandIn.start(dir, false);
        Bukkit.getPluginManager().registerEvents(new TestServer() { }, ChallengeSystem.getPlugin());
        alex = server.join("Alex");
    }

    @AfterAll
    static void shutdown() {
        server.stop();
    }

    @EventHandler
    public void onEnd(ChallengeEndEvent event) {
        ended = event.getCause();
    }

    @BeforeEach
    void reset() {
        ChallengeSystem.getChallengeManager().disableAllMods();
        for (Player p : Bukkit.getOnlinePlayers()) {
            p.setGameMode(GameMode.SURVIVAL);
            p.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(20);
            p.setHealth(20);
            p.getInventory().clear();
            server.shown(p.getName()).clear();
        }
        ended = null;
        ChallengeSystem.getChallengeManager().getTimer().resume(false);
    }

    protected static IMod enable(String name) {
        IMod mod = ChallengeSystem.getChallengeManager().getMod(name);
        if (!mod.isEnabled()) mod.toggleStatus();
        return mod;
    }

    protected static <T extends Event> T fire(T event) {
        return server.fire(event);
    }
}
