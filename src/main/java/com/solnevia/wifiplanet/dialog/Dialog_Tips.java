/*
 * Shows a choice dialog that hosts a feed ad. Confirm replaces it with Dialog_Connection, and
 * cancel replaces it with Dialog_Password; both are built on the same Activity. The ad helpers are
 * destroyed when it stops.
 */
package com.solnevia.wifiplanet.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.adview.GDTInfoAd;
import com.solnevia.wifiplanet.adview.TTInfoAd;
import com.solnevia.wifiplanet.utils.special.GG_Utils;

public class Dialog_Tips extends Dialog {
    private Activity activity;

    /**
     * Takes an Activity rather than a plain Context, because the ad loader and both follow-up
     * dialogs are given it.
     */
    public Dialog_Tips(Activity context) {
        super(context, R.style.MyDialogStyle);
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips);

        // 确定：打开连接弹窗；取消：打开密码弹窗
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next dialog is shown first and this one dismissed after, so one dialog is on
                // screen throughout the switch.
                new Dialog_Connection(activity).show();
                dismiss();
            }
        });
        // Cancel does not simply close: it always leads on to the password dialog.
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Dialog_Password(activity).show();
                dismiss();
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
