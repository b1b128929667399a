/*
 * Confirms leaving the app, with an ad in express_container that is destroyed when the dialog
 * stops. btn_cancel ends the app through ActivityPageManager's exit, while btn_ok only dismisses
 * and calls MyComeback, leaving what follows to the caller.
 */
package com.solnevia.wifiplanet.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.adview.GDTInfoAd;
import com.solnevia.wifiplanet.adview.TTInfoAd;
import com.solnevia.wifiplanet.utils.ActivityPageManager;
import com.solnevia.wifiplanet.utils.special.GG_Utils;

/**
 * 退出APP确认弹窗
 */
public class Dialog_Exit extends Dialog {
    private Activity activity;
    private MyComeback mComeback;    // 回调

    public Dialog_Exit(Activity activity, MyComeback comeback) {
        super(activity, R.style.MyDialogStyle);
        this.activity = activity;
        this.mComeback = comeback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit);

        // Dismiss comes first, so the dialog is gone before the caller's callback runs.
        findViewById(R.id.btn_ok).setOnClickListener(view -> {
            dismiss();
            mComeback.Backlistener();
        });

        findViewById(R.id.btn_cancel).setOnClickListener(view -> {
            dismiss();
            ActivityPageManager.getInstance().exit();
        });

        //广告展示
        GG_Utils.ShowGG(2, activity, findViewById(R.id.express_container), 13);
    }

    /**
     * This runs on every dismiss, so the ad is released on both button paths.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // 销毁广告
        TTInfoAd.destroyAd();
        GDTInfoAd.destroyAd();
    }

    public interface MyComeback {
        void Backlistener();
    }
}
