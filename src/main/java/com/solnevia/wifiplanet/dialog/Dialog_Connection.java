/*
 * Plays a timed four-step check animation for the Wi-Fi entry picked in the list, then hands off
 * to Dialog_Failure. onCreate shows that network's SSID and starts two pulse animations and the
 * CountDownTimer; onStop cancels the timer and destroys the ads. Dialog_Failure's retry opens a
 * new Dialog_Connection, so the two dialogs can alternate.
 */
package com.solnevia.wifiplanet.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.adview.GDTInfoAd;
import com.solnevia.wifiplanet.adview.TTInfoAd;
import com.solnevia.wifiplanet.utils.AnimationUtils;
import com.solnevia.wifiplanet.utils.SPUtils;
import com.solnevia.wifiplanet.utils.WiFiUtil;
import com.solnevia.wifiplanet.utils.special.GG_Utils;

/*
 * 开始WiFi连接弹窗
 */
public class Dialog_Connection extends Dialog {

    private ImageView img1, img2, img3, img4, img_dh1, img_dh2;
    private Activity activity;
    private CountDownTimer timer;

    public Dialog_Connection(Activity activity) {
        super(activity, R.style.MyDialogStyle);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_connection);

        WiFiUtil mWifiUtil = WiFiUtil.getInstance(activity);
        //获取列表中当前点击的WiFi
        int wifi_position = SPUtils.getInt("wifi_position", 0);
        // wifi_position must be a valid index into WiFiUtil's current list, or get throws.
        ScanResult wifi_info = mWifiUtil.getWifiList().get(wifi_position);
        TextView tv_wifi = findViewById(R.id.tv_wifi);
        tv_wifi.setText(wifi_info.SSID);

        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        img4 = findViewById(R.id.img4);
        img_dh1 = findViewById(R.id.img_dh1);
        img_dh2 = findViewById(R.id.img_dh2);

        // Failure is shown before this dialog is dismissed. Dismissing runs onStop, which cancels
        // the timer, so onFinish cannot open a second failure dialog.
        findViewById(R.id.btn_ok).setOnClickListener(view -> {
            //密码错误弹窗
            new Dialog_Failure(activity).show();
            dismiss();
        });

        //设置动画
        AnimationUtils.animChest(img_dh1, 0.9f, 1.2f, 1000);
        AnimationUtils.animChest(img_dh2, 0.9f, 1.2f, 1500);

        StartTime();

        //广告展示
        GG_Utils.ShowGG(2, activity, findViewById(R.id.express_container), 13);
    }

    @Override
    protected void onStop() {
        super.onStop();
        timer.cancel();
        // 销毁广告
        TTInfoAd.destroyAd();
        GDTInfoAd.destroyAd();
    }

    /**
     * img1 spins from the start. Each later image starts spinning when the one before it is marked
     * done.
     */
    private void StartTime() {
        AnimationUtils.Rotating(img1);
        //倒计时工具类
        timer = new CountDownTimer(10000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time, so Interval is 7 for anything from
                // 7999 down to 7000 ms. With 1 s ticks over 10 s, the steps advance at about 7, 4
                // and 1 s left.
                int Interval = (int) (millisUntilFinished / 1000);
                if (Interval == 7) {
                    img1.clearAnimation();
                    img1.setImageResource(R.mipmap.wifi_aqjc_ok);
                    AnimationUtils.Rotating(img2);
                } else if (Interval == 4) {
                    img2.clearAnimation();
                    img2.setImageResource(R.mipmap.wifi_aqjc_ok);
                    AnimationUtils.Rotating(img3);
                } else if (Interval == 1) {
                    img3.clearAnimation();
                    img3.setImageResource(R.mipmap.wifi_aqjc_ok);
                    AnimationUtils.Rotating(img4);
                }
            }

            // Fires after 10 s unless onStop cancelled the timer. It completes the fourth step and
            // then opens Dialog_Failure; no connection result is read.
            public void onFinish() {
                img4.clearAnimation();
                img4.setImageResource(R.mipmap.wifi_aqjc_ok);
                // 密码错误弹窗
                new Dialog_Failure(activity).show();
                dismiss();
            }
        }.start();
    }

}
