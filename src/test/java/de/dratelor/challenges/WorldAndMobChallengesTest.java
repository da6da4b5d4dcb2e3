/*
 * Exercises the world and mob challenges on the test server. Each test switches one challenge on
 * by name with enable, then moves alex, fires a hand-built Bukkit event or runs server ticks. It
 * then checks the blocks, the nearby entities, the world border or the inherited ended field. The
 * BeforeEach step has to run first, because every helper measures from the location l that it
 * sets, and several tests move or replace l before they check.
 */
package de.dratelor.challenges;

import static org.junit.jupiter.api.Assertions.*;

import de.dratelor.challenges.challenge.types.property.IntProperty;
import de.dratelor.challenges.events.PlayerJumpEvent;
import java.util.List;
import org.bukkit.Material;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Mob;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WorldAndMobChallengesTest extends TestServer {
    /**
     * Reference spot for every helper; medusa shifts this object in place and sync points it at
     * another player.
     */
    Location l;

    @BeforeEach
    void spot() {
        // add changes the fetched location and returns it, so l and the teleport target are one
        // point, 160 blocks further along x.
        alex.teleport(l = alex.getLocation().add(160, 0, 0));
    }

    /**
     * Block one level below l, shifted d along both x and z: at(1) lies under the point that
     * move() walks to, and at(0) lies under l itself.
     */
    private Block at(int d) {
        return l.clone().add(d, -1, d).getBlock();
    }

    private void air(int d) {
        assertTrue(at(d).isEmpty());
    }

    private void move() {
        fire(new PlayerMoveEvent(alex, l, l.clone().add(1, 0, 1)));
    }

    private void breaks() {
        fire(new BlockBreakEvent(at(1), alex));
    }

    private List<Entity> near() {
        return alex.getNearbyEntities(2, 2, 2);
    }

    private Mob zombie() {
        return (Mob) l.getWorld().spawnEntity(l, EntityType.ZOMBIE);
    }

    /**
     * Breaks at(1) with the challenge on and returns the config value under values.GRASS_BLOCK,
     * which randomizer and mobBlocks compare with what then appears near alex.
     */
    private String drop(String mod) {
        var m = enable(mod);
        breaks();
        return m.getConfig().getString("values.GRASS_BLOCK");
    }

    private void lost() {
        assertTrue(ended != null);
    }

    private void tick(String mod) {
        enable(mod);
        server.tick(40);
    }

    @Test
    void broken() {
        enable("Broken Chunk");
        breaks();
        air(9);
    }

    @Test
    void flattener() {
        enable("Chunk Flattener");
        server.tick(220);
        air(1);
    }

    @Test
    void disappear() {
        ((IntProperty) enable("Blocks Disappear").getProperties().get(1)).setValue(1);
        server.tick(999);
        air(0);
    }

    @Test
    void touch() {
        enable("Blocks Disappear On Touch");
        move();
        air(1);
    }

    @Test
    void ice() {
        enable("Ice Floor");
        move();
        assertEquals(Material.PACKED_ICE, at(1).getType());
    }

    @Test
    void snake() {
        enable("Snake");
        move();
        move();
        lost();
    }

    @Test
    void sync() {
        var b = server.join("Bob");
        enable("Chunk Sync");
        breaks();
        // l now points at Bob, so air(1) checks the matching block near Bob after the break near
        // alex; the location is read before Bob quits.
        l = b.getLocation();
        server.quit("Bob");
        air(1);
    }

    @Test
    void blocked() {
        at(1).setType(Material.valueOf(enable("Blocked Blocks").getConfig().getStringList("values.blocked").get(0)));
        move();
        lost();
    }

    @Test
    void sameBlock() {
        server.join("Bob");
        enable("No Same Block");
        move();
        server.quit("Bob");
        lost();
    }

    @Test
    void randomizer() {
        // The cast assumes that the first nearby entity is the dropped item.
        assertEquals(drop("Randomizer"), ((Item) near().get(0)).getItemStack().getType().name());
    }

    @Test
    void mobBlocks() {
        assertEquals(drop("Mob Blocks"), near().get(0).getType().name());
    }

    @Test
    void border() {
        alex.setLevel(5);
        tick("XP Border");
        assertEquals(6, l.getWorld().getWorldBorder().getSize());
    }

    @Test
    void allMobs() {
        enable("All Mobs In Chunk");
        move();
        assertTrue(near().size() > 9);
    }

    @Test
    void jump() {
        enable("Mob Spawn On Jump");
        fire(new PlayerJumpEvent(alex, l));
        assertEquals(1, near().size());
    }

    @Test
    void explosion() {
        enable("Monster Explosion");
        zombie().setHealth(0);
        air(1);
    }

    @Test
    void duplication() {
        enable("Entity Duplication");
        zombie().damage(99, alex);
        assertEquals(2, near().size());
    }

    @Test
    void invisible() {
        var z = zombie();
        tick("Invisible Mobs");
        assertTrue(z.isInvisible());
    }

    @Test
    void corona() {
        zombie();
        tick("Corona");
        assertTrue(alex.getHealth() < 20);
    }

    @Test
    void medusa() {
        // Shifts l 5 blocks along z with yaw 180, so getDirection gives z = cos(0)·cos(180°) = -1:
        // a zombie spawned with this yaw faces -z, back toward alex.
        l.add(0, 0, 5).setYaw(180);
        zombie();
        tick("Medusa");
        lost();
    }

    @Test
    void sameItems() {
        var s = new ItemStack(Material.STONE);
        server.join("Bob").getInventory().addItem(s);
        enable("No Same Items");
        // Alex picks up an item dropped from s, the same STONE stack that was added to Bob's
        // inventory.
        fire(new EntityPickupItemEvent(alex, l.getWorld().dropItem(l, s), 0));
        server.quit("Bob");
        lost();
    }

    @Test
    void paused() {
        enable("Blocks Disappear On Touch");
        // Pauses the timer through a console line before moving, and the test expects the touch
        // challenge to leave the block in place.
        server.line("timer pause");
        move();
        assertTrue(!at(1).isEmpty());
    }
}
