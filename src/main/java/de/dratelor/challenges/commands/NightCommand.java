/*
 * Runs DayCommand's logic unchanged, which sets 13000 when the command is named "night".
 */
package de.dratelor.challenges.commands;

public class NightCommand extends DayCommand {
}
