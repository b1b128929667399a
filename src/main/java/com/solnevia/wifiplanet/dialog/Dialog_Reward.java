/*
 * Shows a reward popup. The constructor stores the reward kind, amount and tip text and at once
 * posts two RxBus messages. onCreate then fills the layout from those fields and loads a feed ad
 * into the express container. When the dialog stops, destroyAd is called on both ad helpers.
 */
package com.solnevia.wifiplanet.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.adview.GDTInfoAd;
import com.solnevia.wifiplanet.adview.TTInfoAd;
import com.solnevia.wifiplanet.rxbus.RxBus;
import com.solnevia.wifiplanet.rxbus.RxBusBaseMessage;
import com.solnevia.wifiplanet.utils.special.GG_Utils;

// 领取奖励弹窗
public class Dialog_Reward extends Dialog {
    private Context mContext;
    private int type = 0;
    private String num = "0";
    private String tips = "";// 提示文本

    public Dialog_Reward(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    /**
     * mContext must be an Activity, because onCreate casts it for the ad call.
     */
    public Dialog_Reward(Context context, int type, String num, String tips) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.type = type;
        this.num = num;
        this.tips = tips;
        // Both events are posted when the dialog is built, before show(), so listeners get them
        // even if the dialog is never shown.
        RxBus.getDefault().post(50004, new RxBusBaseMessage(0, ""));
        RxBus.getDefault().post(50001, new RxBusBaseMessage(0, ""));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reward);

        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击关闭按钮
                dismiss();
            }
        });

        // 控件
        ImageView img = findViewById(R.id.img);
        TextView tv = findViewById(R.id.tv);
        TextView tv_tips = findViewById(R.id.tv_tips);

        // Type 20 shows the amount as coins and type 21 as activity points; for example, num "50"
        // with type 20 reads "50金币". Any other type keeps the layout's own text and image.
        if (type == 20) {
            tv.setText(num + "金币");
            img.setImageResource(R.mipmap.img_jinbi);
        } else if (type == 21) {
            tv.setText(num + "活跃度");
            img.setImageResource(R.mipmap.img_huoyuedu);
        }

        tv_tips.setText(tips);

        // 加载信息流广告
        GG_Utils.ShowGG(2, (Activity) mContext, findViewById(R.id.express_container), 22);
    }

    /**
     * Dialog runs onStop when it is dismissed, so closing by the button or by back both reach the
     * ad cleanup.
     */
    @Override
    protected void onStop() {
        super.onStop();
        TTInfoAd.destroyAd();
        GDTInfoAd.destroyAd();
    }
}
