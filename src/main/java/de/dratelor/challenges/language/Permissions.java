package de.dratelor.challenges.language;

public class Permissions {
    public static final String timer = "challenges.timer";
    public static final String vanish = "challenges.vanish";
}
