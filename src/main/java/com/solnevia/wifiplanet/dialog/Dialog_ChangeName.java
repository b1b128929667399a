/*
 * Lets the user enter a new nickname and returns the trimmed value through MyComeback. An ad is
 * shown in express_container while the dialog is open, and both ad kinds are released when it
 * stops.
 */
package com.solnevia.wifiplanet.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.adview.GDTInfoAd;
import com.solnevia.wifiplanet.adview.TTInfoAd;
import com.solnevia.wifiplanet.utils.ToastUtil;
import com.solnevia.wifiplanet.utils.special.GG_Utils;

/*
 * 编辑个人昵称弹窗
 */
public class Dialog_ChangeName extends Dialog {
    private Context mContext;     // 上下文
    private MyComeback mComeback;    // 回调

    /**
     * context must be an Activity, because onCreate casts it for the ad call.
     */
    public Dialog_ChangeName(Context context, MyComeback comeback) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.mComeback = comeback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_changename);
        EditText et_name = findViewById(R.id.et_name);
        findViewById(R.id.tv_down).setOnClickListener(view -> {
            dismiss();
        });

        findViewById(R.id.tv_ok).setOnClickListener(view -> {
            // Trimming comes first, so input of only spaces counts as empty and is refused with a
            // toast, leaving the dialog open.
            String name = et_name.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showToast("请先输入昵称");
                return;
            }
            // The callback receives the trimmed name and runs before dismiss.
            mComeback.Backlistener(name);
            dismiss();
        });

        //广告展示
        GG_Utils.ShowGG(2, (Activity) mContext, findViewById(R.id.express_container), 17);
    }

    /**
     * onStop also runs on dismiss, so both ad kinds are destroyed whichever button closed the
     * dialog.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // 销毁广告
        TTInfoAd.destroyAd();
        GDTInfoAd.destroyAd();
    }

    public interface MyComeback {
        void Backlistener(String name);
    }
}
