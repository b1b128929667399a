/*
 * Mutable holder for a result: strength, is_right and has_ward as ints and complete_id as a
 * string, with plain accessors and no checks.
 */
package com.solnevia.wifiplanet.bean.guess;

public class GuessResultBean {

    private int strength;
    /**
     * An int rather than a boolean, so any value, not only 0 or 1, is accepted and returned as
     * given.
     */
    private int is_right;
    private String complete_id;
    private int has_ward;

    public int getStrength() {
        return strength;
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }

    public int getIs_right() {
        return is_right;
    }

    public void setIs_right(int is_right) {
        this.is_right = is_right;
    }

    public String getComplete_id() {
        return complete_id;
    }

    public void setComplete_id(String complete_id) {
        this.complete_id = complete_id;
    }

    public int getHas_ward() {
        return has_ward;
    }

    public void setHas_ward(int has_ward) {
        this.has_ward = has_ward;
    }
}
