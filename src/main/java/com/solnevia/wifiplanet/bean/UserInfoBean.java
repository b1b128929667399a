/*
 * Holds one user's profile values as a plain mutable object with no checks. Unset Strings read
 * null and unset ints read 0.
 */
package com.solnevia.wifiplanet.bean;

public class UserInfoBean {

    private String user_id;
    private String user_name;
    /**
     * points and active are ints here but Strings in ConfigBean.UserWealthBean, so copying between
     * them needs conversion.
     */
    private int points;
    private String user_picture;
    /**
     * Held as plain text and returned as is by its getter. Nothing here clears or hides it.
     */
    private String session_id;
    /**
     * is_bind_phone and is_bind_wx are ints rather than booleans, so any value is accepted and an
     * unset one reads 0.
     */
    private int is_bind_phone;
    private int is_bind_wx;
    private int active;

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

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getUser_picture() {
        return user_picture;
    }

    public void setUser_picture(String user_picture) {
        this.user_picture = user_picture;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public int getIs_bind_phone() {
        return is_bind_phone;
    }

    public void setIs_bind_phone(int is_bind_phone) {
        this.is_bind_phone = is_bind_phone;
    }

    public int getIs_bind_wx() {
        return is_bind_wx;
    }

    public void setIs_bind_wx(int is_bind_wx) {
        this.is_bind_wx = is_bind_wx;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }
}
