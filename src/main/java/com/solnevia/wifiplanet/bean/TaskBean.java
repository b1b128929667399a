/*
 * Holds task screen data: points and active as strings, an int can_sign value, a sign-in list and
 * three task lists. The active, point and daily task entry classes share task_id, type, status and
 * condition_name but are separate types with no common parent, so code handling all three must
 * treat each on its own. Int fields default to 0 and lists to null when not set.
 */
package com.solnevia.wifiplanet.bean;

import java.util.List;

public class TaskBean {

    /**
     * points and active are Strings, like those in MyInfoBean; parse them before arithmetic, since
     * a non-numeric value would make Integer.parseInt throw NumberFormatException.
     */
    private String points;
    private String active;
    /**
     * can_sign is an int; an unset value reads as 0.
     */
    private int can_sign;
    /**
     * Each of the four lists is null until set, so check before iterating.
     */
    private List<SignListBean> sign_list;
    private List<ActiveTaskListBean> active_task_list;
    private List<PointTaskListBean> point_task_list;
    private List<DayTaskListBean> day_task_list;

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

    public int getCan_sign() {
        return can_sign;
    }

    public void setCan_sign(int can_sign) {
        this.can_sign = can_sign;
    }

    public List<SignListBean> getSign_list() {
        return sign_list;
    }

    public void setSign_list(List<SignListBean> sign_list) {
        this.sign_list = sign_list;
    }

    public List<ActiveTaskListBean> getActive_task_list() {
        return active_task_list;
    }

    public void setActive_task_list(List<ActiveTaskListBean> active_task_list) {
        this.active_task_list = active_task_list;
    }

    public List<PointTaskListBean> getPoint_task_list() {
        return point_task_list;
    }

    public void setPoint_task_list(List<PointTaskListBean> point_task_list) {
        this.point_task_list = point_task_list;
    }

    public List<DayTaskListBean> getDay_task_list() {
        return day_task_list;
    }

    public void setDay_task_list(List<DayTaskListBean> day_task_list) {
        this.day_task_list = day_task_list;
    }

    /**
     * Each sign-in entry pairs an int prize_index and an int status with a prize name and image
     * string.
     */
    public static class SignListBean {

        /**
         * prize_index is an int, so entries can be ordered by it numerically, unlike the String
         * ids elsewhere in this class.
         */
        private int prize_index;
        private String prize_name;
        private String prize_img;
        /**
         * status is an int that defaults to 0 when never set.
         */
        private int status;

        public int getPrize_index() {
            return prize_index;
        }

        public void setPrize_index(int prize_index) {
            this.prize_index = prize_index;
        }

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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    public static class ActiveTaskListBean {

        /**
         * task_id is a String while type and status are ints, so ids compare with equals and type
         * or status with ==.
         */
        private String task_id;
        /**
         * type and status default to 0 when never set.
         */
        private int type;
        private int status;
        /**
         * prize_num is text; parse it before arithmetic.
         */
        private String prize_num;
        private String condition_name;

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPrize_num() {
            return prize_num;
        }

        public void setPrize_num(String prize_num) {
            this.prize_num = prize_num;
        }

        public String getCondition_name() {
            return condition_name;
        }

        public void setCondition_name(String condition_name) {
            this.condition_name = condition_name;
        }
    }

    /**
     * Same fields as ActiveTaskListBean plus an icon string.
     */
    public static class PointTaskListBean {

        private String task_id;
        /**
         * type and status default to 0 when never set, as in ActiveTaskListBean.
         */
        private int type;
        private int status;
        /**
         * icon is a String and null when never set.
         */
        private String icon;
        private String prize_num;
        private String condition_name;

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getPrize_num() {
            return prize_num;
        }

        public void setPrize_num(String prize_num) {
            this.prize_num = prize_num;
        }

        public String getCondition_name() {
            return condition_name;
        }

        public void setCondition_name(String condition_name) {
            this.condition_name = condition_name;
        }
    }

    /**
     * Like PointTaskListBean but with no prize_num, adding subhead text and two int counters for
     * progress.
     */
    public static class DayTaskListBean {

        private String task_id;
        private int type;
        /**
         * status is an int, as in the other task entry classes.
         */
        private int status;
        private String icon;
        private String condition_name;
        /**
         * subhead is text and null when never set.
         */
        private String subhead;
        /**
         * complete_num and total_num are ints, so a progress ratio needs a float: with 3 of 5
         * done, 3 / 5 is 0 in int math, while 3f / 5 gives 0.6.
         */
        private int complete_num;
        /**
         * total_num is 0 when never set, so check it is above zero before dividing by it.
         */
        private int total_num;

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getCondition_name() {
            return condition_name;
        }

        public void setCondition_name(String condition_name) {
            this.condition_name = condition_name;
        }

        public String getSubhead() {
            return subhead;
        }

        public void setSubhead(String subhead) {
            this.subhead = subhead;
        }

        public int getComplete_num() {
            return complete_num;
        }

        public void setComplete_num(int complete_num) {
            this.complete_num = complete_num;
        }

        public int getTotal_num() {
            return total_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }
    }
}
