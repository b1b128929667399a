/*
 * Holds a three-level tree. The top holds a rule String and a list of ListBean entries, and each
 * entry holds scalar fields plus its own list of ItemBean records and a list of carousel Strings.
 * Every setter stores the given reference directly and every getter hands it back. Lists are
 * therefore shared with whoever set them, and edits through either side are seen by both. Lists
 * are never created here, so an unset list is null rather than empty and must be checked before
 * iterating.
 */
package com.solnevia.wifiplanet.bean;

import java.util.List;

public class SnapUpInfoBean {


    /**
     * Null until setList is called, so an empty list and a missing list are different states here.
     */
    private List<ListBean> list;
    private String rule;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    /**
     * Its countdown, is_open and game_time match SnapUpBean in name and type. The time bounds
     * activity_start and activity_end are Strings whose format is not checked here.
     */
    public static class ListBean {

        private String activity_end;
        /**
         * is_tomorrow and is_open are ints, not booleans, so any value is accepted. Unset, they
         * read 0.
         */
        private int is_tomorrow;
        private int is_open;
        private String game_time;
        /**
         * Both ids are Strings, so they must be compared with equals rather than ==. Leading zeros
         * or other text are kept as given.
         */
        private String flash_sale_id;
        /**
         * An int, so it holds whole units only and can be negative if set that way. Nothing here
         * decrements it.
         */
        private int countdown;
        private String activity_start;
        private String flash_sale_setting_id;
        /**
         * Each entry should own its own item list. The setter does not copy, so two entries given
         * one list instance would see each other's edits.
         */
        private List<ItemBean> item;
        private List<String> carousel_list;

        public String getActivity_end() {
            return activity_end;
        }

        public void setActivity_end(String activity_end) {
            this.activity_end = activity_end;
        }

        public int getIs_tomorrow() {
            return is_tomorrow;
        }

        public void setIs_tomorrow(int is_tomorrow) {
            this.is_tomorrow = is_tomorrow;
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

        public String getFlash_sale_id() {
            return flash_sale_id;
        }

        public void setFlash_sale_id(String flash_sale_id) {
            this.flash_sale_id = flash_sale_id;
        }

        public int getCountdown() {
            return countdown;
        }

        public void setCountdown(int countdown) {
            this.countdown = countdown;
        }

        public String getActivity_start() {
            return activity_start;
        }

        public void setActivity_start(String activity_start) {
            this.activity_start = activity_start;
        }

        public String getFlash_sale_setting_id() {
            return flash_sale_setting_id;
        }

        public void setFlash_sale_setting_id(String flash_sale_setting_id) {
            this.flash_sale_setting_id = flash_sale_setting_id;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        public List<String> getCarousel_list() {
            return carousel_list;
        }

        public void setCarousel_list(List<String> carousel_list) {
            this.carousel_list = carousel_list;
        }

        /**
         * Mixes types for similar quantities. goods_num, gem_type, allow and status are ints,
         * whereas gem_num, gem_cost, cost_value, exchange_point and exchange_num are Strings.
         * Arithmetic on the Strings requires parsing, and a parse such as Integer.parseInt throws
         * on null or non-numeric text.
         */
        public static class ItemBean {

            /**
             * allow and status are unchecked ints, so an item never given them reads 0.
             */
            private int allow;
            private String goods_name;
            private String exchange_active;
            private String item_id;
            private String goods_id;
            private int goods_num;
            private String cost_value;
            private String goods_short_name;
            private String exchange_point;
            private int status;
            /**
             * gem_num and gem_type also appear in SnapUpMyBean with the same types (String and
             * int), so values can pass between the two without conversion.
             */
            private String gem_num;
            private int gem_type;
            private String gem_cost;
            private String exchange_num;
            /**
             * Stored as given, with no check that it has URL form.
             */
            private String image_url;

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

            public String getGem_cost() {
                return gem_cost;
            }

            public void setGem_cost(String gem_cost) {
                this.gem_cost = gem_cost;
            }

            public int getAllow() {
                return allow;
            }

            public void setAllow(int allow) {
                this.allow = allow;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getExchange_active() {
                return exchange_active;
            }

            public void setExchange_active(String exchange_active) {
                this.exchange_active = exchange_active;
            }

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public String getExchange_num() {
                return exchange_num;
            }

            public void setExchange_num(String exchange_num) {
                this.exchange_num = exchange_num;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public String getCost_value() {
                return cost_value;
            }

            public void setCost_value(String cost_value) {
                this.cost_value = cost_value;
            }

            public String getGoods_short_name() {
                return goods_short_name;
            }

            public void setGoods_short_name(String goods_short_name) {
                this.goods_short_name = goods_short_name;
            }

            public String getExchange_point() {
                return exchange_point;
            }

            public void setExchange_point(String exchange_point) {
                this.exchange_point = exchange_point;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
