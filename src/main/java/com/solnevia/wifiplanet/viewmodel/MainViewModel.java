/*
 * Runs the start-up requests: a device-based login, a config fetch and a signed video reward
 * fetch. userLogin sends an MD5 digest built from the device identifiers together with the raw
 * identifiers. On success it stores the returned session id in shared preferences and then posts
 * event code 0 on RxBus so other screens can react. GetConfig and GetVideoAward publish into
 * LiveData fields kept for the view model's life and set null on any failure. Those two register
 * their subscriptions with the base class through addDisposable.
 */
package com.solnevia.wifiplanet.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.solnevia.wifiplanet.base.BaseViewModel;
import com.solnevia.wifiplanet.bean.AwardBean;
import com.solnevia.wifiplanet.bean.BaseHttpBean;
import com.solnevia.wifiplanet.bean.ConfigBean;
import com.solnevia.wifiplanet.bean.UserInfoBean;
import com.solnevia.wifiplanet.http.HttpClient;
import com.solnevia.wifiplanet.rxbus.RxBus;
import com.solnevia.wifiplanet.rxbus.RxBusBaseMessage;
import com.solnevia.wifiplanet.utils.GetSystemUtils;
import com.solnevia.wifiplanet.utils.LogUtils;
import com.solnevia.wifiplanet.utils.MD5Util;
import com.solnevia.wifiplanet.utils.SPUtils;
import com.solnevia.wifiplanet.utils.ToastUtil;

import io.reactivex.functions.Consumer;

public class MainViewModel extends BaseViewModel {

    public MainViewModel(@androidx.annotation.NonNull Application application) {
        super(application);
    }

    public void userLogin(Activity activity, String oaid) {
        // A null reference and the literal string "null" both become empty, so the digest and the
        // request carry the same value; for example "null" becomes "".
        if (oaid == null || "null".equals(oaid)) {
            oaid = "";
        }
        //获取手机型号
        String device = GetSystemUtils.getPhonemodel();
        //获取android_id
        String android_id = GetSystemUtils.getAndroidID(activity);
        // The IMEI is always empty here, yet it still takes part in the digest and is still sent.
        String imei = "";
        // The server must rebuild this exact string. The order is device, android_id, imei, oaid,
        // then the fixed token, and any change to that order changes the digest.
        String md5 = MD5Util.getMD5(device + android_id + imei + oaid + "A_TOKEN_PLACEHOLDER");

        LogUtils.e("device = " + device);
        LogUtils.e("android_id = " + android_id);
        LogUtils.e("imei = " + imei);
        LogUtils.e("oaid = " + oaid);
        // The argument order here (md5, device, imei, oaid, android_id) follows the service
        // method's parameters, not the order used to build the digest.
        HttpClient.Builder.getService().login(md5, device, imei, oaid, android_id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean baseHttpBean) throws Exception {
                        // Success is judged only by non-null data; getResult() is not checked
                        // here, unlike in GetConfig.
                        if (baseHttpBean != null && baseHttpBean.getData() != null) {
                            // An unchecked cast: if data is not a UserInfoBean, the exception
                            // thrown inside this consumer is routed by RxJava to the error
                            // consumer below, which shows the network toast.
                            UserInfoBean data = (UserInfoBean) baseHttpBean.getData();
                            // The session id is saved before the bus event, so listeners that read
                            // "session_id" on code 0 already see the new value.
                            SPUtils.putString("session_id", data.getSession_id());
                            RxBus.getDefault().post(0, new RxBusBaseMessage(0, ""));
                        } else if (baseHttpBean != null) {
                            ToastUtil.showToast(baseHttpBean.getMessage() + "");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("登录失败，请检查网络后重试！");
                    }
                });
    }

    /**
     * Holds the latest config; null means the last fetch failed in some way.
     */
    private final MutableLiveData<ConfigBean> mConfig = new MutableLiveData<>();

    public MutableLiveData<ConfigBean> getmConfig() {
        return mConfig;
    }

    public void GetConfig() {
        addDisposable(HttpClient.Builder.getService().GetConfig()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean baseHttpBean) throws Exception {
                        if (baseHttpBean != null) {
                            // Both result 1 and non-null data are required. Result 1 with null
                            // data falls through to setValue(null) without a toast.
                            if (baseHttpBean.getResult() == 1 && baseHttpBean.getData() != null) {
                                mConfig.setValue((ConfigBean) baseHttpBean.getData());
                                // The return skips the trailing setValue(null), which would
                                // otherwise overwrite the config.
                                return;
                            } else {
                                ToastUtil.showToast(baseHttpBean.getMessage() + "");
                            }
                        }
                        // Reached for a null response or a failed result, so every reply gives
                        // observers exactly one value.
                        mConfig.setValue(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mConfig.setValue(null);
                    }
                }));
    }

    private final MutableLiveData<AwardBean> mVideoAward = new MutableLiveData<>();

    public MutableLiveData<AwardBean> getVideoAwardData() {
        return mVideoAward;
    }

    public void GetVideoAward() {
        // Whole seconds since the epoch; for example 1234567 ms becomes "1234".
        long second = System.currentTimeMillis() / 1000;
        String timeStamp = second + "";
        int type = 2;
        // The fields are joined in the fixed order a_token, time, type, key. With time "1234" and
        // type 2 the middle reads "&time=1234&type=2&key=". The server must join them the same way
        // to check the sign.
        String oriStr = "a_token=A_TOKEN_PLACEHOLDER" + "&time=" + timeStamp + "&type=" + type + "&key=SIGN_KEY_PLACEHOLDER";
        String sign = MD5Util.getMD5(oriStr);
        // Only the token, timestamp, sign and type are sent; the key is used only inside the
        // signed string.
        addDisposable(HttpClient.Builder.getService().GetVideoAward("A_TOKEN_PLACEHOLDER", timeStamp, sign, type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean baseHttpBean) throws Exception {
                        if (baseHttpBean != null) {
                            if (baseHttpBean.getResult() == 1 && baseHttpBean.getData() != null) {
                                mVideoAward.setValue((AwardBean) baseHttpBean.getData());
                                return;
                            } else {
                                ToastUtil.showToast(baseHttpBean.getMessage() + "");
                            }
                        }
                        // Reached when the response is null or is not a success with data.
                        mVideoAward.setValue(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mVideoAward.setValue(null);
                    }
                }));
    }

}
