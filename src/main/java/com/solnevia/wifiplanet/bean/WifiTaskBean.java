/*
 * Plain data holder for a list of feature-tab entries, each with an icon string and an int type;
 * the accessors at both levels store and return values with no checks.
 */
package com.solnevia.wifiplanet.bean;

import java.util.List;

public class WifiTaskBean {

    private List<FeatureTabListBean> feature_tab_list;

    public List<FeatureTabListBean> getFeature_tab_list() {
        return feature_tab_list;
    }

    public void setFeature_tab_list(List<FeatureTabListBean> feature_tab_list) {
        this.feature_tab_list = feature_tab_list;
    }

    /**
     * Static nested, so an entry needs no enclosing WifiTaskBean; icon stays null and type 0 until
     * set.
     */
    public static class FeatureTabListBean {

        private String icon;
        private int type;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
