/*
 * Fetches task lists, task and sign-in rewards, video rewards and lucky-draw data from the HTTP
 * service, and reports share and task callbacks, exposing each outcome through LiveData. Every
 * method takes the service from HttpClient.Builder.getService(), runs the request on the RxJava io
 * scheduler, delivers the response on the Android main thread so setValue may be called there, and
 * hands the subscription to addDisposable. Most requests write into a long-lived field read
 * through a matching getter, while the two callback methods return a new LiveData per call.
 * Rejections and errors become null or false, often after a toast of the server message.
 */
package com.solnevia.wifiplanet.viewmodel.second;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.solnevia.wifiplanet.base.BaseViewModel;
import com.solnevia.wifiplanet.bean.AwardBean;
import com.solnevia.wifiplanet.bean.BaseHttpBean;
import com.solnevia.wifiplanet.bean.LuckyBean;
import com.solnevia.wifiplanet.bean.TaskBean;
import com.solnevia.wifiplanet.http.HttpClient;
import com.solnevia.wifiplanet.utils.MD5Util;
import com.solnevia.wifiplanet.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BlindBoxModel extends BaseViewModel {
    /**
     * The Application is passed unchanged to BaseViewModel; this class keeps no other constructor
     * state.
     */
    public BlindBoxModel(Application application) {
        super(application);
    }

    /**
     * Latest task list posted by getTaskData. It holds only the most recent outcome, so null means
     * the last request was rejected, came back without data or failed, and observers have to
     * handle null.
     */
    private final MutableLiveData<TaskBean> mTaskList = new MutableLiveData<>();

    public MutableLiveData<TaskBean> getTaskList(){ return mTaskList;}

    /**
     * Requests the task list into mTaskList. A response counts as success only when its result
     * code is 1 and it carries data. Result 1 with no data, or result 0 with data, both toast the
     * message and post null. If two calls overlap, whichever response arrives last on the main
     * thread decides the final value.
     */
    public void getTaskData(){
        addDisposable(HttpClient.Builder.getService().getTaskData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean result) throws Exception {
                        // A null response skips the toast and falls through to the null assignment
                        // below.
                        if(result!=null){
                            // The cast assumes the payload was parsed as TaskBean. In RxJava 2 an
                            // exception thrown inside this consumer, such as a ClassCastException,
                            // is passed on to the error consumer below, which posts null.
                            if(result.getResult() == 1 && result.getData()!=null){
                                mTaskList.setValue((TaskBean) result.getData());
                                // Returning here keeps the shared null assignment below from
                                // overwriting the value just posted.
                                return;
                            }else{
                                // Concatenating with an empty string turns a null message into the
                                // text "null" rather than passing null to the toast.
                                ToastUtil.showToast(result.getMessage()+"");
                            }
                        }

                        mTaskList.setValue(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors post null without a toast, so from the value alone an observer
                        // cannot tell an error from a rejection.
                        mTaskList.setValue(null);
                    }
                }));
    }

    /**
     * Reward returned by GetTaskAward. It is kept apart from the sign-in, video and lucky rewards
     * even though all four use AwardBean, so an observer of one never sees another's result.
     */
    private final MutableLiveData<AwardBean> mTaskAward = new MutableLiveData<>();

    public MutableLiveData<AwardBean> getTaskAwardData(){ return mTaskAward;}

    /**
     * Claims the reward for task_id, which is forwarded unchanged to the service. It posts to
     * mTaskAward by the same rule as getTaskData: code 1 with data is posted, and anything else
     * toasts when a response exists and posts null.
     */
    public void GetTaskAward(String task_id){
        addDisposable(HttpClient.Builder.getService().GetTaskAward(task_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean result) throws Exception {
                        if(result!=null){
                            if(result.getResult() == 1 && result.getData()!=null){
                                mTaskAward.setValue((AwardBean) result.getData());
                                return;
                            }else{
                                ToastUtil.showToast(result.getMessage()+"");
                            }
                        }

                        mTaskAward.setValue(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mTaskAward.setValue(null);
                    }
                }));
    }

    private final MutableLiveData<AwardBean> mSignData = new MutableLiveData<>();

    public MutableLiveData<AwardBean> getSignData(){ return mSignData;}

    /**
     * Signs the user in and posts the reward into mSignData, following the same success rule and
     * null fallbacks as the other award requests.
     */
    public void GotoSignData(){
        addDisposable(HttpClient.Builder.getService().GotoSignData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean result) throws Exception {
                        if(result!=null){
                            if(result.getResult() == 1 && result.getData()!=null){
                                mSignData.setValue((AwardBean) result.getData());
                                return;
                            }else{
                                ToastUtil.showToast(result.getMessage()+"");
                            }
                        }

                        mSignData.setValue(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mSignData.setValue(null);
                    }
                }));
    }

    /**
     * Reports a share and returns a LiveData made for this call only, so the caller must observe
     * the returned instance; calling again sends another request and yields another LiveData. It
     * receives true for result code 1, false after a toast for any other code, and false on error.
     * A null response sets nothing, leaving the LiveData without a value.
     */
    public MutableLiveData<Boolean> getShareCallBack(){
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        addDisposable(HttpClient.Builder.getService().getShareCallBack()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean result) throws Exception {
                        if(result!=null){
                            if(result.getResult() == 1){
                                data.setValue(true);
                                return;
                            }else{
                                ToastUtil.showToast(result.getMessage()+"");
                                data.setValue(false);
                            }
                        }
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
     * Works like getShareCallBack, with task_type forwarded to the service. It posts true for code
     * 1, false after a toast for any other code or on error, and no value for a null response.
     */
    public MutableLiveData<Boolean> getTaskCallBack(int task_type){
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        addDisposable(HttpClient.Builder.getService().getTaskCallBack(task_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean result) throws Exception {
                        if(result!=null){
                            if(result.getResult() == 1){
                                data.setValue(true);
                                return;
                            }else{
                                ToastUtil.showToast(result.getMessage()+"");
                                data.setValue(false);
                            }
                        }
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
     * Reward posted by GetVideoAward for award type 1.
     */
    private final MutableLiveData<AwardBean> mVideoAward = new MutableLiveData<>();

    public MutableLiveData<AwardBean> getVideoAwardData(){ return mVideoAward;}

    /**
     * Requests a video reward with a signed call: the timestamp, an MD5 digest over the query
     * string and the award type 1 are sent together with the token.
     */
    public void GetVideoAward(){
        // Seconds since the epoch as a decimal string. Integer division drops the milliseconds, so
        // 12345678 ms becomes "12345".
        String time = System.currentTimeMillis()/1000 +"";
        // request signature over token, timestamp, award type and key
        String sign = "a_token=YOUR_A_TOKEN&time="+time+"&type=1&key=YOUR_SIGN_KEY";
        // The same token, time string and type 1 that were signed are passed as arguments.
        // Changing one without the other would make the digest no longer match the parameters it
        // is sent with.
        String md5 = MD5Util.getMD5(sign);
        addDisposable(HttpClient.Builder.getService().GetVideoAward("YOUR_A_TOKEN",time,md5,1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean result) throws Exception {
                        if(result!=null){
                            if(result.getResult() == 1 && result.getData()!=null){
                                mVideoAward.setValue((AwardBean) result.getData());
                                return;
                            }else{
                                ToastUtil.showToast(result.getMessage()+"");
                            }
                        }

                        mVideoAward.setValue(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mVideoAward.setValue(null);
                    }
                }));
    }

    /**
     * Reward posted by GetLuckyAward; null after a rejection, an empty payload or an error.
     */
    private final MutableLiveData<AwardBean> mLuckyAward = new MutableLiveData<>();
    public MutableLiveData<AwardBean> getLuckyAwardData(){ return mLuckyAward;}

    /**
     * Requests a lucky-draw reward into mLuckyAward using the same success rule: result code 1 and
     * non-null data.
     */
    public void GetLuckyAward(){
        addDisposable(HttpClient.Builder.getService().GetLuckyAward()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean result) throws Exception {
                        if(result!=null){
                            if(result.getResult() == 1 && result.getData()!=null){
                                mLuckyAward.setValue((AwardBean) result.getData());
                                return;
                            }else{
                                ToastUtil.showToast(result.getMessage()+"");
                            }
                        }

                        mLuckyAward.setValue(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mLuckyAward.setValue(null);
                    }
                }));
    }

    /**
     * Lucky-draw state from GetLuckyData, typed LuckyBean rather than AwardBean, so a failed cast
     * here would reach the error consumer and post null.
     */
    private final MutableLiveData<LuckyBean> mLucky = new MutableLiveData<>();
    public MutableLiveData<LuckyBean> getLuckyData(){ return mLucky;}

    /**
     * Loads lucky-draw data into mLucky. A rejection toasts the server message and posts null, and
     * an error posts null silently.
     */
    public void GetLuckyData(){
        addDisposable(HttpClient.Builder.getService().GetLuckyData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean result) throws Exception {
                        if(result!=null){
                            if(result.getResult() == 1 && result.getData()!=null){
                                mLucky.setValue((LuckyBean) result.getData());
                                return;
                            }else{
                                ToastUtil.showToast(result.getMessage()+"");
                            }
                        }

                        mLucky.setValue(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mLucky.setValue(null);
                    }
                }));
    }
}
