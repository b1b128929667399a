/*
 * Loads two home-page data sets, a NewAwardBean and a WifiTaskBean, each into its own LiveData
 * field that screens observe through the getters. getNewAward and getWifiTask each start a request
 * on the IO scheduler. The main-thread callback sets the bean when result is 1 and data is
 * present; otherwise it toasts the server message and sets null. Thrown errors also set null. The
 * two requests share no state, so they can be called in any order, and each subscription is
 * registered through addDisposable.
 */
package com.solnevia.wifiplanet.viewmodel.first;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.solnevia.wifiplanet.base.BaseViewModel;
import com.solnevia.wifiplanet.bean.BaseHttpBean;
import com.solnevia.wifiplanet.bean.NewAwardBean;
import com.solnevia.wifiplanet.bean.WifiTaskBean;
import com.solnevia.wifiplanet.http.HttpClient;
import com.solnevia.wifiplanet.utils.ToastUtil;

import io.reactivex.functions.Consumer;

public class HomePageModel  extends BaseViewModel {

    public HomePageModel(@androidx.annotation.NonNull Application application) {
        super(application);
    }

    /**
     * Lives as long as the view model; each fetch replaces the value, and null marks a failed
     * fetch.
     */
    private final MutableLiveData<NewAwardBean> mNewAward = new MutableLiveData<>();

    public MutableLiveData<NewAwardBean> getNewAwardData() {
        return mNewAward;
    }

    /**
     * Each call starts a new request, and observers receive the replies in the order they arrive.
     */
    public void getNewAward() {
        addDisposable(HttpClient.Builder.getService().getNewAward()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean baseHttpBean) throws Exception {
                        if (baseHttpBean != null) {
                            // Both result 1 and non-null data are needed before the unchecked cast
                            // to NewAwardBean.
                            if (baseHttpBean.getResult() == 1 && baseHttpBean.getData() != null) {
                                mNewAward.setValue((NewAwardBean) baseHttpBean.getData());
                                // The return keeps the trailing setValue(null) from overwriting
                                // the bean just set.
                                return;
                            } else {
                                ToastUtil.showToast(baseHttpBean.getMessage() + "");
                            }
                        }
                        // Reached for a null response or any reply that is not a success with
                        // data.
                        mNewAward.setValue(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mNewAward.setValue(null);
                    }
                }));
    }

    /**
     * Replaced on each fetch; null means the latest request did not yield data.
     */
    private final MutableLiveData<WifiTaskBean> mWifiTask = new MutableLiveData<>();

    public MutableLiveData<WifiTaskBean> getWifiTaskData() {
        return mWifiTask;
    }

    /**
     * Follows the same pattern as getNewAward, but against the Wi-Fi task endpoint.
     */
    public void getWifiTask() {
        addDisposable(HttpClient.Builder.getService().getWifiTask()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean baseHttpBean) throws Exception {
                        if (baseHttpBean != null) {
                            // Result 1 with null data also ends in null here, with no toast.
                            if (baseHttpBean.getResult() == 1 && baseHttpBean.getData() != null) {
                                mWifiTask.setValue((WifiTaskBean) baseHttpBean.getData());
                                return;
                            } else {
                                ToastUtil.showToast(baseHttpBean.getMessage() + "");
                            }
                        }
                        mWifiTask.setValue(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors set null without a toast, so observers cannot tell a network
                        // error from a server refusal.
                        mWifiTask.setValue(null);
                    }
                }));
    }

}
