/*
 * Puts each subclass layout inside a shared shell with a title bar, back button and loading panel,
 * then creates the ViewModel whose class ClassUtil resolves for this activity. setContentView must
 * run before setTitle, setNoTop or showContentView, because those use the shell binding it
 * creates. The activity is added to a page manager in onCreate and removed in onDestroy, where
 * subscriptions collected by addSubscription are also cleared.
 */
package com.solnevia.wifiplanet.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.databinding.ActivityBaseBinding;
import com.solnevia.wifiplanet.utils.ActivityPageManager;
import com.solnevia.wifiplanet.utils.ClassUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Activity 基类：标题栏、加载中、加载失败与内容布局，按泛型创建 ViewModel
 */
public class BaseActivity<VM extends AndroidViewModel, SV extends ViewDataBinding> extends AppCompatActivity {

    // ViewModel
    protected VM viewModel;
    // 内容布局
    protected SV bindingView;
    private ActivityBaseBinding mBaseBinding;
    private CompositeDisposable mCompositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPageManager.getInstance().addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Both layouts inflate with no parent; the content root is then added to the shell's
        // container with params that fill it.
        mBaseBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_base, null, false);
        bindingView = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
        mBaseBinding.container.addView(bindingView.getRoot(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Only the shell becomes the window content, so subclass views are reached through
        // bindingView.
        super.setContentView(mBaseBinding.getRoot());
        mBaseBinding.tvBack.setOnClickListener(v -> finish());
        // viewModel stays null until this first setContentView call creates it.
        initViewModel();
    }

    private void initViewModel() {
        Class<VM> viewModelClass = ClassUtil.getViewModel(this);
        // When ClassUtil returns null, viewModel stays null.
        if (viewModelClass != null) {
            viewModel = new ViewModelProvider(this).get(viewModelClass);
        }
    }

    //无头部
    protected void setNoTop() {
        mBaseBinding.rlTitle.setVisibility(View.GONE);
    }

    //banner上的标题
    public void setTitle(String text) {
        // A String argument picks this overload, which sets the shell's title text rather than the
        // window title.
        mBaseBinding.tvTitle.setText(text);
    }

    /**
     * 状态栏：1、2 白底黑字，3 全屏（启动页），其余透明沉浸
     */
    protected void setStatusBar(int type) {
        Window window = getWindow();
        // Example: 1 and 2 both give a white bar with dark icons; 0 or 5 fall to the transparent
        // branch.
        if (type == 1 || type == 2) {
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (type == 3) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    protected void showContentView() {
        mBaseBinding.container.setVisibility(View.VISIBLE);
        mBaseBinding.llLoading.setVisibility(View.GONE);
    }

    protected void addSubscription(Disposable disposable) {
        // Created on first use, so an activity that never subscribes allocates none.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        ActivityPageManager.getInstance().removeActivity(this);
    }
}
