/*
 * Checks the timed force tasks and a few related mods with two players. Alex is set up to meet
 * each task and Bob is not. Each test enables a mod through run or task, which sets the punishment
 * to damage and reloads the values. check then fires any extra events, advances 40 ticks and
 * expects Bob hurt and Alex still at 20 health. Bob stands 9 blocks from Alex on each axis, in a
 * column set to desert. Targets built from Alex's position therefore do not fit him.
 */
package de.dratelor.challenges;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ForceTimedTest extends TestServer {

    static Player bob;

    @BeforeAll
    static void bob() {
        bob = server.join("Bob");
        // The offset is added to Alex's location, so Bob's place depends on where Alex spawned.
        bob.teleport(alex.getLocation().add(9, 9, 9));
        bob.getWorld().setBiome(9, 0, 9, org.bukkit.block.Biome.DESERT);
    }

    /**
     * kv holds config paths and values in alternating order. An odd-length array throws on its
     * last key. onLoadValues comes after every set so that the mod reads the new values at once.
     */
    void run(String mod, Object... kv) {
        var m = enable(mod);
        m.getConfig().set("properties.punishment.type", "Damage Player");
        for (int i = 0; i < kv.length; i += 2) m.getConfig().set("" + kv[i], kv[i + 1]);
        m.onLoadValues();
    }

    void task(String mod, Object target) {
        // The target is passed through unchanged; each test builds it from Alex's position,
        // inventory or a fixed string.
        run(mod, "values.target", target, "values.waiting", false, "values.timeToSucceed", 1);
    }

    void check(org.bukkit.event.Event... ev) {
        for (var e : ev) fire(e);
        // Asserting Alex at exactly 20 proves he met the target, and Bob below 20 proves the
        // punishment ran within these 40 ticks.
        server.tick(40);
        assertTrue(bob.getHealth() < 20);
        assertEquals(20, alex.getHealth());
    }

    private Location at() {
        return alex.getLocation();
    }

    @Test
    void height() {
        task("Force Height", at().getBlockY() + "");
        check();
    }

    @Test
    void block() {
        task("Force Block", at().add(0, -1, 0).getBlock().getType().name());
        check();
    }

    @Test
    void coords() {
        // Bob is 9 blocks off Alex on x and z, so the two of them cannot both stand on the given
        // coordinates.
        task("Force Coords", "0 0");
        check();
    }

    @Test
    void biome() {
        // Bob's column at x 9, z 9 was set to DESERT in bob().
        task("Force Biome", "PLAINS");
        check();
    }

    @Test
    void item() {
        alex.getInventory().addItem(new ItemStack(Material.BOOK));
        task("Force Item", "BOOK");
        check();
    }

    @Test
    void entity() {
        task("Force Entity", "ZOMBIE");
        ((LivingEntity) alex.getWorld().spawnEntity(at(), EntityType.ZOMBIE)).damage(50, alex);
        server.tick(40);
        // Unlike the other tests, this one only asserts that Bob is unhurt after Alex kills the
        // zombie.
        assertEquals(20, bob.getHealth());
    }

    @Test
    void order() {
        task("Order", "sneak");
        check(new PlayerToggleSneakEvent(alex, true));
    }

    @Test
    void quiz() {
        // The target holds the question and the answer joined by '='. Alex answers 4 and Bob
        // answers 5.
        task("Quiz", "2 + 2=4");
        server.chat(alex, "4");
        server.chat(bob, "5");
        check();
    }

    @Test
    void loop() {
        run("Loop", "properties.loopSeconds", 1);
        // Bob gets a 2-point contact damage event; check then expects him below 20 while Alex is
        // untouched.
        check(new EntityDamageEvent(bob, EntityDamageEvent.DamageCause.CONTACT, 2));
    }

    @Test
    void trafficLight() {
        run("Traffic Light", "values.waiting", false, "values.time-yellow", 1);
        server.tick(20);
        // Bob's move shifts x by 1, while Alex's from and to are the same location, so only Bob
        // changes position.
        check(new PlayerMoveEvent(bob, at(), at().add(1, 0, 0)), new PlayerMoveEvent(alex, at(), at()));
    }

    @Test
    void anvilRain() {
        // With a radius of 0 the anvil is expected straight above Alex, 20 blocks up.
        run("Anvil Rain", "properties.anvilRadius", 0);
        server.tick(20);
        assertEquals(Material.ANVIL, at().add(0, 20, 0).getBlock().getType());
    }

    @Test
    void mlg() {
        // Slot 39 of a player inventory is the helmet slot; the last assertion checks the helmet
        // is still there afterwards.
        alex.getInventory().setItem(39, new ItemStack(Material.IRON_HELMET));
        run("MLG", "values.timeUntilActivation", 1);
        server.tick(20);
        // Water at Alex's feet is his landing block. Bob gets a fall damage event with no water,
        // so only Bob should be punished.
        at().getBlock().setType(Material.WATER);
        check(new PlayerMoveEvent(alex, at(), at()), new EntityDamageEvent(bob, EntityDamageEvent.DamageCause.FALL, 2));
        assertEquals(-60, at().getY());
        assertEquals(Material.IRON_HELMET, alex.getInventory().getItem(39).getType());
    }

    @Test
    void mlgGround() {
        run("MLG", "values.timeUntilActivation", 1);
        server.tick(20);
        // Stone under Bob makes his move a landing on solid ground, which check expects to be
        // punished.
        bob.getLocation().add(0, -1, 0).getBlock().setType(Material.STONE);
        check(new PlayerMoveEvent(bob, bob.getLocation(), bob.getLocation()));
    }

    @Test
    void zeroTimeBars() throws Exception {
        for (var mod : new String[]{"Order", "Force Height"}) {
            // Both times are 0 and the next activation is 1, so after 20 ticks each mod should
            // have a boss bar with no progress left.
            run(mod, "values.waiting", true, "values.timeUntilNextActivation", 1, "values.timeToSucceed", 0, "values.originalTimeToSucceed", 0);
            server.tick(20);
            // The mod is already on, so enable returns it without toggling it off.
            var m = enable(mod);
            // The private bossBar field is declared two superclasses above the mod's own class. A
            // change to that hierarchy breaks the lookup with NoSuchFieldException.
            var f = m.getClass().getSuperclass().getSuperclass().getDeclaredField("bossBar");
            f.setAccessible(true);
            assertEquals(0, ((BossBar) f.get(m)).getProgress());
        }
    }
}
