/*
 * Shows the agreement prompt, whose body text has two tappable titles that open WebViewActivity.
 * Cancel closes the whole app, and OK hands control back through MyCallBack. Only the two-argument
 * constructor sets activity and the callback, and the OK click, the link colour and the page jump
 * all read them.
 */
package com.solnevia.wifiplanet.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.utils.ActivityPageManager;
import com.solnevia.wifiplanet.utils.PageJumpUtil;
import com.solnevia.wifiplanet.webview.WebViewActivity;

public class AgreementDialog extends Dialog {
    private Activity activity;
    private MyCallBack mCallBack;

    public AgreementDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    public AgreementDialog(Activity activity, MyCallBack callBack) {
        super(activity, R.style.MyDialogStyle);
        this.activity = activity;
        this.mCallBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);

        // Declining ends the app through ActivityPageManager instead of only closing the dialog.
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dismiss();
            ActivityPageManager.getInstance().exit();
        });

        // Dismiss runs before the callback, so the caller sees the dialog already closed.
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            dismiss();
            mCallBack.onMyComplete();
        });

        TextView tv_content = findViewById(R.id.tv_content);
        SpannableStringBuilder spannableString = new SpannableStringBuilder("尊敬的用户：我们尊重并保护您的个人隐私，为保障您的权益，请在注册登录前完整阅读并充分理解《用户协议》和《隐私政策》以帮助您了解维护自己隐私权的方式，一但您开始使用本软件服务，我们将按照上述内容中约定的权利和义务来处理您的个人信息。点击“同意即表示您已阅读并接受上述内容之约定条款，然后我们将继续为您提供服务。");
        //设置部分文字点击事件
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        // The LinkMovementMethod set just above routes taps on the text to these spans; without it
        // they would draw but never fire.
        ClickableSpan clickableSpan = new Clickable() {
            @Override
            public void onClick(View widget) {
                gotoWebAcitivity(1, "用户协议");
            }
        };
        // Offsets are character indexes into the literal: 44 is the opening mark of 《用户协议》 and the
        // exclusive end 50 stops just after its closing mark, so editing earlier text shifts both
        // spans.
        spannableString.setSpan(clickableSpan, 44, 50, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new Clickable() {
            @Override
            public void onClick(View widget) {
                gotoWebAcitivity(2, "隐私政策");
            }
        };
        // 51 to 57 likewise covers 《隐私政策》, which follows the single 和 at index 50.
        spannableString.setSpan(clickableSpan2, 51, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_content.setText(spannableString);

    }

    /**
     * Shared span base that gives the link text_color_4168fa with no underline; each anonymous
     * subclass overrides its empty onClick.
     */
    private class Clickable extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(activity.getResources().getColor(R.color.text_color_4168fa));//设置文字颜色
            ds.setUnderlineText(false);

        }

        @Override
        public void onClick(View widget) {
        }
    }

    /**
     * Type 1 goes with the user agreement and 2 with the privacy policy; both travel with the
     * title in a Bundle to WebViewActivity.
     */
    public void gotoWebAcitivity(int type, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", title);
        PageJumpUtil.junmp(activity, WebViewActivity.class, bundle, false);
    }

    public interface MyCallBack {
        void onMyComplete();
    }
}
