/*
 * Gives ViewModels one container for RxJava subscriptions, all of which are disposed when the
 * ViewModel is cleared.
 */
package com.solnevia.wifiplanet.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * ViewModel 基类：网络请求的订阅在 ViewModel 销毁时取消
 */
public class BaseViewModel extends AndroidViewModel {

    /**
     * Created eagerly and never replaced; clear() disposes the added items but leaves the
     * container able to take more.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    protected void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mCompositeDisposable.clear();
    }
}
