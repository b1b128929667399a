/*
 * Shows a shortage notice with an ad below. The only button closes the dialog and posts a message
 * on the shared RxBus so other screens can react.
 */
package com.solnevia.wifiplanet.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.adview.GDTInfoAd;
import com.solnevia.wifiplanet.adview.TTInfoAd;
import com.solnevia.wifiplanet.rxbus.RxBus;
import com.solnevia.wifiplanet.rxbus.RxBusBaseMessage;
import com.solnevia.wifiplanet.utils.special.GG_Utils;

/*
 * 不足提示弹窗
 */
public class Dialog_NotEnough extends Dialog {
    private Activity activity;

    public Dialog_NotEnough(Activity activity) {
        super(activity, R.style.MyDialogStyle);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notenough);

        findViewById(R.id.btn_ok).setOnClickListener(view -> {
            dismiss();
            // Posted after dismiss under code 1, with a message of 2 and an empty string;
            // subscribers to code 1 on the default bus decide what happens next.
            RxBus.getDefault().post(1, new RxBusBaseMessage(2, ""));
        });
        GG_Utils.ShowGG(2, activity, findViewById(R.id.express_container), 15);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 销毁广告
        TTInfoAd.destroyAd();
        GDTInfoAd.destroyAd();
    }

}
