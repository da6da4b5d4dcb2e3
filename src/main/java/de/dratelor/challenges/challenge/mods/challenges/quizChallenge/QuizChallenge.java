package de.dratelor.challenges.challenge.mods.challenges.quizChallenge;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class QuizChallenge extends BasicChallenge {

    public QuizChallenge() {
        super("QuizChallenge", "quizchallenge", false);
    }
}
