/*
 * Wraps one String list. The setter keeps the caller's list instance, and unset it is null.
 */
package com.solnevia.wifiplanet.bean;

import java.util.List;

public class SearchHotBean {


    private List<String> show_tips;

    public List<String> getShow_tips() {
        return show_tips;
    }

    public void setShow_tips(List<String> show_tips) {
        this.show_tips = show_tips;
    }

}
