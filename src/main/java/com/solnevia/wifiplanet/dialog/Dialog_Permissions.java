/*
 * Shows a permission notice whose only button hands the clicked view to MyComeback and closes; the
 * back key cannot close it.
 */
package com.solnevia.wifiplanet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.solnevia.wifiplanet.R;

/*
 * 权限提示弹窗，返回键不可关闭
 */
public class Dialog_Permissions extends Dialog {
    private Context mContext;
    private MyComeback mComeback;    // 回调

    public Dialog_Permissions(Context context, MyComeback comeback) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.mComeback = comeback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permissions);

        findViewById(R.id.tv_ok).setOnClickListener(view -> {
            mComeback.Backlistener(view);
            dismiss();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for a back press with no repeats consumes it, so Dialog's own back
        // handling, which would cancel the dialog, is skipped. Other keys return false and get no
        // handling here.
        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
    }


    public interface MyComeback {
        void Backlistener(View view);
    }
}
