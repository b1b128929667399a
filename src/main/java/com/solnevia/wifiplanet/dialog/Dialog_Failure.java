/*
 * Reports a failed Wi-Fi connection with an ad below. Cancel just closes, and retry opens a fresh
 * Dialog_Connection, which on finishing or on its own button opens a new Dialog_Failure again.
 */
package com.solnevia.wifiplanet.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.adview.GDTInfoAd;
import com.solnevia.wifiplanet.adview.TTInfoAd;
import com.solnevia.wifiplanet.utils.special.GG_Utils;

/*
 * WiFi连接失败弹窗
 */
public class Dialog_Failure extends Dialog {
    private Activity activity;

    public Dialog_Failure(Activity activity) {
        super(activity, R.style.MyDialogStyle);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_failure);

        findViewById(R.id.btn_cancel).setOnClickListener(view -> {
            dismiss();
        });
        // The new connection dialog is shown before this one is dismissed, so there is no gap
        // between the two.
        findViewById(R.id.btn_ok).setOnClickListener(view -> {
            //重新尝试
            new Dialog_Connection(activity).show();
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
