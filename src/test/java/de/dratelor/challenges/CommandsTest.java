/*
 * Drives the plugin's commands through the test server as a player or from the console. Each test
 * asserts on the player's resulting state or on the replies recorded for them.
 */
package de.dratelor.challenges;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class CommandsTest extends TestServer {

    /**
     * Clears the player's recorded output first, so the returned text holds only this command's
     * replies.
     */
    static String said(String command) {
        server.shown("Alex").clear();
        server.chat(alex, command);
        return server.shown("Alex").toString();
    }

    @Test
    void errors() {
        assertTrue(said("/ping Bob").contains("not online"));
        assertTrue(said("/position a b c").contains("Use"));
        assertTrue(said("/team 1").contains("no such team"));
        // server.line sends a console line, so /day must answer with the players-only error.
        server.line("day");
        assertTrue(server.lines.toString().contains("Only players"));
    }

    @Test
    void playerCommands() {
        // The player is made operator first so the permission checks pass; heal then runs from the
        // console with a player argument.
        server.line("op Alex");
        alex.setHealth(5);
        server.line("heal Alex");
        assertEquals(20, alex.getHealth());
        alex.setFoodLevel(2);
        said("/feed");
        assertEquals(20, alex.getFoodLevel());
        alex.getInventory().addItem(new ItemStack(Material.STONE));
        said("/clear");
        assertFalse(alex.getInventory().contains(Material.STONE));
        said("/fly");
        assertTrue(alex.getAllowFlight());
        // The numeric 1 selects creative mode in GamemodeCommand.
        said("/gm 1");
        assertEquals(GameMode.CREATIVE, alex.getGameMode());
        assertTrue(said("/ping").contains("ping of"));
        said("/night");
        // Night sets world time to 13000 through the shared DayCommand logic.
        assertEquals(13000, alex.getWorld().getTime());
    }

    @Test
    void teleportAndRights() {
        server.line("op Alex");
        var bob = server.join("Bob");
        server.chat(bob, "/heal");
        // The second player is not an operator, so /heal is refused.
        assertTrue(server.shown("Bob").toString().contains("no rights"));
        said("/teleport 10 80 10");
        assertEquals(80, alex.getLocation().getBlockY());
        // The console form with two names moves the first named player to the second, who stands
        // at y 80.
        server.line("tp Bob Alex");
        assertEquals(80, bob.getLocation().getBlockY());
        assertTrue(said("/locate Bob").contains("§e10, 80, 10"));
        said("/invsee Bob");
        // assertSame checks that the target's own inventory object is the one open.
        assertSame(bob.getInventory(), alex.getOpenInventory().getTopInventory());
        said("/up");
        assertEquals(alex.getWorld().getHighestBlockYAt(10, 10) + 1, alex.getLocation().getBlockY());
        server.quit("Bob");
    }

    @Test
    void position() {
        assertTrue(said("/position home").contains("saved position"));
        assertTrue(said("/position home").contains("0 blocks"));
        assertTrue(said("/position").contains("home"));
        said("/position delete home");
        ChallengeSystem.getPositionManager().reloadConfig();
        // After a config reload the deleted position must still be missing, which shows the delete
        // reached the stored data.
        assertTrue(said("/position delete home").contains("no position"));
    }

    @Test
    void menusAndServer() {
        server.line("op Alex");
        said("/settings");
        assertTrue(alex.getOpenInventory().getTitle().contains("Menu"));
        assertTrue(said("/challenges").contains("Damage Message"));
        assertTrue(said("/language EN_en").contains("language is"));
        assertTrue(said("/reset").contains("/reset confirm"));
    }
}
