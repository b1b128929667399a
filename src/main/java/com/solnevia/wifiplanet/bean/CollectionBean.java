/*
 * Holds a collection list whose entries have the same fields as ArticleBean's, except is_collect.
 * The two nested entry classes share a simple name but are separate types with no common parent,
 * so an entry of one cannot be passed where the other is expected.
 */
package com.solnevia.wifiplanet.bean;

import java.util.List;

public class CollectionBean {

    /**
     * Null until set; check before iterating.
     */
    private List<ArticleListDTO> article_list;

    public List<ArticleListDTO> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<ArticleListDTO> article_list) {
        this.article_list = article_list;
    }

    public static class ArticleListDTO {

        /**
         * goods_id is an int and cate_id a String, matching ArticleBean's entry types for these
         * fields.
         */
        private int goods_id;
        private String cate_id;
        private String goods_name;
        private String goods_img;
        /**
         * point is a String, so it must be parsed before arithmetic.
         */
        private String point;
        /**
         * can_exchange defaults to 0 when never set.
         */
        private int can_exchange;
        private String detail_url;

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public int getCan_exchange() {
            return can_exchange;
        }

        public void setCan_exchange(int can_exchange) {
            this.can_exchange = can_exchange;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public void setDetail_url(String detail_url) {
            this.detail_url = detail_url;
        }
    }
}
