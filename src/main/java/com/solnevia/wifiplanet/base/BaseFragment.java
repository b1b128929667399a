/*
 * Builds each fragment view as a shell holding loading, error and content panels, with the
 * subclass layout from setContent placed in the content panel. onCreateView inflates the shell,
 * then the content, attaches it, creates the ViewModel and only then calls setRefreshView, so
 * subclasses can use bindingView and viewModel there. Each show method makes exactly one panel
 * visible. Subscriptions from addSubscription are cleared when the view is destroyed, not when the
 * fragment is.
 */
package com.solnevia.wifiplanet.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.databinding.FragmentBaseBinding;
import com.solnevia.wifiplanet.utils.ClassUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Fragment 基类：加载中、加载失败与内容布局，按泛型创建 ViewModel
 */
public abstract class BaseFragment<VM extends AndroidViewModel, SV extends ViewDataBinding> extends Fragment {

    // ViewModel
    protected VM viewModel;
    // 内容布局
    protected SV bindingView;
    private FragmentBaseBinding mBaseBinding;
    private CompositeDisposable mCompositeDisposable;

    /**
     * 内容布局
     */
    public abstract int setContent();

    /**
     * 设置下拉刷新
     */
    public abstract void setRefreshView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with the container for layout params but not attached; the fragment manager
        // attaches the returned root.
        mBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_base, container, false);
        bindingView = DataBindingUtil.inflate(inflater, setContent(), null, false);
        mBaseBinding.container.addView(bindingView.getRoot(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Class<VM> viewModelClass = ClassUtil.getViewModel(this);
        if (viewModelClass != null) {
            // Scoped to this fragment rather than the host activity, so each fragment instance
            // gets its own ViewModel.
            viewModel = new ViewModelProvider(this).get(viewModelClass);
        }
        setRefreshView();
        return mBaseBinding.getRoot();
    }

    /**
     * Must run after onCreateView, since it uses the shell binding set there.
     */
    protected void showLoading() {
        mBaseBinding.llLoading.setVisibility(View.VISIBLE);
        mBaseBinding.container.setVisibility(View.GONE);
        mBaseBinding.llError.setVisibility(View.GONE);
    }

    protected void showContentView() {
        mBaseBinding.container.setVisibility(View.VISIBLE);
        mBaseBinding.llLoading.setVisibility(View.GONE);
        mBaseBinding.llError.setVisibility(View.GONE);
    }

    protected void showError() {
        mBaseBinding.llError.setVisibility(View.VISIBLE);
        mBaseBinding.llLoading.setVisibility(View.GONE);
        mBaseBinding.container.setVisibility(View.GONE);
    }

    protected void addSubscription(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() leaves the container usable, so a fragment whose view is recreated can add new
        // subscriptions afterwards.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }
}
