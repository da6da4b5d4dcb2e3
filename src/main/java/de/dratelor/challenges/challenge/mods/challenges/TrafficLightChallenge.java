package de.dratelor.challenges.challenge.mods.challenges;


public class TrafficLightChallenge extends de.dratelor.challenges.challenge.types.challenges.BasicChallenge {

    public TrafficLightChallenge() {
        super("TrafficLightChallenge", "trafficlightchallenge", false);
    }
}
