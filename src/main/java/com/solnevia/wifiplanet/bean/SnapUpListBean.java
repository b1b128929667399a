/*
 * Holds a two-level list: a date string, then activity groups, each with a start_time string and
 * its own list of entries. Each entry has goods name, user name, gem count, image and an int
 * gem_type. Reading entries means walking activity_list and then each group's list, and either
 * level is null until set.
 */
package com.solnevia.wifiplanet.bean;

import java.util.List;

public class SnapUpListBean {

    private String activity_date;
    private List<ActivityListDTO> activity_list;

    public String getActivity_date() {
        return activity_date;
    }

    public void setActivity_date(String activity_date) {
        this.activity_date = activity_date;
    }

    public List<ActivityListDTO> getActivity_list() {
        return activity_list;
    }

    public void setActivity_list(List<ActivityListDTO> activity_list) {
        this.activity_list = activity_list;
    }

    public static class ActivityListDTO {

        /**
         * start_time is a String, so sorting groups by it compares text, not time values.
         */
        private String start_time;
        private List<ListDTO> list;

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        /**
         * Same simple name as RecordBean.ListDTO but a different class; qualify it as
         * SnapUpListBean.ActivityListDTO.ListDTO when both are in scope.
         */
        public static class ListDTO {

            private String goods_name;
            private String user_name;
            /**
             * gem_num is text; parse it before arithmetic.
             */
            private String gem_num;
            private String goods_img;
            /**
             * gem_type is an int that defaults to 0 when never set.
             */
            private int gem_type;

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

            public String getGem_num() {
                return gem_num;
            }

            public void setGem_num(String gem_num) {
                this.gem_num = gem_num;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public int getGem_type() {
                return gem_type;
            }

            public void setGem_type(int gem_type) {
                this.gem_type = gem_type;
            }
        }
    }
}
