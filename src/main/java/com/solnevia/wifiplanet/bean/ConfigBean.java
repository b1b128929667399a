/*
 * Holds one configuration snapshot as a tree of plain mutable objects. The top level carries an ad
 * section, a version section, a user wealth section and a few scalar values, and each nested
 * static class owns one branch. Getters return fields directly and setters overwrite them with no
 * checks or copies. A nested object taken from a getter is therefore the same instance the holder
 * keeps, and changes to it show through. Nothing is initialised, so any section never set reads as
 * null and numeric fields read as zero.
 */
package com.solnevia.wifiplanet.bean;

public class ConfigBean {

    /**
     * Null until setAd is called. Callers reaching into weight or either ad list must check each
     * level, because every nested reference can also be null.
     */
    private AdDTO ad;
    private VersionDTO version;
    /**
     * can_sign and is_show_ad are plain ints with no range enforced here. An unset value reads as
     * 0, which cannot be told apart from an explicit 0.
     */
    private int can_sign;
    private int is_show_ad;
    /**
     * Stored as a float, so a value such as 0.1 is held only approximately. Unset, it reads 0.0f.
     */
    private float new_award;
    /**
     * Its points and active are Strings, while UserInfoBean keeps points and active as ints, so
     * moving values between the two needs parsing or formatting.
     */
    private UserWealthBean user_wealth;

    public float getNew_award() {
        return new_award;
    }

    public void setNew_award(float new_award) {
        this.new_award = new_award;
    }

    public UserWealthBean getUser_wealth() {
        return user_wealth;
    }

    public void setUser_wealth(UserWealthBean user_wealth) {
        this.user_wealth = user_wealth;
    }

    public int getIs_show_ad() {
        return is_show_ad;
    }

    public void setIs_show_ad(int is_show_ad) {
        this.is_show_ad = is_show_ad;
    }

    public int getCan_sign() {
        return can_sign;
    }

    public void setCan_sign(int can_sign) {
        this.can_sign = can_sign;
    }

    public AdDTO getAd() {
        return ad;
    }

    public void setAd(AdDTO ad) {
        this.ad = ad;
    }

    public VersionDTO getVersion() {
        return version;
    }

    public void setVersion(VersionDTO version) {
        this.version = version;
    }

    /**
     * Groups one weight pair with two ad lists. The three members are independent, and nothing
     * here keeps them consistent with one another.
     */
    public static class AdDTO {

        private WeightDTO weight;
        private ByteAdListDTO byte_ad_list;
        private QqAdListDTO qq_ad_list;

        public WeightDTO getWeight() {
            return weight;
        }

        public void setWeight(WeightDTO weight) {
            this.weight = weight;
        }

        public ByteAdListDTO getByte_ad_list() {
            return byte_ad_list;
        }

        public void setByte_ad_list(ByteAdListDTO byte_ad_list) {
            this.byte_ad_list = byte_ad_list;
        }

        public QqAdListDTO getQq_ad_list() {
            return qq_ad_list;
        }

        public void setQq_ad_list(QqAdListDTO qq_ad_list) {
            this.qq_ad_list = qq_ad_list;
        }

        /**
         * Holds two ints named after the two ad lists beside it. Nothing here checks that they are
         * non-negative or that they add up to anything, so both may be 0.
         */
        public static class WeightDTO {

            private int byte_ad;
            private int qq_ad;

            public int getByte_ad() {
                return byte_ad;
            }

            public void setByte_ad(int byte_ad) {
                this.byte_ad = byte_ad;
            }

            public int getQq_ad() {
                return qq_ad;
            }

            public void setQq_ad(int qq_ad) {
                this.qq_ad = qq_ad;
            }
        }

        /**
         * Five String slots, one per placement. QqAdListDTO has the same field names and types but
         * is a separate class, so an instance of one cannot be passed where the other is expected.
         * Code handling both must be written twice or go through the getters.
         */
        public static class ByteAdListDTO {

