/*
 * Base class that starts an embedded Bukkit server for each test class, joins Alex and gives tests
 * enable, fire and the ended field. On first use, start prepares a plugins folder with the built
 * jar, bStats turned off and an update URL pointing at a local HTTP server. It then starts the
 * server and registers a listener that copies each ChallengeEndEvent cause into ended. reset runs
 * before every test: it disables all mods, restores players, clears their recorded messages and
 * resumes the timer.
 */
package de.dratelor.challenges;

import de.dratelor.challenges.challenge.objects.EndCause;
import de.dratelor.challenges.challenge.types.IMod;
import de.dratelor.challenges.events.ChallengeEndEvent;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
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
    /**
     * This is the body the local update server returns for any request.
     */
    protected static String newestVersion = "1.0";
    private static HttpServer versions;

    @BeforeAll
    static void boot() throws Exception {
        start(Files.createTempDirectory("standin").toFile());
        alex = server.join("Alex");
    }

    protected static void start(File folder) throws Exception {
        dir = folder;
        Path plugins = dir.toPath().resolve("plugins");
        // Restarts reuse the existing folder, jar, configs and the HTTP server already running, so
        // this block runs only when the plugins folder does not exist yet.
        if (!Files.exists(plugins)) {
            // Port 0 lets the system choose a free port on the loopback address; the port is read
            // back below for the config.
            versions = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            versions.createContext("/", exchange -> {
                byte[] body = newestVersion.getBytes();
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            versions.start();
            Files.createDirectories(plugins.resolve("bStats"));
            Files.createDirectories(plugins.resolve("ChallengeSystem"));
            // The plugin jar must already be built at target/ChallengeSystem.jar, otherwise
            // Files.copy throws and setup fails.
            Files.copy(Paths.get("target/ChallengeSystem.jar"), plugins.resolve("ChallengeSystem.jar"));
            Files.writeString(plugins.resolve("bStats/config.yml"), "enabled: false\nserverUuid: 00000000-0000-0000-0000-000000000000\n");
            // {0} stays literal in the URL for the plugin to fill in.
            Files.writeString(plugins.resolve("ChallengeSystem/config.yml"), "update-url: http://127.0.0.1:" + versions.getAddress().getPort() + "/?resource={0}\n");
        }
        server = StandIn.start(dir, false);
        // TestServer is abstract, so an empty anonymous subclass acts as the listener. A freshly
        // started server has none registered, so this runs on every start.
        Bukkit.getPluginManager().registerEvents(new TestServer() { }, ChallengeSystem.getPlugin());
    }

    @AfterAll
    static void shutdown() {
        server.stop();
        versions.stop(0);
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
            // The maximum is restored before setHealth(20), which Bukkit rejects when it exceeds
            // the player's maximum, for example after a Max HP test left it at 10.
            p.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(20);
            p.setHealth(20);
            p.getInventory().clear();
            // The recorded messages are cleared, so tests that search them see only their own
            // output.
            server.shown(p.getName()).clear();
        }
        ended = null;
        // This undoes a timer pause left by an earlier test.
        ChallengeSystem.getChallengeManager().getTimer().resume(false);
    }

    protected static IMod enable(String name) {
        IMod mod = ChallengeSystem.getChallengeManager().getMod(name);
        // The mod is toggled only when it is off, so calling enable again returns the same enabled
        // mod and keeps it on.
        if (!mod.isEnabled()) mod.toggleStatus();
        return mod;
    }

    protected static <T extends Event> T fire(T event) {
        return server.fire(event);
    }
}
