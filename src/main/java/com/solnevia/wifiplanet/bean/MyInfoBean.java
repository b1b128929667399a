/*
 * Holds a user's profile: id, name, points, active, invite code, the inviting user's name and
 * withdraw rule text, all stored as strings with plain accessors.
 */
package com.solnevia.wifiplanet.bean;

public class MyInfoBean {

    /**
     * user_id is a String, unlike the int goods_id in the goods beans.
     */
    private String user_id;
    private String user_name;
    /**
     * points and active are Strings, so parse them before arithmetic; a value that is not numeric
     * would make Integer.parseInt throw NumberFormatException.
     */
    private String points;
    private String active;
    private String invite_code;
    /**
     * Null when never set, so display code should check before use.
     */
    private String from_invite_user_name;
    private String withdraw_rule;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getFrom_invite_user_name() {
        return from_invite_user_name;
    }

    public void setFrom_invite_user_name(String from_invite_user_name) {
        this.from_invite_user_name = from_invite_user_name;
    }

    public String getWithdraw_rule() {
        return withdraw_rule;
    }

    public void setWithdraw_rule(String withdraw_rule) {
        this.withdraw_rule = withdraw_rule;
    }
}
