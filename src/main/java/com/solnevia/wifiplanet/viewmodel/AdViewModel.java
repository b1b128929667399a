/*
 * Sends two kinds of reporting requests, ad events and user action events, through the shared HTTP
 * service. Each request runs on the IO scheduler and its callbacks run on the main thread. Each
 * call makes a fresh MutableLiveData<Boolean> and returns it at once. The server's reply later
 * sets true when result is 1, or false after showing the server message as a toast; a thrown error
 * also sets false. The subscriptions are not kept anywhere, so nothing in this class cancels a
 * request once it is sent.
 */
package com.solnevia.wifiplanet.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.solnevia.wifiplanet.bean.BaseHttpBean;
import com.solnevia.wifiplanet.http.HttpClient;
import com.solnevia.wifiplanet.utils.ToastUtil;

import io.reactivex.functions.Consumer;

/**
 * 广告上报
 */
public class AdViewModel {

    /**
     * 广告点击上报
     *
     * @param ad_type     广告类型
     * @param ad_location 广告位置
     * @param ad_click    上报事件类型
     * @param ad_platform 广告平台
     * @param error_msg   错误详情
     */
    public MutableLiveData<Boolean> ClickAdLog(int ad_type, int ad_location, int ad_click, int ad_platform, String ad_id,
                                               String error_msg) {
        // The LiveData is returned before the reply arrives and starts with no value, so callers
        // must observe it rather than read it right after the call.
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        // All six arguments go to the service in the order received. observeOn moves the callbacks
        // to the main thread, which LiveData.setValue requires.
        HttpClient.Builder.getService().ClickAdLog(ad_type, ad_location, ad_click, ad_platform, ad_id, error_msg)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean baseHttpBean) throws Exception {
                        // A null response sets no value, so an observer sees nothing at all for
                        // this call.
                        if (baseHttpBean != null) {
                            // Only result 1 counts as success; any other code, for example 0,
                            // takes the else branch.
                            if (baseHttpBean.getResult() == 1) {
                                data.setValue(true);
                            } else {
                                // Appending "" turns a null message into the text "null" instead
                                // of passing null to the toast.
                                ToastUtil.showToast(baseHttpBean.getMessage() + "");
                                data.setValue(false);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any thrown error, whether from the network or from parsing, maps to
                        // false with no toast, unlike a refusal from the server.
                        data.setValue(false);
                    }
                });
        return data;
    }

    /**
     * 行为上报
     *
     * @param action_location 行为地点
     * @param action_event    行为事件
     * @param action_source   点击来源
     */
    public MutableLiveData<Boolean> ClickLog(int action_location, int action_event, int action_source) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        // Follows the same flow as ClickAdLog with three action fields, so a null response again
        // leaves the returned LiveData without a value.
        HttpClient.Builder.getService().ClickLog(action_location, action_event, action_source)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean baseHttpBean) throws Exception {
                        if (baseHttpBean != null) {
                            if (baseHttpBean.getResult() == 1) {
                                data.setValue(true);
                            } else {
                                ToastUtil.showToast(baseHttpBean.getMessage() + "");
                                data.setValue(false);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        data.setValue(false);
                    }
                });
        return data;
    }

}
