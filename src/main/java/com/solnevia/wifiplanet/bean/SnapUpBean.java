/*
 * Holds four values: countdown and is_open as ints, game_time and banner as Strings. The names
 * countdown, is_open and game_time reappear with identical types in SnapUpInfoBean.ListBean, but
 * the two classes share no base type.
 */
package com.solnevia.wifiplanet.bean;

public class SnapUpBean {

    private int countdown;
    private int is_open;
    private String game_time;
    private String banner;

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public String getGame_time() {
        return game_time;
    }

    public void setGame_time(String game_time) {
        this.game_time = game_time;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }
}
