/*
 * Backs the account screens with actions and paged lists from the HTTP service. The action methods
 * (ChangeName, setRemove, addFeedBack, setInviteCode) return a new LiveData<Boolean> per call.
 * Whenever a response arrives they toast the server message, and they set true only for result 1.
 * The query methods write into fields kept for the view model's life: the profile bean, an invite
 * list, and two RecordBean lists fed by different endpoints, each set to null on any failure.
 * Every request runs on the IO scheduler, calls back on the main thread and is registered through
 * addDisposable.
 */
package com.solnevia.wifiplanet.viewmodel.fourth;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.solnevia.wifiplanet.base.BaseViewModel;
import com.solnevia.wifiplanet.bean.BaseHttpBean;
import com.solnevia.wifiplanet.bean.InviteBean;
import com.solnevia.wifiplanet.bean.MyInfoBean;
import com.solnevia.wifiplanet.bean.RecordBean;
import com.solnevia.wifiplanet.http.HttpClient;
import com.solnevia.wifiplanet.utils.ToastUtil;

import io.reactivex.functions.Consumer;

public class MyModel extends BaseViewModel {

    public MyModel(@androidx.annotation.NonNull Application application) {
        super(application);
    }


    /**
     * 修改昵称
     */
    public MutableLiveData<Boolean> ChangeName(String name) {
        // A new LiveData per call means each caller observes only its own request; it has no value
        // until the reply or error arrives.
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        addDisposable(HttpClient.Builder.getService().ChangeName(name)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean baseHttpBean) throws Exception {
                        if (baseHttpBean != null) {
                            // The toast comes before the result check, so the server message shows
                            // on success and on failure alike; a null message shows as "null".
                            ToastUtil.showToast(baseHttpBean.getMessage() + "");
                            if (baseHttpBean.getResult() == 1) {
                                data.setValue(true);
                                // The return keeps the trailing setValue(false) from overwriting
                                // true.
                                return;
                            }
                        }
                        // Reached for a null response or any result other than 1, so every reply
                        // yields exactly one value.
                        data.setValue(false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network or parse error gives false with no toast, unlike a refusal
                        // from the server.
                        data.setValue(false);
                    }
                }));
        return data;

    }


    /**
     * 注销
     */
    public MutableLiveData<Boolean> setRemove() {
        // Takes no arguments but otherwise follows ChangeName: toast on any reply, true only for
        // result 1.
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        addDisposable(HttpClient.Builder.getService().setRemove()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean baseHttpBean) throws Exception {
                        if (baseHttpBean != null) {
                            // Shown before the result is checked, so the user sees the server's
                            // text whether or not the request succeeded.
                            ToastUtil.showToast(baseHttpBean.getMessage() + "");
                            if (baseHttpBean.getResult() == 1) {
                                data.setValue(true);
                                return;
                            }
                        }
                        // A null response or a non-1 result ends here as false.
                        data.setValue(false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        data.setValue(false);
                    }
                }));
        return data;

    }

    /**
     * 添加反馈
     */
    public MutableLiveData<Boolean> addFeedBack(String content, String contact) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        // content and contact go to the service unchanged and in that order.
        addDisposable(HttpClient.Builder.getService().addFeedBack(content, contact)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean baseHttpBean) throws Exception {
                        if (baseHttpBean != null) {
                            // As in the other action methods, the message is shown for every
                            // non-null response.
                            ToastUtil.showToast(baseHttpBean.getMessage() + "");
                            if (baseHttpBean.getResult() == 1) {
                                data.setValue(true);
                                return;
                            }
                        }
                        data.setValue(false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        data.setValue(false);
                    }
                }));
        return data;

    }

    /**
     * Holds the latest profile; null means the last fetch failed.
     */
    private final MutableLiveData<MyInfoBean> mMyInfoData = new MutableLiveData<>();

    public MutableLiveData<MyInfoBean> getMyInfoData() {
        return mMyInfoData;
    }

    public void getMyInfo() {
        addDisposable(HttpClient.Builder.getService().getMyInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean baseHttpBean) throws Exception {
                        if (baseHttpBean != null) {
                            // Both result 1 and non-null data are needed. Result 1 with null data
                            // falls through to null without a toast.
                            if (baseHttpBean.getResult() == 1 && baseHttpBean.getData() != null) {
                                mMyInfoData.setValue((MyInfoBean) baseHttpBean.getData());
                                return;
                            } else {
                                ToastUtil.showToast(baseHttpBean.getMessage() + "");
                            }
                        }
                        // Reached for a null response or any reply that is not a success with
                        // data.
                        mMyInfoData.setValue(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mMyInfoData.setValue(null);
                    }
                }));
    }


    /**
     * Holds only the most recent page returned. A new page replaces the previous one rather than
     * appending to it, so a screen showing several pages must merge them itself.
     */
    private final MutableLiveData<InviteBean> mInviteList = new MutableLiveData<>();

    public MutableLiveData<InviteBean> getInviteData() {
        return mInviteList;
    }

    /**
     * page is passed through unchanged; this method does not fix where page numbering starts.
     */
    public void GetInviteList(int page) {
        addDisposable(HttpClient.Builder.getService().GetInviteList(page)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean baseHttpBean) throws Exception {
                        if (baseHttpBean != null) {
                            if (baseHttpBean.getResult() == 1 && baseHttpBean.getData() != null) {
                                mInviteList.setValue((InviteBean) baseHttpBean.getData());
                                return;
                            } else {
                                ToastUtil.showToast(baseHttpBean.getMessage() + "");
                            }
                        }
                        // A failed page sets null, which replaces whatever page was shown before.
                        mInviteList.setValue(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mInviteList.setValue(null);
                    }
                }));
    }

    /**
     * Shares the RecordBean type with mWithdrawalList but is a separate field, so the two lists
     * never overwrite each other.
     */
    private final MutableLiveData<RecordBean> mRecordList = new MutableLiveData<>();

    public MutableLiveData<RecordBean> getRecordList() {
        return mRecordList;
    }

    /**
     * Fills only mRecordList; each reply replaces the previous page.
     */
    public void getRecord(int page) {
        addDisposable(HttpClient.Builder.getService().getRecord(page)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean baseHttpBean) throws Exception {
                        if (baseHttpBean != null) {
                            if (baseHttpBean.getResult() == 1 && baseHttpBean.getData() != null) {
                                mRecordList.setValue((RecordBean) baseHttpBean.getData());
                                return;
                            } else {
                                ToastUtil.showToast(baseHttpBean.getMessage() + "");
                            }
                        }
                        // Reached for a null response or a reply without success and data.
                        mRecordList.setValue(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRecordList.setValue(null);
                    }
                }));
    }

    /**
     * Fed only by getWithdrawalRecord; like mRecordList it keeps just the latest page, or null
     * after a failure.
     */
    private final MutableLiveData<RecordBean> mWithdrawalList = new MutableLiveData<>();

    public MutableLiveData<RecordBean> getWithdrawalList() {
        return mWithdrawalList;
    }

    /**
     * Same flow as getRecord, but against the withdrawal endpoint and writing to mWithdrawalList.
     */
    public void getWithdrawalRecord(int page) {
        addDisposable(HttpClient.Builder.getService().getWithdrawalRecord(page)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean baseHttpBean) throws Exception {
                        if (baseHttpBean != null) {
                            if (baseHttpBean.getResult() == 1 && baseHttpBean.getData() != null) {
                                mWithdrawalList.setValue((RecordBean) baseHttpBean.getData());
                                return;
                            } else {
                                ToastUtil.showToast(baseHttpBean.getMessage() + "");
                            }
                        }
                        // Reached for a null response or a reply that is not a success with data.
                        mWithdrawalList.setValue(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mWithdrawalList.setValue(null);
                    }
                }));
    }


    /**
     * 绑定邀请码
     */
    public MutableLiveData<Boolean> setInviteCode(String invite_code) {
        // invite_code is sent as given; the result follows the action pattern, true only for
        // result 1.
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        addDisposable(HttpClient.Builder.getService().setInviteCode(invite_code)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean baseHttpBean) throws Exception {
                        if (baseHttpBean != null) {
                            // The server message is toasted before the result check, so a rejected
                            // code still shows the server's explanation.
                            ToastUtil.showToast(baseHttpBean.getMessage() + "");
                            if (baseHttpBean.getResult() == 1) {
                                data.setValue(true);
                                return;
                            }
                        }
                        // A null response or any result other than 1 gives false.
                        data.setValue(false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A thrown error gives false without a toast.
                        data.setValue(false);
                    }
                }));
        return data;

    }


}
