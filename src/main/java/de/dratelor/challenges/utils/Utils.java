/*
 * Static helpers for version parsing, random numbers, time and name formatting, item filtering,
 * file handling and startup logging.
 */
package de.dratelor.challenges.utils;

import de.dratelor.challenges.ChallengeSystem;

import java.io.File;
import java.util.concurrent.ThreadLocalRandom;

import org.apache.commons.io.FileUtils;
import org.bukkit.Bukkit;
import org.bukkit.Material;

public class Utils {

    /**
     * The section sign that starts Minecraft legacy color codes; dot is a filled circle character.
     */
    public static final String colorByte = "\u00A7";
    public static final String dot = "\u25CF";

    public static int getServerVersion() {
        // Takes the second part of the version string split on dots and dashes, so
        // "1.20.4-R0.1-SNAPSHOT" gives 20.
        return Integer.parseInt(Bukkit.getBukkitVersion().split("[.-]")[1]);
    }

    public static int getRandomIntBetween(int min, int max) {
        // Both bounds are inclusive and their order does not matter: (5, 2) draws from 2 to 5.
        return ThreadLocalRandom.current().nextInt(Math.min(min, max), Math.max(min, max) + 1);
    }

    public static String getTimeDisplay(long seconds) {
        // Hours wrap at 24 and whole days move to a prefix. For example, 90061 seconds gives "1d
        // 01:00:01", and 59 gives "00:00:59".
        String time = String.format("%02d:%02d:%02d", seconds / 3600 % 24, seconds / 60 % 60, seconds % 60);
        return seconds >= 86400 ? seconds / 86400 + "d " + time : time;
    }

    public static String getName(String constant) {
        StringBuilder name = new StringBuilder();
        for (String word : constant.toLowerCase().split("_")) {
            // Empty pieces from doubled underscores are skipped; "WHITE_BANNER" becomes "White
            // Banner".
            if (!word.isEmpty()) name.append(name.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return name.toString();
    }

    public static boolean isObtainable(Material m) {
        // A match anywhere in the name excludes a material, so both DIRT_PATH and COMMAND_BLOCK
        // fail.
        return m.isItem() && !m.isAir() && !m.name().matches(".*(LEGACY|SPAWN|COMMAND|STRUCTURE|JIGSAW|BARRIER|BEDROCK|PORTAL|INFESTED|PLAYER_HEAD|DEBUG|KNOWLEDGE|BUDDING|REINFORCED|PETRIFIED|FARMLAND|PATH|SUSPICIOUS|VAULT|TRIAL).*");
    }

    public static boolean isInt(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static void delete(File file) {
        // Commons IO swallows errors here and also removes directories along with their contents.
        FileUtils.deleteQuietly(file);
    }

    public static String getJarPath() {
        try {
            // Returns the code source URI prefixed with "jar:". Any failure becomes an unchecked
            // IllegalStateException.
            return "jar:" + Utils.class.getProtectionDomain().getCodeSource().getLocation().toURI();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void sendOnSetup() {
        Bukkit.getLogger().info(ChallengeSystem.getPlugin().getDescription().getFullName() + " enabled, manager " + ChallengeSystem.getChallengeManager().getStatus().m());
    }

    public static void sendOnShutdown() {
        Bukkit.getLogger().info(ChallengeSystem.getPlugin().getDescription().getFullName() + " disabled, manager " + ChallengeSystem.getChallengeManager().getStatus().m());
    }
}
