/*
 * Tests movement, health and world-changing mods on Alex. on puts stone at x 0, y -61, z 0,
 * enables the mod and waits 150 ticks. It returns that block so a test can see whether the mod
 * replaced it. move fires a move by an offset on x and y. regen fires a 2-point heal with the
 * given reason and reports whether it was cancelled. hp asserts exact health. Tests that need a
 * second player join "B" themselves and quit afterwards.
 */
package de.dratelor.challenges;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.player.PlayerAdvancementDoneEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.junit.jupiter.api.Test;

class MovementAndHealthChallengesTest extends TestServer {

    private Block on(String m) {
        // The block is reset to stone on every call, so a change made by an earlier test does not
        // carry over.
        var b = alex.getWorld().getBlockAt(0, -61, 0);
        b.setType(Material.STONE);
        enable(m);
        server.tick(150);
        return b;
    }

    private void move(int x, int y) {
        fire(new PlayerMoveEvent(alex, alex.getLocation(), alex.getLocation().add(x, y, 0)));
    }

    private boolean regen(String r) {
        return fire(new EntityRegainHealthEvent(alex, 2, EntityRegainHealthEvent.RegainReason.valueOf(r))).isCancelled();
    }

    private void hp(double h) {
        assertEquals(h, alex.getHealth());
    }

    private void sneak(double h) {
        fire(new PlayerToggleSneakEvent(alex, true));
        hp(h);
    }

    @Test
    void uhc() {
        on("UHC");
        // Natural regeneration from saturation must be cancelled while magic healing still goes
        // through.
        assertTrue(regen("SATIATED") && !regen("MAGIC"));
    }

    @Test
    void uuhc() {
        on("UUHC");
        assertTrue(regen("MAGIC"));
    }

    @Test
    void split() {
        var b = server.join("B");
        on("Split Hearts");
        // The sum is 20 only when B's health drops by the damage Alex takes. For example, with 4
        // damage B ends at 16, and 4 + 16 = 20.
        assertEquals(20., fire(new EntityDamageEvent(alex, EntityDamageEvent.DamageCause.FALL, 4)).getDamage() + b.getHealth());
        server.quit("B");
    }

    @Test
    void equal() {
        var b = server.join("B");
        alex.setHealth(7);
        on("Equal HP");
        assertEquals(7., b.getHealth());
        server.quit("B");
    }

    @Test
    void sneak() {
        on("Damage On Sneak");
        // One sneak costs 2 health, from 20 to 18.
        sneak(18);
    }

    @Test
    void walk() {
        on("Damage On Walk");
        move(1, 0);
        // A one-block move costs 1 health.
        hp(19);
    }

    @Test
    void adv() {
        on("Damage On Achievement");
        fire(new PlayerAdvancementDoneEvent(alex, () -> null));
        // One advancement costs 4 health, from 20 to 16.
        hp(16);
    }

    @Test
    void drop() {
        on("Careful Items");
        // The test expects the dropped item entity to be dead once the event returns.
        assertTrue(fire(new PlayerDropItemEvent(alex, alex.getWorld().dropItem(alex.getLocation(), null))).getItemDrop().isDead());
    }

    @Test
    void path() {
        var b = on("Bedrock Path");
        move(0, 0);
        assertEquals(Material.BEDROCK, b.getType());
    }

    @Test
    void wall() {
        var b = on("Bedrock Wall");
        move(1, 0);
        assertEquals(Material.BEDROCK, b.getType());
    }

    @Test
    void jack() {
        var b = on("Jackhammer");
        fire(new BlockBreakEvent(b, alex));
        // b is at y -61. Breaking it must clear y -63 but leave y -64 standing.
        assertTrue(b.getRelative(0, -2, 0).isEmpty() && !b.getRelative(0, -3, 0).isEmpty());
    }

    @Test
    void air() {
        assertEquals(Material.AIR, on("The Floor Is Air").getType());
    }

    @Test
    void lava() {
        var b = on("The Floor Is Lava");
        assertEquals(Material.MAGMA_BLOCK, b.getType());
        server.tick(20);
        // The block first becomes magma and, 20 ticks later, lava.
        assertEquals(Material.LAVA, b.getType());
    }

    @Test
    void airPaused() {
        // The pause is scheduled 9 ticks in, so it runs inside the 150-tick wait of on. The stone
        // must still be there afterwards.
        Bukkit.getScheduler().runTaskLater(ChallengeSystem.getPlugin(), () -> server.line("timer pause"), 9);
        assertEquals(Material.STONE, on("The Floor Is Air").getType());
    }

    @Test
    void rev() {
        on("Reverse Damage");
        // A 4-point self-hit is cancelled, yet Alex ends at 16, so the mod applies the damage in
        // place of the event.
        assertTrue(fire(new EntityDamageByEntityEvent(alex, alex, null, 4)).isCancelled());
        hp(16);
    }

    @Test
    void speed() {
        on("Speed");
        // An amplifier of 2 is the third level of the effect.
        assertEquals(2, alex.getActivePotionEffects().iterator().next().getAmplifier());
    }

    @Test
    void maxHp() {
        on("Max HP");
        assertEquals(10., alex.getMaxHealth());
    }

    @Test
    void abs() {
        on("Absorption Only");
        assertTrue(regen("MAGIC"));
        alex.damage(2);
        // Magic healing is cancelled, and after a 2-point hit Alex's health reads exactly 2.
        hp(2);
    }

    @Test
    void keep() {
        on("Keep Running");
        // Standing still through the 150 ticks in on is enough to end the challenge.
        assertTrue(ended != null);
    }

    @Test
    void down() {
        on("Walk Down");
        move(0, 1);
        assertTrue(ended != null);
    }

    @Test
    void downAfterRespawnAndPause() {
        on("Walk Down");
        move(0, -1);
        // Neither the respawn nor the later pause and resume may leave a stored height that makes
        // a level move end the challenge.
        fire(new PlayerRespawnEvent(alex, alex.getLocation(), false));
        move(0, 0);
        move(0, -1);
        server.line("timer pause");
        move(0, 0);
        server.line("timer resume");
        move(0, 0);
        assertNull(ended);
    }

    @Test
    void downKeepsNoHeightOverTeleport() {
        on("Walk Down");
        move(0, 0);
        // Stone at y -51 gives a floor for the teleport target at y -50.
        alex.getWorld().getBlockAt(10, -51, 0).setType(Material.STONE);
        // Alex needs operator rights for the /tp command.
        server.line("op Alex");
        server.chat(alex, "/tp 10.5 -50 0.5");
        // The first level move after the teleport must not count against the height from before
        // it, but the move up after it must.
        move(0, 0);
        assertNull(ended);
        move(0, 1);
        assertNotNull(ended);
    }

    @Test
    void up() {
        on("Walk Up");
        move(0, -1);
        assertTrue(ended != null);
    }

    @Test
    void idle() {
        // reset disabled every mod, so sneaking alone leaves Alex at 20.
        sneak(20);
    }

    @Test
    void undo() {
        // maxHp leaves Max HP enabled with a maximum of 10. Toggling it off must restore the
        // maximum to 20.
        maxHp();
        enable("Max HP").toggleStatus();
        assertEquals(20., alex.getMaxHealth());
    }
}
