package com.solnevia.wifiplanet.bean;

import java.util.List;

/**
 * Holds prize-draw data: rule text, an int can_open value, a list of strings named carousel, and a
 * list of prizes, each with a name and image string.
 */
public class LuckyBean {

    private String rule;
    /**
     * As an int, can_open defaults to 0 when never set.
     */
    private int can_open;
    /**
     * Entries are plain strings, unlike goods_list, whose entries are GoodsListBean objects.
     */
    private List<String> carousel;
    /**
     * Both lists are null until set; check before iterating.
     */
    private List<GoodsListBean> goods_list;

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public int getCan_open() {
        return can_open;
    }

    public void setCan_open(int can_open) {
        this.can_open = can_open;
    }

    public List<String> getCarousel() {
        return carousel;
    }

    public void setCarousel(List<String> carousel) {
        this.carousel = carousel;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public static class GoodsListBean {

        private String prize_name;
        private String prize_img;

        public String getPrize_name() {
            return prize_name;
        }

        public void setPrize_name(String prize_name) {
            this.prize_name = prize_name;
        }

        public String getPrize_img() {
            return prize_img;
        }

        public void setPrize_img(String prize_img) {
            this.prize_img = prize_img;
        }
    }
}
