/*
 * Holds an award result: prize_type as an int that defaults to 0 and prize_num as text that
 * defaults to null.
 */
package com.solnevia.wifiplanet.bean;

public class AwardBean {

    private int prize_type;
    private String prize_num;

    public int getPrize_type() {
        return prize_type;
    }

    public void setPrize_type(int prize_type) {
        this.prize_type = prize_type;
    }

    public String getPrize_num() {
        return prize_num;
    }

    public void setPrize_num(String prize_num) {
        this.prize_num = prize_num;
    }
}
