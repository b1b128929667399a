/*
 * Holds a single share_link String, which stays null until setShare_link is called.
 */
package com.solnevia.wifiplanet.bean;

public class ImgUrlBean {

    private String share_link;

    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }
}
