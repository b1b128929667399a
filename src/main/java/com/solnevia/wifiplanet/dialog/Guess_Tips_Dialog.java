/*
 * Shows one of three guess-game hint dialogs, chosen by type, each with its own background image.
 * Type 2 adds the strength gain, and type 3 reveals the answer characters. The close button only
 * dismisses, while the confirm button runs the caller's MyCallBack and then dismisses.
 */
package com.solnevia.wifiplanet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnevia.wifiplanet.R;

public class Guess_Tips_Dialog extends Dialog {

    private int type = 0;
    private int strength = 0;
    private String answer = "";
    private MyCallBack mCallBack;

    /**
     * strength is read only for type 2, and answer only for type 3.
     */
    public Guess_Tips_Dialog(Context context, int type, int strength, String answer, MyCallBack mCallBack) {
        super(context, R.style.MyDialogStyle);
        this.type = type;
        this.strength = strength;
        this.answer = answer;
        this.mCallBack = mCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guess_tips);

        // 控件
        RelativeLayout rl_bg = findViewById(R.id.rl_bg);
        TextView tv_tili = findViewById(R.id.tv_tili);

        TextView tv_answer1 = findViewById(R.id.tv_answer1);
        TextView tv_answer2 = findViewById(R.id.tv_answer2);
        TextView tv_answer3 = findViewById(R.id.tv_answer3);
        TextView tv_answer4 = findViewById(R.id.tv_answer4);
        View ll_daan = findViewById(R.id.ll_daan);

        findViewById(R.id.tv_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭弹窗
                dismiss();
            }
        });

        // The callback runs before dismiss, so the caller acts while the dialog is still showing.
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 确定回调
                mCallBack.onCallBack();
                dismiss();
            }
        });

        // 展示数据
        if (type == 1) {
            // Types 1 and 2 hide the answer row; a type outside 1 to 3 changes nothing in the
            // layout.
            rl_bg.setBackgroundResource(R.mipmap.dialog_guess_tips1);

            ll_daan.setVisibility(View.GONE);
        } else if (type == 2) {
            rl_bg.setBackgroundResource(R.mipmap.dialog_guess_tips2);

            ll_daan.setVisibility(View.GONE);

            // Shows the gain with a plus sign; for example, strength 5 becomes "+5".
            tv_tili.setText("+" + strength);

        } else if (type == 3) {
            rl_bg.setBackgroundResource(R.mipmap.dialog_guess_tips3);

            ll_daan.setVisibility(View.VISIBLE);

            // Each of the four cells gets one character of answer, so "ABCD" fills A, B, C and D.
            // Characters past the fourth are not shown, and an answer shorter than four leaves all
            // cells as the layout set them.
            if (answer.length() >= 4) {
                tv_answer1.setText("" + answer.charAt(0));
                tv_answer2.setText("" + answer.charAt(1));
                tv_answer3.setText("" + answer.charAt(2));
                tv_answer4.setText("" + answer.charAt(3));
            }

        }
    }

    public interface MyCallBack {
        void onCallBack();
    }

}
