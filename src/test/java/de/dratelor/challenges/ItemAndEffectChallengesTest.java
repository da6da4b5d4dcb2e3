/*
 * Tests inventory, item and effect mods by running one fixed script through on and then checking
 * one result per mod. on gives Alex shears, enables the mod with an activation delay of 1 and
 * waits 20 ticks. It then fires fall damage, a pickup of 64 dirt, a move, 101 block breaks and
 * four rounds of eating an apple and killing a pig. It returns whether the challenge ended. Bob
 * joins on the first call and stays in static b for later tests, for mods that act on a second
 * player.
 */
package de.dratelor.challenges;

import static org.junit.jupiter.api.Assertions.*;

import de.dratelor.challenges.challenge.types.IMod;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ItemAndEffectChallengesTest extends TestServer {

    private static Player b;
    /**
     * JUnit builds a new instance for each test method, so these are read from the static alex
     * once per test.
     */
    private final Inventory v = alex.getInventory();
    private final Location l = alex.getLocation();

    private boolean stuck() {
        // The target has no world and sits at x 1, y 5, z 0 with yaw 5. The result says whether
        // any listener cancelled the move.
        return fire(new PlayerMoveEvent(alex, l, new Location(null, 1, 5, 0, 5, 0))).isCancelled();
    }

    private void fx() {
        assertFalse(alex.getActivePotionEffects().isEmpty());
    }

    private boolean on(String m) {
        if (b == null) b = server.join("Bob");
        v.addItem(new ItemStack(Material.SHEARS));
        IMod mod = enable(m);
        mod.getConfig().set("values.timeUntilActivation", 1);
        mod.onLoadValues();
        server.tick(20);
        fire(new EntityDamageEvent(alex, EntityDamageEvent.DamageCause.FALL, 2));
        fire(new EntityPickupItemEvent(alex, l.getWorld().dropItem(l, new ItemStack(Material.DIRT, 64)), 0));
        stuck();
        // The test for each Max and Different mod expects these amounts (101 breaks, 4 pig kills,
        // 4 apples eaten) to end the challenge.
        for (int n = 0; n < 101; n++) {
            fire(new BlockBreakEvent(l.getBlock(), alex));
        }
        for (int n = 0; n < 4; n++) {
            fire(new PlayerItemConsumeEvent(alex, new ItemStack(Material.APPLE)));
            ((LivingEntity) l.getWorld().spawnEntity(l, EntityType.PIG)).damage(99, alex);
        }
        return ended != null;
    }

    @Test
    void drop() {
        on("Inventory Drop");
        assertFalse(v.contains(Material.SHEARS));
    }

    @Test
    void mix() {
        for (Material m : Material.values()) {
            v.addItem(new ItemStack(m));
        }
        // The contents are taken before on runs, so the comparison shows whether the shuffle
        // changed the slot order.
        var c = v.getContents();
        on("Inventory Shuffle");
        assertFalse(Arrays.equals(c, v.getContents()));
    }

    @Test
    void swap() {
        on("Random Inventory");
        assertTrue(b.getInventory().contains(Material.SHEARS));
    }

    @Test
    void hand() {
        on("Item Break");
        // Alex's held item is the shears from on; the test expects that slot to be empty
        // afterwards.
        assertNull(v.getItem(0));
    }

    @Test
    void clear() {
        on("Inventory Clear On Damage");
        assertFalse(v.contains(Material.SHEARS));
    }

    @Test
    void pause() {
        // reset resumes the timer before each test, so the pause here applies only to this test's
        // on call.
        server.line("timer pause");
        assertFalse(on("Max Items"));
    }

    @Test
    void wear() {
        on("One Durability");
        // 238 is the full durability of shears in Minecraft, so a single use is raised to break
        // them.
        assertEquals(238, fire(new PlayerItemDamageEvent(alex, new ItemStack(Material.SHEARS), 1)).getDamage());
    }

    @Test
    void blocks() {
        assertTrue(on("Max Blocks"));
    }

    @Test
    void kills() {
        assertTrue(on("Max Entity Kills"));
    }

    @Test
    void items() {
        assertTrue(on("Max Items"));
    }

    @Test
    void food() {
        assertTrue(on("Different Food"));
    }

    @Test
    void effect() {
        on("Random Effect");
        fx();
    }

    @Test
    void item() {
        on("Random Item");
        assertNotNull(v.getItem(1));
    }

    @Test
    void turn() {
        on("Head Rotate");
        assertNotEquals(l, alex.getLocation());
    }

    @Test
    void hold() {
        on("Item Remember");
        v.clear();
        // With the inventory cleared, 601 ticks must be enough for the mod to end the challenge.
        server.tick(601);
        assertNotNull(ended);
    }

    @Test
    void holdOwnRound() {
        on("Item Remember");
        v.clear();
        v.setItem(1, new ItemStack(Material.APPLE));
        // Item Remember is already on from the call above, so this returns the same instance and
        // only reloads it with an activation delay of 10.
        IMod mod = enable("Item Remember");
        mod.getConfig().set("values.timeUntilActivation", 10);
        mod.onLoadValues();
        server.tick(200);
        // The shears go back into slot 0 after 200 ticks, and nothing may end during the following
        // 500.
        v.setItem(0, new ItemStack(Material.SHEARS));
        server.tick(500);
        assertNull(ended);
    }

    @Test
    void fly() {
        on("Fly");
        assertTrue(alex.getVelocity().getY() > 0);
    }

    @Test
    void lev() {
        on("Food Fly");
        fx();
    }

    @Test
    void freeze() {
        on("Freeze");
        assertTrue(stuck());
        server.tick(200);
        // After 200 more ticks the freeze must have worn off, so the same move is no longer
        // cancelled.
        assertFalse(stuck());
    }

    @Test
    void frost() {
        on("Freeze On Damage");
        assertTrue(stuck());
    }

    @Test
    void mouse() {
        assertTrue(on("No Mouse Move"));
    }

    @Test
    void same() {
        on("Same Height");
        // Bob is expected to end at y 5, the height Alex's move in stuck targets.
        assertEquals(5, b.getLocation().getY());
    }
}
