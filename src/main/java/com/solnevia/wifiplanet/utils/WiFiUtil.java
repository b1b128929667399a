/*
 * Wraps the system WifiManager for scan results, facts about the current connection, the Wi-Fi
 * switch and a Wi-Fi lock. Each getInstance call builds a new wrapper with its own lock field, so
 * creatWifiLock, acquireWifiLock and releaseWifiLock must all be called on the same object. The
 * other methods keep no state and read the manager on each call.
 */
package com.solnevia.wifiplanet.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * WiFi 管理：扫描、连接信息、开关与锁
 */
public class WiFiUtil {

    private final WifiManager mWifiManager;
    /**
     * Stays null until creatWifiLock runs; releaseWifiLock accepts null, but acquireWifiLock needs
     * creatWifiLock to have run on this instance first.
     */
    private WifiManager.WifiLock mWifiLock;

    private WiFiUtil(Context context) {
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Nothing is cached, so each call returns a separate wrapper.
     */
    public static WiFiUtil getInstance(Context context) {
        return new WiFiUtil(context);
    }

    public void startScan() {
        mWifiManager.startScan();
    }

    //扫描到的 WiFi 列表
    public List<ScanResult> getWifiList() {
        List<ScanResult> list = mWifiManager.getScanResults();
        // Callers always get a list, empty rather than null, so they can iterate without a check.
        return list == null ? new ArrayList<>() : list;
    }

    //当前连接的 WiFi 名称（去掉引号）
    public String getSSID() {
        WifiInfo info = mWifiManager.getConnectionInfo();
        String ssid = info == null || info.getSSID() == null ? "" : info.getSSID();
        // The system reports a named network in quotes, for example "\"Home\"", which becomes
        // Home; the length check keeps a lone quote character from reaching substring(1, 0), which
        // would throw.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public String getBSSID() {
        return mWifiManager.getConnectionInfo().getBSSID();
    }

    public int getIPAddress() {
        return mWifiManager.getConnectionInfo().getIpAddress();
    }

    public int getLinkSpeed() {
        return mWifiManager.getConnectionInfo().getLinkSpeed();
    }

    public int getRSSI() {
        return mWifiManager.getConnectionInfo().getRssi();
    }

    //WiFi 状态 WifiManager.WIFI_STATE_*
    public int checkState() {
        return mWifiManager.getWifiState();
    }

    public void openWifi() {
        if (!mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(true);
        }
    }

    public void closeWifi() {
        if (mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(false);
        }
    }

    public void creatWifiLock(String name) {
        mWifiLock = mWifiManager.createWifiLock(name);
    }

    public void acquireWifiLock() {
        mWifiLock.acquire();
    }

    public void releaseWifiLock() {
        if (mWifiLock != null && mWifiLock.isHeld()) {
            mWifiLock.release();
        }
    }

    //整数 IP 转点分格式
    public String intToIp(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    //加密方式
    public String getEncrypt(ScanResult scanResult) {
        String capabilities = scanResult.capabilities == null ? "" : scanResult.capabilities;
        // WPA2 must be tested before WPA because any string containing "WPA2" also contains "WPA".
        if (capabilities.contains("WPA2")) {
            return "WPA2";
        } else if (capabilities.contains("WPA")) {
            return "WPA";
        } else if (capabilities.contains("WEP")) {
            return "WEP";
        }
        // Reached for open networks and also when capabilities is null.
        return "无";
    }
}
