/*
 * Handles the /timer command for the shared Timer that Challenge supplies when this object is
 * built. It checks permission first, then whether the timer is enabled. It then dispatches on the
 * subcommand: start/resume, stop/pause, set, reverse, reset or setup. Any other input gets the
 * help text. Tab completion offers the subcommands for the first argument and a d:h:m:s
 * placeholder after "set".
 */
package de.dratelor.challenges.timer;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.language.Permissions;
import de.dratelor.challenges.language.Prefix;
import de.dratelor.challenges.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class TimerCommand implements CommandExecutor, TabCompleter {

    /**
     * Holds whatever Challenge.getTimer() returned when this command was constructed; it is never
     * reassigned afterwards.
     */
    private Timer timer;

    public TimerCommand() {
        this.timer = Challenge.getTimer();
    }


    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Returning true after sending the error keeps Bukkit from also printing the command's
        // usage string.
        if (!sender.hasPermission(Permissions.timer)) {
            Message.getCommandDefaultMessages("no-rights").withPrefix(Prefix.ERROR).send(sender);
            return true;
        }

        // Timer is disabled in config
        if (!timer.isEnabled()) {
            Message.getCommandMessage("timer.enable").withPrefix(Prefix.ERROR).send(sender);
            return true;
        }

        // usage: /timer start | /timer resume
        if (args.length == 1 && (args[0].equalsIgnoreCase("start") || args[0].equalsIgnoreCase("resume"))) {
            // A timer that is not paused counts as running, so a second start is refused with the
            // anvil sound as the failure cue; the pling sound marks success.
            if (!timer.isPaused()) {
                Message.getTimerChat("already-running").withPrefix(Prefix.TIMER).send(sender);
                playSound(sender, Sound.BLOCK_ANVIL_PLACE);
                return true;
            }

            timer.resume(true);
            playSound(sender, Sound.BLOCK_NOTE_BLOCK_PLING);
            return true;
        }

        // usage: /timer stop | /timer pause
        if (args.length == 1 && (args[0].equalsIgnoreCase("stop") || args[0].equalsIgnoreCase("pause"))) {
            // Mirrors the start branch: pausing an already paused timer is refused with the same
            // anvil cue.
            if (timer.isPaused()) {
                Message.getTimerChat("already-paused").withPrefix(Prefix.TIMER).send(sender);
                playSound(sender, Sound.BLOCK_ANVIL_PLACE);
                return true;
            }

            timer.pause(true);
            playSound(sender, Sound.BLOCK_NOTE_BLOCK_PLING);
            return true;
        }

        // usage: /timer set [d:h:m:s]
        if (args.length == 2 && args[0].equalsIgnoreCase("set")) {
            // For example "1:2:30:0" splits into four parts and passes; "2:30" gives two parts and
            // gets the usage message, and so does "1:2:3:", because split drops trailing empty
            // strings.
            String[] number = args[1].split(":");
            if (number.length != 4) {
                Message.getCommandDefaultMessages("use").withPrefix(Prefix.ERROR).sendToUse(sender,"timer set [d:h:m:s]");
                return true;
            }

            // All four parts must pass Utils.isInt; if any part fails, control falls through to
            // the usage message below.
            if (Utils.isInt(number[0]) && Utils.isInt(number[1]) && Utils.isInt(number[2]) && Utils.isInt(number[3])) {
                // set time
                int days = Integer.parseInt(number[0]);
                int hours = Integer.parseInt(number[1]);
                int minutes = Integer.parseInt(number[2]);
                int sec = Integer.parseInt(number[3]);
                // The values are passed on as typed, with no range check here, so input such as 90
                // minutes reaches setTime unchanged.
                timer.setTime(days, hours, minutes, sec);
                // The confirmation reads back timer.getSeconds() rather than echoing the input, so
                // it shows the value the timer actually stores after setTime.
                Message.getTimerChat("set").replace("{0}", Utils.getTimeDisplay(timer.getSeconds())).withPrefix(Prefix.TIMER).send(sender);
                return true;
            }
            Message.getCommandDefaultMessages("use").withPrefix(Prefix.ERROR).sendToUse(sender,"timer set [d:h:m:s]");
            return true;
        }

        // usage: /timer reverse
        if (args.length == 1 && args[0].equalsIgnoreCase("reverse")) {
            timer.toggleReversed(true);
            return true;
        }

        // usage: /timer reset
        if (args.length == 1 && args[0].equalsIgnoreCase("reset")) {
            timer.reset(true);
            return true;
        }

        if (args.length == 1 && args[0].equalsIgnoreCase("setup")) {
            return true;
        }
        // Any other argument count or unknown subcommand ends here, and returning false also makes
        // Bukkit send the command's usage string.
        sendHelp(sender);
        return false;
    }

    private static void playSound(CommandSender sender, Sound sound) {
        // Console and other non-player senders get no sound; players hear it at their own location
        // with volume 1 and pitch 1.
        if (!(sender instanceof Player)) return;
        Player player = (Player) sender;
        player.playSound(player.getLocation(), sound, 1, 1);
    }

    public static void sendHelp(CommandSender sender) {
        // The § codes are Minecraft colour and format codes; the start and stop aliases and setup
        // are not listed.
        sender.sendMessage("" +
                "§8§m+------------------§7[§cHelp§7]§8§m------------------+ \n" +
                "§c/timer pause §8» §7Pause the Timer \n" +
                "§c/timer resume §8» §7Resume the Timer \n" +
                "§c/timer set [d:h:m:s] §8» §7Set the Timer's time \n" +
                "§c/timer reverse §8» §7Let the Timer change direction \n" +
                "§c/timer reset §8» §7Set the Timer's time to 00:00:00 \n" +
                "§8§m+-----------------------------------------+ "
        );

    }

    /**
     * Both lists are filled lazily on the first tab completion, and the isEmpty guards keep them
     * from being filled again for this instance.
     */
    List<String> arguments1 = new ArrayList<>();
    List<String> arguments2 = new ArrayList<>();

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
        if (arguments1.isEmpty()) {
            // add autocomplete
            arguments1.add("start");
            arguments1.add("stop");
            arguments1.add("pause");
            arguments1.add("resume");
            arguments1.add("set");
            arguments1.add("setup");
            arguments1.add("reverse");
            arguments1.add("reset");
        }
        if (arguments2.isEmpty()) {
            // d:h:m:s
            arguments2.add("d:h:m:s");
        }

        List<String> result = new ArrayList<>();
        // First argument: case-insensitive prefix match, so "re" yields resume, reverse and reset,
        // and "se" yields set and setup.
        if (args.length == 1) {
            for (final String a : arguments1) {
                if (a.toLowerCase().startsWith(args[0].toLowerCase())) {
                    result.add(a);
                }
            }
            return result;
        } else if (args.length == 2 && args[0].equalsIgnoreCase("set")) {
            for (final String a : arguments2) {
                if (a.toLowerCase().startsWith(args[1].toLowerCase())) {
                    result.add(a);
                }
            }
            return result;
        }

        // Null for any other argument position lets Bukkit fall back to its default completion.
        return null;
    }
}
