package de.dratelor.challenges;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.*;

class ForceTimedTest extends TestServer {

    Player bob;

    @BeforeEach
    void bob() {
        bob = server.join("Bob");
        bob.teleport(new Location(alex.getWorld(), 900, 90, 900));
    }

    @AfterEach
    void quit() {
        server.quit("Bob");
    }

    void run(String mod, Object... kv) {
        var c = ChallengeSystem.getChallengeManager().getMod(mod).getConfig();
        c.set("properties.punishment.type", "Damage Player");
        for (int i = 0; i < kv.length; i += 2) c.set("" + kv[i], kv[i + 1]);
        enable(mod);
    }

    void task(String mod, Object task) {
        run(mod, "values.target", task, "values.task", task, "values.waiting", false, "values.timeToSucceed", 1);
    }

    void punished() {
        server.tick(40);
        assertTrue(bob.getHealth() < 20);
        assertEquals(20, alex.getHealth());
    }

    Location at() {
        return alex.getLocation();
    }

    @Test void height() { task("Force Height", at().getBlockY() + ""); punished(); }
    @Test void block() { task("Force Block", at().getBlock().getRelative(0, -1, 0).getType().name()); punished(); }
    @Test void coords() { task("Force Coords", at().getBlockX() + " " + at().getBlockZ()); punished(); }
    @Test void biome() { task("Force Biome", at().getBlock().getBiome().name()); punished(); }

    @Test void item() { alex.getInventory().addItem(new ItemStack(Material.BOOK)); task("Force Item", "BOOK"); punished(); }
    @Test void entity() { task("Force Entity", "ZOMBIE"); LivingEntity z = (LivingEntity) alex.getWorld().spawnEntity(at(), EntityType.ZOMBIE); z.damage(50, alex); fire(new EntityDeathEvent(z, new java.util.ArrayList<>())); server.tick(40); assertEquals(20, bob.getHealth()); }
    @Test void trafficLight() { run("Traffic Light", "values.waiting", false, "values.time-yellow", 1, "values.time-red", 9); server.tick(20); fire(new PlayerMoveEvent(bob, bob.getLocation(), bob.getLocation().add(1, 0, 0))); fire(new PlayerMoveEvent(alex, at(), at())); punished(); }
    @Test void anvilRain() { bob.setGameMode(GameMode.CREATIVE); run("Anvil Rain", "properties.anvilCount", 1, "properties.anvilRadius", 0); server.tick(20); assertEquals(Material.ANVIL, at().add(0, 20, 0).getBlock().getType()); assertNotEquals(Material.ANVIL, bob.getLocation().add(0, 20, 0).getBlock().getType()); }
    @Test void mlg() { run("MLG", "values.timeUntilActivation", 1); server.tick(20); at().getBlock().setType(Material.WATER); fire(new PlayerMoveEvent(alex, at(), at())); fire(new EntityDamageEvent(bob, DamageCause.FALL, 5)); punished(); assertEquals(alex.getWorld(), bob.getWorld()); }
    @Test void order() { task("Order", "sneak"); fire(new PlayerToggleSneakEvent(alex, true)); punished(); }
    @Test void quiz() { task("Quiz", "2 + 2=4"); server.chat(alex, "4"); server.chat(bob, "5"); punished(); }
    @Test void loop() { run("Loop", "properties.loopSeconds", 1); fire(new EntityDamageEvent(bob, DamageCause.CONTACT, 2)); punished(); }
}
