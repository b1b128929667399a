/*
 * Reads network details of the device: the Wi-Fi IPv4 address, the first non-loopback interface
 * address, the gateway reported by the ip route command, the Wi-Fi MAC and the Bluetooth address.
 * The methods are independent. Their handled failure cases return null or a placeholder string.
 */
package com.solnevia.wifiplanet.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 获取IP地址
 */
public class GetIPAddressUtil {
    /**
     * 获取WiFi IP地址
     */
    public static String getWifiIP(Context context) {
        //获取wifi服务
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        //判断wifi是否开启
        String ips = null;
        if (wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();
            // The int stores the first octet in its lowest byte, so the bytes are read low to
            // high. For example, 0x0101A8C0 gives C0=192, A8=168, 01=1, 01=1, which is
            // 192.168.1.1. With Wi-Fi off the result stays null.
            ips = (ipAddress & 0xFF) + "." +
                    ((ipAddress >> 8) & 0xFF) + "." +
                    ((ipAddress >> 16) & 0xFF) + "." +
                    (ipAddress >> 24 & 0xFF);
        }
        return ips;
    }

    /**
     * 获取移动ip
     */
    public static String getMobileIP() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                 en.hasMoreElements(); ) {
                NetworkInterface ni = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = ni.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // Takes the first non-loopback address, IPv4 or IPv6, in enumeration order.
                    // The result is null when there is none or when enumeration fails.
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            LogUtils.e("哎呀，出错了...", ex.toString());
        }
        return null;
    }

    /**
     * 获取网关
     */
    public static String getGateWay() {
        //这里就是获取当前的Wi-Fi路由器的网关地址

        try {
            Process process = Runtime.getRuntime().exec("ip route list table 0");
            BufferedReader stdError = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            BufferedReader stdInput = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = stdInput.readLine();
            stdInput.close();
            stdError.close();
            process.destroy();
            if (line == null) {
                return "error";
            }
            String[] tabs = line.split("\\s+");
            return tabs[2];
        } catch (IOException e) {
            e.printStackTrace();
            return "error";
        }
    }

    /**
     * 获取WLAN MAC物理地址
     */
    public static String getWLANMACAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return (wifiInfo != null) ? wifiInfo.getMacAddress() : "No Wifi Device";
    }

    /**
     * 获取蓝牙物理地址
     */
    public static String getBluetoothMACAddress(Context context) {
        String bluetoothMacAddress = "";
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null) {
            if (!mBluetoothAdapter.isEnabled()) {
                Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                context.startActivity(enabler);
                // The enable request is only launched; the placeholder is returned at once,
                // without waiting for the user's choice.
                bluetoothMacAddress = "Bluetooth not open";
            } else {
                bluetoothMacAddress = mBluetoothAdapter.getAddress();
            }
        } else {
            bluetoothMacAddress = "No Bluetooth Device";
        }
        return bluetoothMacAddress;
    }
}
