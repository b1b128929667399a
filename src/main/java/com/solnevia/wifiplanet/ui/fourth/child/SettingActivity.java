/*
 * Shows the user's settings screen: profile labels, links to the agreement and privacy pages,
 * renaming, account deletion and exit. onCreate builds the layout, wires the clicks, asks MyModel
 * for the profile and then observes getMyInfoData, which fills the user id and name labels. The
 * rename and delete dialogs each call back into a MyModel method that returns its own LiveData,
 * observed with this activity as lifecycle owner. Only a true result updates the name label or
 * calls ActivityPageManager exit.
 */
package com.solnevia.wifiplanet.ui.fourth.child;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.base.BaseActivity;
import com.solnevia.wifiplanet.bean.MyInfoBean;
import com.solnevia.wifiplanet.databinding.ActivitySettingBinding;
import com.solnevia.wifiplanet.dialog.Dialog_ChangeName;
import com.solnevia.wifiplanet.dialog.Dialog_Delete;
import com.solnevia.wifiplanet.utils.ActivityPageManager;
import com.solnevia.wifiplanet.utils.PageJumpUtil;
import com.solnevia.wifiplanet.viewmodel.fourth.MyModel;
import com.solnevia.wifiplanet.webview.WebViewActivity;

public class SettingActivity extends BaseActivity<MyModel, ActivitySettingBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setStatusBar(2);
        setTitle("我的设置");
        showContentView();
        initView();
        // The request goes out before initDisposable attaches the observer; LiveData still hands
        // its latest value to an observer added later once the activity is active, so the profile
        // is not lost.
        getData();
        initDisposable();
    }

    //获取数据
    private void getData() {
        viewModel.getMyInfo();
    }

    private void initView() {
        // The version label is a fixed string, not read from the installed package.
        bindingView.tvVersionName.setText("WiFi星球 V1.0.0");
        bindingView.rlAgreement.setOnClickListener(view -> {
            // The agreement page is sent as type 1 and the privacy page as type 2 in the Bundle
            // built by gotoWebAcitivity.
            gotoWebAcitivity(1,"用户协议");
        });
        bindingView.rlPrivacy.setOnClickListener(view -> {
            gotoWebAcitivity(2,"隐私政策");
        });
        bindingView.rlUserName.setOnClickListener(view -> {
            new Dialog_ChangeName(SettingActivity.this, new Dialog_ChangeName.MyComeback() {
                @Override
                public void Backlistener(String name) {
                    // The label changes only after ChangeName reports true, so a failed rename
                    // leaves the old name on screen.
                    viewModel.ChangeName(name).observe(SettingActivity.this, new Observer<Boolean>() {
                        @Override
                        public void onChanged(@Nullable Boolean isSuccess) {
                            if (isSuccess) {
                                bindingView.tvUsername.setText(name);
                            }
                        }
                    });
                }
            }).show();
        });
        bindingView.tvDelete.setOnClickListener(view -> {
            new Dialog_Delete(SettingActivity.this, new Dialog_Delete.MyComeback() {
                @Override
                public void Backlistener(View view) {
                    // A successful delete ends with the same ActivityPageManager exit call that
                    // the exit button makes directly.
                    viewModel.setRemove().observe(SettingActivity.this, new Observer<Boolean>() {
                        @Override
                        public void onChanged(@Nullable Boolean isSuccess) {
                            if (isSuccess) {
                                ActivityPageManager.getInstance().exit();
                            }
                        }
                    });
                }
            }).show();
        });
        bindingView.tvExit.setOnClickListener(view -> {
            ActivityPageManager.getInstance().exit();
        });
    }

    private void initDisposable() {
        viewModel.getMyInfoData().observe(this, new Observer<MyInfoBean>() {
            @Override
            public void onChanged(@Nullable MyInfoBean bean) {
                // A null bean leaves both labels as they are.
                if (null != bean) {
                    bindingView.tvUserId.setText(bean.getUser_id());
                    bindingView.tvUsername.setText(bean.getUser_name());
                }
            }
        });
    }

    public void gotoWebAcitivity(int type,String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", title);
        // The Bundle carries the keys type and title to WebViewActivity through
        // PageJumpUtil.junmp.
        PageJumpUtil.junmp(SettingActivity.this, WebViewActivity.class, bundle, false);
    }
}
