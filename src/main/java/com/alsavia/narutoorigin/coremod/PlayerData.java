package com.alsavia.narutoorigin.coremod;

import java.util.ArrayList;
import java.util.List;

/**
 * One player's origin in one world: the rolls they were shown and the clan they claimed.
 */
public class PlayerData {

    /**
     * Each roll uses ChatOrigin's array layout; its position in this list is its claim index.
     */
    private List<String[]> rolls = new ArrayList<String[]>();
    private String clan;

    /**
     * Returns the index under which the roll can be claimed.
     */
    public int addRoll(String[] roll) {
        rolls.add(roll);
        return rolls.size() - 1;
    }

    /**
     * Null when there is no roll at that index.
     */
    public String[] getRoll(int index) {
        return index >= 0 && index < rolls.size() ? rolls.get(index) : null;
    }

    public void claimOrigin(String clan) {
        this.clan = clan;
    }

    public String getClan() {
        return clan;
    }

    public boolean hasClaimedOrigin() {
        return clan != null && !clan.isEmpty();
    }
}
