/*
 * Asks the user to confirm a delete: tv_down only closes, and tv_ok hands the tapped view to
 * MyComeback and then closes.
 */
package com.solnevia.wifiplanet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.solnevia.wifiplanet.R;

/*
 * 删除确认弹窗
 */
public class Dialog_Delete extends Dialog {
    private Context mContext;     // 上下文
    private MyComeback mComeback;    // 回调

    public Dialog_Delete(Context context, MyComeback mComeback) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.mComeback = mComeback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete);
        findViewById(R.id.tv_down).setOnClickListener(view -> {
            dismiss();
        });
        findViewById(R.id.tv_ok).setOnClickListener(view -> {
            // The callback runs while the dialog is still showing; if it throws, dismiss is not
            // reached.
            mComeback.Backlistener(view);
            dismiss();
        });
    }

    public interface MyComeback {
        void Backlistener(View view);
    }

}
