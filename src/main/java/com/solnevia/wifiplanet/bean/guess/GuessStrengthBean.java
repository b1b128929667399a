/*
 * Holds three int counters, can_inc_strength, strength and inc_strength, each 0 until set; the
 * accessors move values in and out with no range or sign checks.
 */
package com.solnevia.wifiplanet.bean.guess;

public class GuessStrengthBean {

    private int can_inc_strength;
    private int strength;
    private int inc_strength;

    public int getCan_inc_strength() {
        return can_inc_strength;
    }

    public void setCan_inc_strength(int can_inc_strength) {
        this.can_inc_strength = can_inc_strength;
    }

    public int getStrength() {
        return strength;
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }

    public int getInc_strength() {
        return inc_strength;
    }

    public void setInc_strength(int inc_strength) {
        this.inc_strength = inc_strength;
    }
}
