/*
 * Team bingo on a 3 by 3 card of 9 random items: a team wins as soon as it holds all three items
 * of any row, column or diagonal.
 */
package de.dratelor.challenges.challenge.mods.teamvs;

import java.util.Set;

import org.bukkit.Material;

public class BingoTeamVs extends ItemTeamVs {

    // Start and step of every row, column and diagonal of the 3x3 card.
    private static final int[] LINES = {0, 1, 3, 1, 6, 1, 0, 3, 1, 3, 2, 3, 0, 4, 2, 2};

    public BingoTeamVs() {
        super("Team Bingo", "team-bingo", false);
        materialDisabled = Material.BOOK;
        materialEnabled = Material.ENCHANTED_BOOK;
    }

    @Override
    protected int size() {
        return 9;
    }

    @Override
    protected boolean won(Set<Material> got) {
        for (int i = 0; i < LINES.length; i += 2) {
            int n = 0;
            for (int k = 0; k < 3; k++) {
                // Pair 0,4 reads indices 0, 4 and 8, and pair 2,2 reads 2, 4 and 6. The card needs
                // all 9 items for every index to exist.
                if (got.contains(items.get(LINES[i] + k * LINES[i + 1]))) n++;
            }
            if (n == 3) return true;
        }
        return false;
    }
}
