/*
 * Holds one record of six values and can be built empty or all at once. The empty constructor
 * leaves every String null and gem_type 0.
 */
package com.solnevia.wifiplanet.bean;

public class SnapUpMyBean {
    private String start_time;
    private String goods_name;
    private String user_name;
    private String gem_num;
    private String goods_img;
    private int gem_type;

    public SnapUpMyBean() {
    }

    /**
     * Parameter order is start_time, goods_name, user_name, gem_num, goods_img, then gem_type. The
     * first five are all Strings, so swapping two of them still compiles and silently stores
     * values in the wrong fields.
     */
    public SnapUpMyBean(String start_time, String goods_name, String user_name, String gem_num, String goods_img, int gem_type) {
        this.start_time = start_time;
        this.goods_name = goods_name;
        this.user_name = user_name;
        this.gem_num = gem_num;
        this.goods_img = goods_img;
        this.gem_type = gem_type;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getGem_num() {
        return gem_num;
    }

    public void setGem_num(String gem_num) {
        this.gem_num = gem_num;
    }

    public int getGem_type() {
        return gem_type;
    }

    public void setGem_type(int gem_type) {
        this.gem_type = gem_type;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
