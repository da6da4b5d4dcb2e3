/*
 * Permission node names checked with hasPermission, all under "challenges.". The commands shown
 * use clear, feed, heal, fly, gamemode, teleport and invsee. The time node gates both day and
 * night, and ping uses none.
 */
package de.dratelor.challenges.language;

public class Permissions {
    public static final String timer = "challenges.timer";
    public static final String vanish = "challenges.vanish";
    public static final String settings = "challenges.settings";
    public static final String up = "challenges.up";
    public static final String reset = "challenges.reset";
    public static final String language = "challenges.language";
    public static final String clear = "challenges.clear";
    public static final String feed = "challenges.feed";
    public static final String heal = "challenges.heal";
    public static final String fly = "challenges.fly";
    public static final String time = "challenges.time";
    public static final String gamemode = "challenges.gamemode";
    public static final String teleport = "challenges.teleport";
    public static final String invsee = "challenges.invsee";
}
