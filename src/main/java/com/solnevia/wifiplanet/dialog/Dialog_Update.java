/*
 * Shows a version-update prompt that can't be closed by tapping outside or pressing back. The only
 * ways out are the buttons, which report through the GotoUpdate callback and then dismiss. When
 * update is 1 the decline button is hidden, leaving accept as the only exit.
 */
package com.solnevia.wifiplanet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.solnevia.wifiplanet.R;

public class Dialog_Update extends Dialog {

    private Context mContext;
    private String content = "";
    private String version = "";
    private int update = 0;
    private GotoUpdate mComeback_update;

    public Dialog_Update(Context context, String version, String content, int update, GotoUpdate mComeback) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.version = version;
        this.content = content;
        this.update = update;
        this.mComeback_update = mComeback;
    }

    /**
     * Backlistener is called for the confirm button and Backlistener_NO for decline, each with the
     * clicked view, and always before the dialog dismisses.
     */
    public interface GotoUpdate {
        void Backlistener(View v);

        void Backlistener_NO(View v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        View view_ok = findViewById(R.id.tv_ok);
        View view_no = findViewById(R.id.tv_no);

        TextView tv_version = findViewById(R.id.tv_version);
        TextView tv_cotent = findViewById(R.id.tv_content);
        tv_version.setText("V " + version);
        tv_cotent.setText("" + content);

        // Only the value 1 forces the update; any other value, such as 0 or 2, shows the decline
        // button and wires it up.
        if (update == 1) {
            // 强制更新
            view_no.setVisibility(View.GONE);

        } else {
            view_no.setVisibility(View.VISIBLE);
            view_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mComeback_update.Backlistener_NO(v);
                    dismiss();
                }
            });
        }

        view_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the caller can start the update while the
                // prompt is still on screen.
                mComeback_update.Backlistener(v);
                dismiss();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for the first back press swallows it, in line with setCancelable(false)
        // above; other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 按返回键
            return true;
        }
        return false;
    }
}
