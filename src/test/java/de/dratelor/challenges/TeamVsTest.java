/*
 * Tests team mods with Alex, Bob and Carl online for the whole class. start writes the item list
 * into the mod's values.items and then enables the mod; pick fires a pickup of one item. In
 * collect, Alex and Bob each picking up one of the two items does not end the challenge. After Bob
 * runs /team 1, the same pickups do end it.
 */
package de.dratelor.challenges;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TeamVsTest extends TestServer {

    static Player bob;

    @BeforeAll
    static void join() {
        bob = server.join("Bob");
        server.join("Carl");
    }

    @AfterAll
    static void quit() {
        server.quit("Bob");
        server.quit("Carl");
    }

    static void start(String name, String items) {
        // The list has to be in the config before enable, so the mod loads it when it turns on.
        // The item names are split on single spaces.
        ChallengeSystem.getChallengeManager().getMod(name).getConfig().set("values.items", List.of(items.split(" ")));
        enable(name);
    }

    static void pick(Player p, String item) {
        // Material.valueOf throws for any name that is not an exact enum constant.
        fire(new EntityPickupItemEvent(p, p.getWorld().dropItem(p.getLocation(), new ItemStack(Material.valueOf(item))), 0));
    }

    @Test
    void collect() {
        start("Team Collect Items", "DIRT STONE");
        pick(alex, "DIRT");
        pick(bob, "STONE");
        assertNull(ended);
        // The challenge ends only when Alex holds the second item as well.
        pick(alex, "STONE");
        assertNotNull(ended);
    }

    @Test
    void teamCommandMovesPlayer() {
        start("Team Collect Items", "DIRT STONE");
        server.chat(bob, "/team 1");
        assertEquals(1, ChallengeSystem.getChallengeManager().getTeamHandler().getTeam(bob));
        pick(alex, "DIRT");
        pick(bob, "STONE");
        assertNotNull(ended);
    }

    @Test
    void bingo() {
        start("Team Bingo", "DIRT SAND CLAY GRAVEL STONE SNOW ICE STICK COAL");
        pick(bob, "DIRT");
        pick(bob, "GRAVEL");
        assertNull(ended);
        // DIRT, GRAVEL and ICE are the first, fourth and seventh of the nine items. The first two
        // leave the game running and the third ends it.
        pick(bob, "ICE");
        assertNotNull(ended);
    }

    @Test
    void craft() {
        start("Team Craft Items", "STICK");
        // Bob crafts one stick by taking the whole result slot with a left click.
        fire(new CraftItemEvent(() -> new ItemStack(Material.STICK), bob.getOpenInventory(), InventoryType.SlotType.RESULT, 0, ClickType.LEFT, InventoryAction.PICKUP_ALL));
        assertNotNull(ended);
    }
}
