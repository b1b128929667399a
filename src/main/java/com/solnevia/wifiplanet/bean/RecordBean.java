/*
 * Holds an exchange record list; each entry has image, name, time and num values, all stored as
 * strings.
 */
package com.solnevia.wifiplanet.bean;

import java.util.List;

public class RecordBean {

    /**
     * Null until set; check before iterating.
     */
    private List<ListDTO> exchange_list;

    public List<ListDTO> getExchange_list() {
        return exchange_list;
    }

    public void setExchange_list(List<ListDTO> exchange_list) {
        this.exchange_list = exchange_list;
    }

    /**
     * Shares the simple name ListDTO with SnapUpListBean's innermost class, so refer to it as
     * RecordBean.ListDTO when both are imported.
     */
    public static class ListDTO {

        private String goods_img;
        private String goods_name;
        private String add_time;
        /**
         * num is text; parse it before arithmetic.
         */
        private String num;

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
