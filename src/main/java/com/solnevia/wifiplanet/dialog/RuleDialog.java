/*
 * Shows a given rule text in a simple dialog whose only button closes it.
 */
package com.solnevia.wifiplanet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solnevia.wifiplanet.R;

public class RuleDialog extends Dialog {
    private String rule = "";

    /**
     * rule is kept until onCreate, which runs when the dialog is first shown.
     */
    public RuleDialog(Context context,String rule) {
        super(context, R.style.MyDialogStyle);
        this.rule = rule;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rule);

        TextView tv_title = findViewById(R.id.tv_title);
        // The whole rule string goes into tv_title, and no other view in the layout is filled from
        // code.
        tv_title.setText(rule);

        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭弹窗
                dismiss();
            }
        });
    }
}
