/*
 * Shows the user's own invitation code with a copy button. It also shows either an input for an
 * inviter's code or, when an inviter name is already known, that name in place of the input. Only
 * the input case reports anything: a non-empty trimmed code goes to MyComeback. An ad fills
 * express_container while open and is destroyed in onStop.
 */
package com.solnevia.wifiplanet.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.adview.GDTInfoAd;
import com.solnevia.wifiplanet.adview.TTInfoAd;
import com.solnevia.wifiplanet.utils.OpenUtils;
import com.solnevia.wifiplanet.utils.ToastUtil;
import com.solnevia.wifiplanet.utils.special.GG_Utils;

/*
 * 邀请码弹窗
 */
public class Dialog_Invitation extends Dialog {
    private Activity activity;
    private MyComeback mComeback;    // 回调
    /**
     * The constructor replaces both defaults; TextUtils.isEmpty treats a null master_name as
     * empty.
     */
    private String code = "";   //自己的邀请码
    private String master_name = "";  //邀请人的名字

    public Dialog_Invitation(Activity activity, String code, String master_name, MyComeback mComeback) {
        super(activity, R.style.MyDialogStyle);
        this.activity = activity;
        this.code = code;
        this.master_name = master_name;
        this.mComeback = mComeback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invitation);

        TextView tv = findViewById(R.id.tv);
        TextView tv_wdcode = findViewById(R.id.tv_wdcode);
        tv_wdcode.setText("我的邀请码：" + code);
        EditText edi_code = findViewById(R.id.edi_code);
        TextView tv_master_id = findViewById(R.id.tv_master_id);
        // An empty inviter name shows the prompt tv and the input and hides tv_master_id;
        // otherwise the reverse, with the name filled in.
        if (TextUtils.isEmpty(master_name)) {
            tv_master_id.setVisibility(View.GONE);
            edi_code.setVisibility(View.VISIBLE);
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
            edi_code.setVisibility(View.GONE);
            tv_master_id.setVisibility(View.VISIBLE);
            tv_master_id.setText("我的邀请人：" + master_name);
        }

        findViewById(R.id.btn_copy).setOnClickListener(view -> {
            // Copies the field code, the user's own code, not what was typed.
            OpenUtils.CopyStr(activity, code, true);
        });

        findViewById(R.id.btn_ok).setOnClickListener(view -> {
            // With an inviter already set there is nothing to submit, so OK only closes.
            if (!TextUtils.isEmpty(master_name)) {
                dismiss();
                return;
            }
            // This local code shadows the field: it holds the typed code, while the field still
            // holds the user's own.
            String code = edi_code.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showToast("请先填写邀请码！");
                return;
            }
            mComeback.Backlistener(code);
            dismiss();
        });

        GG_Utils.ShowGG(2, activity, findViewById(R.id.express_container), 13);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 销毁广告
        TTInfoAd.destroyAd();
        GDTInfoAd.destroyAd();
    }

    public interface MyComeback {
        void Backlistener(String code);
    }
}