            private String open_ad;
            private String banner_ad;
            private String info_flow_ad;
            private String screen_ad;
            private String video_ad;

            public String getOpen_ad() {
                return open_ad;
            }

            public void setOpen_ad(String open_ad) {
                this.open_ad = open_ad;
            }

            public String getBanner_ad() {
                return banner_ad;
            }

            public void setBanner_ad(String banner_ad) {
                this.banner_ad = banner_ad;
            }

            public String getInfo_flow_ad() {
                return info_flow_ad;
            }

            public void setInfo_flow_ad(String info_flow_ad) {
                this.info_flow_ad = info_flow_ad;
            }

            public String getScreen_ad() {
                return screen_ad;
            }

            public void setScreen_ad(String screen_ad) {
                this.screen_ad = screen_ad;
            }

            public String getVideo_ad() {
                return video_ad;
            }

            public void setVideo_ad(String video_ad) {
                this.video_ad = video_ad;
            }
        }

        /**
         * Mirrors ByteAdListDTO field for field. A field added to one class is not added to the
         * other automatically.
         */
        public static class QqAdListDTO {

            private String open_ad;
            private String banner_ad;
            private String info_flow_ad;
            private String screen_ad;
            private String video_ad;

            public String getOpen_ad() {
                return open_ad;
            }

            public void setOpen_ad(String open_ad) {
                this.open_ad = open_ad;
            }

            public String getBanner_ad() {
                return banner_ad;
            }

            public void setBanner_ad(String banner_ad) {
                this.banner_ad = banner_ad;
            }

            public String getInfo_flow_ad() {
                return info_flow_ad;
            }

            public void setInfo_flow_ad(String info_flow_ad) {
                this.info_flow_ad = info_flow_ad;
            }

            public String getScreen_ad() {
                return screen_ad;
            }

            public void setScreen_ad(String screen_ad) {
                this.screen_ad = screen_ad;
            }

            public String getVideo_ad() {
                return video_ad;
            }

            public void setVideo_ad(String video_ad) {
                this.video_ad = video_ad;
            }
        }
    }

    /**
     * Mixes int fields with numeric-looking Strings. version_code and apk_size are text, so
     * comparing or adding them requires parsing first. show_update, forced_update and policy_ver
     * are ints that default to 0 when unset.
     */
    public static class VersionDTO {

        private int show_update;
        private int forced_update;
        private String version_code;
        private String version_name;
        private String apk_name;
        private String apk_url;
        private String apk_desc;
        private String apk_size;
        private int policy_ver;

        public int getShow_update() {
            return show_update;
        }

        public void setShow_update(int show_update) {
            this.show_update = show_update;
        }

        public int getForced_update() {
            return forced_update;
        }

        public void setForced_update(int forced_update) {
            this.forced_update = forced_update;
        }

        public String getVersion_code() {
            return version_code;
        }

        public void setVersion_code(String version_code) {
            this.version_code = version_code;
        }

        public String getVersion_name() {
            return version_name;
        }

        public void setVersion_name(String version_name) {
            this.version_name = version_name;
        }

        public String getApk_name() {
            return apk_name;
        }

        public void setApk_name(String apk_name) {
            this.apk_name = apk_name;
        }

        public String getApk_url() {
            return apk_url;
        }

        public void setApk_url(String apk_url) {
            this.apk_url = apk_url;
        }

        public String getApk_desc() {
            return apk_desc;
        }

        public void setApk_desc(String apk_desc) {
            this.apk_desc = apk_desc;
        }

        public String getApk_size() {
            return apk_size;
        }

        public void setApk_size(String apk_size) {
            this.apk_size = apk_size;
        }

        public int getPolicy_ver() {
            return policy_ver;
        }

        public void setPolicy_ver(int policy_ver) {
            this.policy_ver = policy_ver;
        }
    }

    public static class UserWealthBean {

        /**
         * Kept as Strings with no format check, so a null or non-numeric value is stored as is.
         */
        private String points;
        private String active;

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
    }
}
