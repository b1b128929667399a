/*
 * Collects feedback text and an optional phone number, submits them through MyModel.addFeedBack,
 * and clears both fields when the result is true.
 */
package com.solnevia.wifiplanet.ui.fourth.child;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.base.BaseActivity;
import com.solnevia.wifiplanet.databinding.ActivityFeedbackBinding;
import com.solnevia.wifiplanet.utils.ToastUtil;
import com.solnevia.wifiplanet.viewmodel.fourth.MyModel;

public class FeedbackActivity extends BaseActivity<MyModel, ActivityFeedbackBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setStatusBar(2);
        setTitle("意见反馈");
        showContentView();
        initView();
    }

    private void initView() {
        bindingView.tvOk.setOnClickListener(view -> {
            String content =  bindingView.etContent.getText().toString().trim();
            String phone =  bindingView.etPhone.getText().toString().trim();
            // Content is required after trimming, so whitespace-only input is rejected here. Phone
            // may be empty and is then sent as an empty string.
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast("请输入反馈内容");
                return;
            }
            // Each tap observes the LiveData returned for that submission. On false the fields
            // keep their text, so the user can submit again.
            viewModel.addFeedBack(content,phone).observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if (aBoolean){
                        bindingView.etContent.setText("");
                        bindingView.etPhone.setText("");
                    }
                }
            });
        });
    }
}
