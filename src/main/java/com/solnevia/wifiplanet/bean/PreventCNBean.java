/*
 * Pairs an ip string with a mac string, both required by the only constructor and changeable
 * afterwards through setters.
 */
package com.solnevia.wifiplanet.bean;

public class PreventCNBean {

    private String ip;
    private String mac;

    public PreventCNBean(String ip, String mac) {
        this.ip = ip;
        this.mac = mac;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
