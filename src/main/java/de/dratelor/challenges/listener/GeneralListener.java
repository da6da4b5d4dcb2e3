/*
 * Handles general server events for the challenge plugin: join, quit, chat, death and server-list
 * texts built from config templates, a gate on unknown commands and on /reload, and detection of
 * player jumps. Join and quit both follow the join-message.type setting, check the player's vanish
 * state and then call updateVanish; quit also lets the timer decide whether to pause. Jump
 * detection keeps two per-player sets that move and damage events share, and fires a
 * PlayerJumpEvent for other listeners.
 */
package de.dratelor.challenges.listener;

import com.google.common.collect.Sets;

import de.dratelor.challenges.ChallengePlayer;
import de.dratelor.challenges.ChallengeSystem;
import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.events.PlayerJumpEvent;
import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.language.Prefix;
import de.dratelor.challenges.manager.spigot.SpigotManager;
import de.dratelor.challenges.utils.Utils;

import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.help.HelpTopic;
import org.bukkit.potion.PotionEffectType;

public class GeneralListener implements Listener {

    //##################################################
    //Used for making custom join and leave messages
    @EventHandler
    public void handlePlayerJoin(PlayerJoinEvent event) {

        // Looked up first because the message choice and updateVanish below both depend on this
        // player's vanish state.
        ChallengePlayer p = ChallengeSystem.getChallengeManager().getPlayer(event.getPlayer());

        //Custom Join Message
        if (ChallengeSystem.getPlugin().getConfig().getString("join-message.type").equals("CUSTOM")) {
            // Template placeholders: & becomes the color byte, the brace tokens become symbols and
            // {0} becomes the player name, which is replaced last. A type other than CUSTOM or OFF
            // leaves the server's own join message untouched.
            String mess = ChallengeSystem.getPlugin().getConfig().getString("join-message.message")
                    .replace("&", Utils.colorByte).replace("{arrow}", "»").replace
                            ("{arrowback}", "«").replace("{dot}", "●").replace("{arrow2}",
                            "➥").replace("{x}", "✘")
                    .replace("{0}", event.getPlayer().getName());
            // A vanished player's join is not announced to others; only that player gets the
            // vanish notice.
            if (p.isVanished()) {
                event.setJoinMessage(null);
                Message.getCommandMessage("vanish.join-info").withPrefix(Prefix.SYSTEM).send(event.getPlayer());
            } else {
                event.setJoinMessage(mess);
            }
        } else if (ChallengeSystem.getPlugin().getConfig().getString("join-message.type").equals("OFF")) {
            event.setJoinMessage(null);
            if (p.isVanished()) {
                Message.getCommandMessage("vanish.join-info").withPrefix(Prefix.SYSTEM).send(event.getPlayer());
            }
        }

        // Runs on every join, whatever the message type.
        p.updateVanish();

        // Builds one chat line from the inactive notice, a space and a green bold [Start] part
        // that runs /timer resume when clicked and shows a tooltip on hover. It is sent through
        // spigot() because plain sendMessage takes only text.
        if (Challenge.isTimerEnabled() && Challenge.isTimerPaused()) {
            TextComponent mess = new TextComponent(Message.getCommandMessage("timer.inactive").withPrefix(Prefix.TIMER).toString());
            TextComponent mess1 = new TextComponent(Utils.colorByte + "a" + Utils.colorByte + "l[Start]");
            mess1.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/timer resume"));
            mess1.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(Utils.colorByte + "aStart Timer").create()));
            mess.addExtra(" ");
            mess.addExtra(mess1);
            event.getPlayer().sendMessage(" ");
            event.getPlayer().spigot().sendMessage(mess);
            event.getPlayer().sendMessage(" ");
        }

        // Reads the flag that SpigotManager.loadVersion sets; the notice adds the resource page
        // address to the localized text.
        if (!SpigotManager.isNewestVersion) {
            event.getPlayer().sendMessage(" ");
            event.getPlayer().sendMessage(Message.get("update-available").toString() + "https://www.spigotmc" +
                    ".org/resources/challenge-plugin.82074/");
            event.getPlayer().sendMessage(" ");
        }

        // Compares the version stored with the message config against the plugin's own version, so
        // any difference sends the warning, not only an older one.
        if (!Message.getConfigVersion().equals(ChallengeSystem.getPlugin().getDescription().getVersion())) {
            Message.get("config-version-old").withPrefix(Prefix.WARNING).send(event.getPlayer());
        }

    }

    @EventHandler
    public void handlePlayerQuit(PlayerQuitEvent event) {

        // Mirrors the join handler, with the same placeholders but the template taken from
        // quit-message.message.
        ChallengePlayer p = ChallengeSystem.getChallengeManager().getPlayer(event.getPlayer());

        //Custom Quit Message
        if (ChallengeSystem.getPlugin().getConfig().getString("join-message.type").equals("CUSTOM")) {
            String mess = ChallengeSystem.getPlugin().getConfig().getString("quit-message.message")
                    .replace("&", Utils.colorByte).replace("{arrow}", "»").replace
                            ("{arrowback}", "«").replace("{dot}", "●").replace("{arrow2}",
                            "➥").replace("{x}", "✘")
                    .replace("{0}", event.getPlayer().getName());
            if (p.isVanished()) {
                event.setQuitMessage(null);
                Message.getCommandMessage("vanish.join-info").withPrefix(Prefix.SYSTEM).send(event.getPlayer());
            } else {
                event.setQuitMessage(mess);
            }
        } else if (ChallengeSystem.getPlugin().getConfig().getString("join-message.type").equals("OFF")) {
            event.setQuitMessage(null);
            if (p.isVanished()) {
                Message.getCommandMessage("vanish.join-info").withPrefix(Prefix.SYSTEM).send(event.getPlayer());
            }
        }

        // After the message is chosen, the timer checks the online count and may pause itself.
        p.updateVanish();
        Challenge.getTimer().checkPlayerSize();

    }

    //##################################################
    //Unknown command message and /reload confirmation
    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent event) {

        // Skips commands that another listener already cancelled.
        if (event.isCancelled()) return;

        Player p = event.getPlayer();
        String command = event.getMessage();

        // The first piece is the typed label with its slash; for example, "/foo bar" gives "/foo"
        // and "bar".
        String[] args = command.split(" ");

        if (!args[0].equalsIgnoreCase("/reload") && !args[0].equalsIgnoreCase("/rl")) {

            String msg = args[0];

            // The help map knows registered commands, so a known label passes through untouched.
            // An unknown one, such as "/foo", gets the not-found message with {0} as "/foo" and is
            // cancelled so it is not dispatched.
            final HelpTopic topic = Bukkit.getServer().getHelpMap().getHelpTopic(msg);
            if (topic != null) return;

            Message.getCommandDefaultMessages("command-not-found").withPrefix(Prefix.ERROR)
                    .replace("{0}", msg).send(p);

            event.setCancelled(true);

            return;
        }

        // /reload and /rl are open only to operators; anyone else is refused and the command is
        // cancelled.
        if (!p.isOp()) {
            event.setCancelled(true);
            Message.getCommandDefaultMessages("no-rights").withPrefix(Prefix.ERROR).send(event.getPlayer());
            return;
        }

        // Only exactly two words ending in confirm run the reload. "/rl confirm" reloads, while
        // "/rl" or "/rl confirm now" fall through to the confirmation request. Every path cancels
        // the event, so the reload happens only through Bukkit.reload here.
        if (args.length == 2 && args[1].equalsIgnoreCase("confirm")) {
            event.setCancelled(true);
            Message.getCommandMessage("reload.reloading").withPrefix(Prefix.SYSTEM).send(p);
            Message.getCommandMessage("reload.warning").withPrefix(Prefix.WARNING).send(p);
            // Runs on the calling thread, so the completion message is sent only after the reload
            // returns.
            Bukkit.reload();
            Message.getCommandMessage("reload.reload-completed").withPrefix(Prefix.SYSTEM)
                    .send(p);
            return;
        }

        event.setCancelled(true);
        Message.getCommandMessage("reload.need-confirm").withPrefix(Prefix.SYSTEM).send(p);

    }

    //##################################################
    //Used for making custom chat messages
    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {

        // The whole line, template plus message, becomes the format, so & in a chat message turns
        // into color codes for every reader. {0} takes the display name, not the plain name.
        Player player = event.getPlayer();
        String message = event.getMessage();

        //Custom Chat Message
        String mess = ChallengeSystem.getPlugin().getConfig().getString("chat-message.message")
                .replace("&", Utils.colorByte).replace("{arrow}", "»").replace
                        ("{arrowback}", "«").replace("{dot}", "●").replace("{arrow2}",
                        "➥").replace("{x}", "✘")
                .replace("{0}", player.getDisplayName().replace("%", "%%"));
        //The result is used as a format string, so player text must not contain format specifiers
        event.setFormat(mess + message.replace("&", Utils.colorByte).replace("%", "%%"));

    }

    //##################################################
    //Used to change the MOTD
    @EventHandler
    public void handleListPing(ServerListPingEvent event) {
        // Applies only when motd.use is true; otherwise the server's own MOTD stands.
        if (ChallengeSystem.getPlugin().getConfig().getBoolean("motd.use")) {
            event.setMotd(ChallengeSystem.getPlugin().getConfig().getString("motd.text")
                    .replace("&", Utils.colorByte));
        }
    }

    //##################################################
    //Handle players deaths for custom death message
    @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
    public void onPlayerDeath(PlayerDeathEvent event) {
        // LOWEST priority runs first, so later listeners can still replace this text. CUSTOM
        // prepends the death prefix and fills {0} with the name, OFF removes the message, and any
        // other type keeps the vanilla one.
        if (ChallengeSystem.getPlugin().getConfig().getString("death-message.type").equals("CUSTOM")) {

            Player p = event.getEntity();

            String mess = ChallengeSystem.getPlugin().getConfig().getString("death-message.message");

            event.setDeathMessage(Prefix.DEATH.getPrefix() + mess.replace("&", Utils.colorByte)
                    .replace("{0}", p.getName()));

        } else if (ChallengeSystem.getPlugin().getConfig().getString("death-message.type").equals("OFF")) {
            event.setDeathMessage(null);
        }
    }

    //##################################################
    //Jump detection
    private final Set<UUID> onGround = Sets.newHashSet();
    /**
     * Players damaged since they last stood on the ground. Their upward speed may come from
     * knockback, so no jump is reported until they land again, which clears the entry.
     */
    private final Set<UUID> hit = Sets.newHashSet();

    @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
    public void onPlayerDamage(EntityDamageEvent event) {
        // Only players are tracked; damage to other entities is ignored.
        if (event.getEntityType() != EntityType.PLAYER) return;
        hit.add(event.getEntity().getUniqueId());
    }

    @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
    public void onMove(PlayerMoveEvent event) {
        Player p = event.getPlayer();

        // A jump needs upward speed and no damage since landing. The expected launch speed is 0.42
        // plus 0.1 for each amplifier step plus one; for example, amplifier 1 gives 0.42 + 0.2,
        // about 0.62.
        if (!hit.contains(p.getUniqueId()) && p.getVelocity().getY() > 0) {
            double jumpVelocity = 0.42F;
            if (p.hasPotionEffect(PotionEffectType.JUMP))
                jumpVelocity += (p.getPotionEffect(PotionEffectType.JUMP).getAmplifier() + 1) * 0.1F;
            // Upward motion in blocks whose material name contains WATER, or on ladders, is not
            // counted. The player must have been on the ground at the previous move and be off it
            // now, and the speed must match the expected value exactly, so any other upward speed
            // is not a jump.
            if (!p.getLocation().getBlock().getType().name().contains("WATER") && p.getLocation().getBlock().getType() != Material.LADDER)
                if (onGround.contains(p.getUniqueId()) && !p.isOnGround())
                    if (Double.compare(p.getVelocity().getY(), jumpVelocity) == 0) {
                        // The event carries the position from before this move.
                        Bukkit.getPluginManager().callEvent(new PlayerJumpEvent(p, event.getFrom()));
                    }
        }

        // Updated after the check, so the check above sees the ground state from the previous
        // move; landing also clears the damage mark.
        if (p.isOnGround()) {
            onGround.add(p.getUniqueId());
            hit.remove(p.getUniqueId());
        } else onGround.remove(p.getUniqueId());
    }
}
