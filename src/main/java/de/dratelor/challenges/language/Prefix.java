/*
 * Each constant reads localized text at "message.prefix.<lowercase name>", for example
 * "message.prefix.error".
 */
package de.dratelor.challenges.language;

public enum Prefix {
    SYSTEM, ERROR, WARNING, TIMER, DAMAGE, DEATH;

    public String getPrefix() {
        return Message.get("prefix." + name().toLowerCase()).toString();
    }
}
