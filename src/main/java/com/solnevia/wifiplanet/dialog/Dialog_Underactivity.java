/*
 * Shows a notice with a feed ad and a single OK button. Pressing OK dismisses it and then posts an
 * RxBus message with code 1 and value 1, so listeners react after it has closed. The ads are
 * destroyed in onStop.
 */
package com.solnevia.wifiplanet.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.adview.GDTInfoAd;
import com.solnevia.wifiplanet.adview.TTInfoAd;
import com.solnevia.wifiplanet.rxbus.RxBus;
import com.solnevia.wifiplanet.rxbus.RxBusBaseMessage;
import com.solnevia.wifiplanet.utils.special.GG_Utils;

public class Dialog_Underactivity extends Dialog {

    private Activity activity;

    public Dialog_Underactivity(Activity context) {
        super(context, R.style.MyDialogStyle);
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_underactivity);

        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
                // Posted after dismiss on the same thread, so onStop and its ad cleanup have
                // already run before listeners receive the message.
                RxBus.getDefault().post(1, new RxBusBaseMessage(1, ""));
            }
        });

        // 加载信息流广告
        GG_Utils.ShowGG(2, activity, findViewById(R.id.express_container), 13);
    }

    @Override
    protected void onStop() {
        super.onStop();
        TTInfoAd.destroyAd();
        GDTInfoAd.destroyAd();
    }
}
