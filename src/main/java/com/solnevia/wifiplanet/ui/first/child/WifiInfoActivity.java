/*
 * Shows details of the current Wi-Fi connection from WiFiUtil: SSID, BSSID, IP, link speed, signal
 * strength and encryption type. A button turns Wi-Fi off and closes the screen.
 */
package com.solnevia.wifiplanet.ui.first.child;

import android.net.wifi.ScanResult;
import android.os.Bundle;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.base.BaseActivity;
import com.solnevia.wifiplanet.databinding.ActivityWifiInfoBinding;
import com.solnevia.wifiplanet.utils.WiFiUtil;
import com.solnevia.wifiplanet.viewmodel.first.HomePageModel;

public class WifiInfoActivity extends BaseActivity<HomePageModel, ActivityWifiInfoBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_info);
        setStatusBar(2);//自定义状态栏颜色
        setTitle("网络详情");//banner上的标题
        showContentView();
        initView();
    }

    private void initView(){
        WiFiUtil wiFiUtil = WiFiUtil.getInstance(this);

        // Concatenating with "" turns a null value into the text "null" instead of throwing.
        this.bindingView.tvWifi.setText("" + wiFiUtil.getSSID());
        this.bindingView.tvMac.setText("" + wiFiUtil.getBSSID());
        this.bindingView.tvIpdz.setText("" + wiFiUtil.intToIp(wiFiUtil.getIPAddress()));

        this.bindingView.tvLjsd.setText(wiFiUtil.getLinkSpeed() + "Mbps");
        this.bindingView.tvXhqd.setText(wiFiUtil.getRSSI() + "dbm");

        ScanResult scanResult = null;
        // The loop has no break, so if several scan results share the SSID, the last one supplies
        // the encryption type.
        for (ScanResult r : wiFiUtil.getWifiList()) {
            if (wiFiUtil.getSSID().equals(r.SSID)) scanResult = r;
        }
        //扫描列表中没有当前连接的WiFi时不显示加密方式
        String encrypt = scanResult == null ? "" : wiFiUtil.getEncrypt(scanResult);
        this.bindingView.tvJmfs.setText(encrypt + "");

        this.bindingView.btn.setOnClickListener(view -> {
            // Wi-Fi is switched off before the screen finishes.
            wiFiUtil.closeWifi();
            finish();
        });
    }
}
