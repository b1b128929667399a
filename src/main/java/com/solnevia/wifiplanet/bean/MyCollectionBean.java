/*
 * Holds a category id, goods id and collect value for one goods entry, with setters to change each
 * later.
 */
package com.solnevia.wifiplanet.bean;

public class MyCollectionBean {

    private String cate_id;
    private int goods_id;
    private int is_collect;

    /**
     * The only constructor takes all three values, so there is no no-argument constructor and
     * every instance starts fully set.
     */
    public MyCollectionBean(String cate_id, int goods_id, int is_collect) {
        this.cate_id = cate_id;
        this.goods_id = goods_id;
        this.is_collect = is_collect;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }
}
