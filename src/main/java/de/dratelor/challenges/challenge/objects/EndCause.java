/*
 * Outcome reported when a challenge ends: won or lost.
 */
package de.dratelor.challenges.challenge.objects;

public enum EndCause {
    WON, LOST
}
