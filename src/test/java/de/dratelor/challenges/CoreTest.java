/*
 * Exercises plugin startup, settings menus, the timer, scheduling, vanish, chat formats, update
 * notices and the public API against the test server. Menus are driven by slot clicks and console
 * lines, and the timer tests mix real sleeps with manual ticks. Several tests undo what they
 * change, such as toggled settings, a reversed timer or the player who rejoins, because later
 * tests reuse the same server.
 */
package de.dratelor.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.objects.EndCause;
import de.dratelor.challenges.challenge.types.IMod;
import de.dratelor.challenges.challenge.types.settings.BasicSetting;
import de.dratelor.challenges.manager.spigot.SpigotManager;
import de.dratelor.challenges.timer.schedule.ScheduleManager;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.server.ServerListPingEvent;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class CoreTest extends TestServer {

    /**
     * True when any line recorded for that player contains the text.
     */
    private static boolean saw(String name, String text) {
        return server.shown(name).stream().anyMatch(line -> line.contains(text));
    }

    @Test
    void bootsWithLanguageAndWorld() {
        // Right after boot the manager is still in INIT, English is loaded, and the language file
        // and challenge world exist.
        assertEquals(ChallengeManager.Status.INIT, ChallengeSystem.getChallengeManager().getStatus());
        assertEquals("EN_en", ChallengeSystem.getLanguageManager().getLanguage());
        assertTrue(new File(dir, "plugins/ChallengeSystem/language/EN_en.yml").isFile());
        assertNotNull(Bukkit.getWorld("challengesworld"));
    }

    @Test
    void settingsMenuTogglesModAndSavesIt() throws Exception {
        server.line("op Alex");
        server.chat(alex, "/settings");
        // Slot 15 opens the submenu whose slot 2 holds the damage message setting, and each click
        // on slot 2 toggles it.
        server.click(alex, 15);
        server.click(alex, 2);
        assertFalse(ChallengeSystem.getChallengeManager().getDamageMessageSetting().isEnabled());
        // The toggle is written to the mod's yml file right away.
        assertTrue(Files.readString(new File(dir, "plugins/ChallengeSystem/mods/damage-message.yml").toPath()).contains("enabled: false"));
        // Toggled back so later tests find the setting enabled.
        server.click(alex, 2);
        assertTrue(ChallengeSystem.getChallengeManager().getDamageMessageSetting().isEnabled());
    }

    @Test
    void propertyInventoryChangesValueAndLeadsBack() {
        server.line("op Alex");
        server.chat(alex, "/settings");
        server.click(alex, 15);
        // Fired as a raw right click on slot 0, which opens the timer's property inventory rather
        // than toggling it.
        fire(new InventoryClickEvent(alex.getOpenInventory(), InventoryType.SlotType.CONTAINER, 0, ClickType.RIGHT, InventoryAction.PICKUP_ALL));
        assertEquals(Challenge.getTimer().getPropertyInventoryTitle(), alex.getOpenInventory().getTitle());
        // Slot 21 turns on reversed counting, slot 27 leads back to the menu, and slot 0 there
        // toggles the timer.
        server.click(alex, 21);
        assertTrue(Challenge.getTimer().isReversed());
        server.click(alex, 27);
        server.click(alex, 0);
        assertFalse(Challenge.getTimer().isEnabled());
        // Re-enables the timer and clears reversed, so later timer tests count normally.
        server.click(alex, 0);
        Challenge.getTimer().setReversed(false);
    }

    @Test
    void consoleClicksPrintedMenuAndAsksCompletion() {
        server.line("op Alex");
        // Console lines act for the player: as runs a command, click presses a slot (optionally
        // with right), and tab asks for completions. Results appear as text in the player's
        // recorded output.
        server.line("as Alex /settings");
        server.line("click Alex 11");
        server.line("click Alex 0");
        assertTrue(saw("Alex", "0: Enderdragon Goal | \u00a77Kill the Ender Dragon to win | \u00a7aEnabled"));
        server.line("click Alex 4 right");
        assertTrue(saw("Alex", "inventory: \u00a79Collect Items Goal"));
        server.line("tab Alex /timer re");
        assertTrue(saw("Alex", "tab: resume, reverse, reset"));
    }

    @Test
    void timerCountsInActionbar() throws Exception {
        Challenge.getTimer().reset(false);
        server.tick(20);
        server.line("op Alex");
        server.chat(alex, "/timer resume");
        // Real time passes without a tick, yet seconds stays 0, so the count only advances when a
        // server tick runs.
        Thread.sleep(2200);
        assertEquals(0, Challenge.getTimer().getSeconds());
        server.tick(1);
        // Only the prefix 00:00:0 is checked, because the exact second depends on timing.
        assertTrue(saw("Alex", "actionbar: \u00a7600:00:0"));
        assertTrue(Challenge.getTimer().getSeconds() > 0);
    }

    @Test
    void countdownEndsChallengeOnServerThread() throws Exception {
        Challenge.getTimer().setTime(0, 0, 0, 3);
        Challenge.getTimer().setReversed(true);
        // Polls at most 50 times, 100 ms apart with one tick each (about 5 seconds), until the
        // 3-second countdown sets ended.
        for (int i = 0; i < 50 && ended == null; i++) {
            Thread.sleep(100);
            server.tick(1);
        }
        Challenge.getTimer().setReversed(false);
        // A reversed timer running out ends the challenge as LOST.
        assertEquals(EndCause.LOST, ended);
        assertTrue(saw("Alex", "The time is up!"));
    }

    @Test
    void readdedModKeepsItsTimer() throws Exception {
        // Reads the private tasks map by reflection to compare its size.
        Field field = ScheduleManager.class.getDeclaredField("tasks");
        field.setAccessible(true);
        Map<?, ?> tasks = (Map<?, ?>) field.get(ChallengeSystem.getScheduleManager());
        int count = tasks.size();
        IMod mod = ChallengeSystem.getChallengeManager().getMod("MLG");
        ChallengeSystem.getScheduleManager().remove(mod);
        ChallengeSystem.getScheduleManager().add(mod);
        // Removing and re-adding the same mod must leave the task count unchanged.
        assertEquals(count, tasks.size());
    }

    @Test
    void vanishHidesAndShowvanishShows() {
        Player bob = server.join("Bob");
        server.line("op Alex");
        server.line("op Bob");
        server.chat(alex, "/vanish");
        // A vanished player stays hidden from others until they use showvanish, which shows them
        // again.
        assertFalse(bob.canSee(alex));
        server.chat(bob, "/showvanish");
        assertTrue(bob.canSee(alex));
        server.chat(bob, "/showvanish");
        server.chat(alex, "/vanish");
        assertTrue(bob.canSee(alex));
        // Two arguments trigger the usage hint.
        server.chat(alex, "/vanish a b");
        assertTrue(saw("Alex", "/vanish [player]"));
        server.quit("Bob");
    }

    @Test
    void messagesFollowConfig() {
        server.join("Bob");
        assertTrue(saw("Alex", "\u00a78[\u00a7a+\u00a78] \u00a77Bob"));
        server.chat(alex, "hi");
        assertTrue(saw("Bob", "\u00a77Alex \u00a78\u00bb \u00a7fhi"));
        Bukkit.getPlayer("Bob").setHealth(0);
        assertTrue(saw("Alex", "\u00a77Bob died"));
        server.quit("Bob");
        assertTrue(saw("Alex", "\u00a78[\u00a7c-\u00a78] \u00a77Bob"));
        // The server list description becomes the configured text, whatever text is passed in.
        assertEquals("\u00a76Challenges \u00a77Server", fire(new ServerListPingEvent(null, "motd", 0, 20)).getMotd());
    }

    @Test
    void unknownCommandAndReloadConfirm() {
        server.line("op Alex");
        server.chat(alex, "/nothing");
        assertTrue(saw("Alex", "/nothing \u00a77does not exist"));
        server.chat(alex, "/reload");
        assertTrue(saw("Alex", "/reload confirm"));
    }

    @Test
    void timerPausesWhenLastPlayerLeaves() throws Exception {
        server.quit("Alex");
        assertTrue(Challenge.getTimer().isPaused());
        // Rejoining stores the new player object for the tests that follow.
        alex = server.join("Alex");
    }

    @Test
    void updateCheckTellsJoiningPlayers() {
        // Fakes a newer remote version and ticks once before a player joins; 1.0 is restored
        // afterwards.
        newestVersion = "2.0";
        SpigotManager.loadVersion();
        server.tick(1);
        server.join("Bob");
        assertTrue(saw("Bob", "A new version is available"));
        server.quit("Bob");
        newestVersion = "1.0";
    }

    @Test
    void apiSetsTimeModStatusAndActionbar() {
        ChallengeApi api = ChallengeApi.getApi();
        api.setTimerTime(1, 2, 3, 4000);
        // 3727 = 3600 + 120 + 3 + 4, so the fourth argument 4000 counts as 4 seconds.
        assertEquals(3727, Challenge.getTimer().getSeconds());
        server.line("op Alex");
        server.chat(alex, "/settings");
        server.click(alex, 15);
        api.setModStatus(ChallengeSystem.getChallengeManager().getDamageMessageSetting(), false);
        assertFalse(ChallengeSystem.getChallengeManager().getDamageMessageSetting().isEnabled());
        // The open menu is expected to show the disabled material at once.
        assertEquals(ChallengeSystem.getChallengeManager().getDamageMessageSetting().getDisabledMaterial(), alex.getOpenInventory().getTopInventory().getItem(2).getType());
        api.setModStatus(ChallengeSystem.getChallengeManager().getDamageMessageSetting(), true);
        // An anonymous BasicSetting subclass registered through the API gets its own yml file
        // under mods.
        IMod custom = new BasicSetting("My Mod", "my-mod", false) {};
        api.register(custom);
        api.setModStatus(custom, true);
        assertTrue(YamlConfiguration.loadConfiguration(new File(dir, "plugins/ChallengeSystem/mods/my-mod.yml")).getBoolean("enabled"));
        api.setModStatus(custom, false);
        assertFalse(custom.isEnabled());
        api.sendActionbar("hello");
        assertTrue(saw("Alex", "hello"));
    }
}
