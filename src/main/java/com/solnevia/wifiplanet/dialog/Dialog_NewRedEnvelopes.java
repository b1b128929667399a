/*
 * Shows a new-user red envelope amount with an ad. img_no just closes, and btn_ok passes the
 * clicked view to MyComeback and then closes.
 */
package com.solnevia.wifiplanet.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.adview.GDTInfoAd;
import com.solnevia.wifiplanet.adview.TTInfoAd;
import com.solnevia.wifiplanet.utils.special.GG_Utils;

/*
 * 新手红包弹窗
 */
public class Dialog_NewRedEnvelopes extends Dialog {
    private Activity activity;
    private MyComeback mComeback;    // 回调
    private float new_award = 0f;   //新手红包金额

    public Dialog_NewRedEnvelopes(Activity activity, float new_award, MyComeback mComeback) {
        super(activity, R.style.MyDialogStyle);
        this.activity = activity;
        this.new_award = new_award;
        this.mComeback = mComeback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_newredenvelopes);
        TextView tv_num = findViewById(R.id.tv_num);
        // Concatenation uses Java's float formatting, so 0.5f shows as 0.5元 and a whole 1f shows
        // as 1.0元 rather than 1元.
        tv_num.setText(new_award + "元");

        findViewById(R.id.img_no).setOnClickListener(view -> {
            dismiss();
        });
        findViewById(R.id.btn_ok).setOnClickListener(view -> {
            // The callback runs before dismiss; if it throws, the dialog stays open.
            mComeback.Backlistener(view);
            dismiss();
        });

        //广告展示
        GG_Utils.ShowGG(2, activity, findViewById(R.id.express_container), 13);
    }

    /**
     * dismiss also reaches this, so the ad is destroyed whichever control closed the dialog.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // 销毁广告
        TTInfoAd.destroyAd();
        GDTInfoAd.destroyAd();
    }

    public interface MyComeback {
        void Backlistener(View view);
    }

}
