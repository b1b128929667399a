/*
 * Asks for the password of the Wi-Fi entry chosen by wifi_position, read from WiFiUtil's list as
 * in Dialog_Connection. It opens Dialog_Connection for the progress display. It then writes the
 * typed password into a new WifiConfiguration, which WifiManager adds and enables.
 */
package com.solnevia.wifiplanet.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.adview.GDTInfoAd;
import com.solnevia.wifiplanet.adview.TTInfoAd;
import com.solnevia.wifiplanet.utils.SPUtils;
import com.solnevia.wifiplanet.utils.ToastUtil;
import com.solnevia.wifiplanet.utils.WiFiUtil;
import com.solnevia.wifiplanet.utils.special.GG_Utils;

/**
 * 输入WiFi密码弹窗
 */
public class Dialog_Password extends Dialog {
    private Activity activity;

    public Dialog_Password(Activity activity) {
        super(activity, R.style.MyDialogStyle);
        this.activity = activity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_password);

        WiFiUtil mWifiUtil = WiFiUtil.getInstance(activity);
        //获取列表中当前点击的WiFi
        int wifi_position = SPUtils.getInt("wifi_position", 0);
        ScanResult wifi_info = mWifiUtil.getWifiList().get(wifi_position);
        TextView tv_wifi = findViewById(R.id.tv_wifi);
        tv_wifi.setText(wifi_info.SSID);
        EditText edt_password = findViewById(R.id.edt_password);

        findViewById(R.id.btn_ok).setOnClickListener(view -> {
            //连接wifi
            String password = edt_password.getText().toString().trim();
            // Trimmed empty input is refused with a toast, and the dialog stays open.
            if (TextUtils.isEmpty(password)) {
                ToastUtil.showToast("请先输入密码");
                return;
            }
            // Dialog_Connection runs its own fixed timing and does not read the outcome of the
            // steps below.
            new Dialog_Connection(activity).show();
            mWifiUtil.openWifi();
            //用输入的密码添加并连接选中的WiFi
            WifiConfiguration config = new WifiConfiguration();
            // WifiConfiguration expects an ASCII SSID or passphrase wrapped in double quotes;
            // unquoted values are read as hex.
            config.SSID = "\"" + wifi_info.SSID + "\"";
            // Only an entry that getEncrypt reports as exactly WEP gets a WEP key with
            // KeyMgmt.NONE; every other result is set up as WPA_PSK.
            if ("WEP".equals(mWifiUtil.getEncrypt(wifi_info))) {
                config.wepKeys[0] = "\"" + password + "\"";
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            } else {
                config.preSharedKey = "\"" + password + "\"";
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            }
            WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // addNetwork returns the new network id, or -1 on failure. enableNetwork with true
            // also attempts the connection and disables the other saved networks.
            wifiManager.enableNetwork(wifiManager.addNetwork(config), true);
            dismiss();
        });
        //广告展示
        GG_Utils.ShowGG(2, activity, findViewById(R.id.express_container), 13);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 销毁广告
        TTInfoAd.destroyAd();
        GDTInfoAd.destroyAd();
    }
}
