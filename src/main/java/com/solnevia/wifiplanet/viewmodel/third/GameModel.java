/*
 * Loads tab titles, category article pages, search results and hot search terms, the snap-up
 * banner, the collection list and a type-2 video reward, and sends record, add and delete calls
 * for goods ids. Each method gets the service from HttpClient.Builder.getService(), requests on
 * the RxJava io scheduler, posts on the Android main thread and registers the subscription with
 * addDisposable. List-style data lives in fields read through getters, while getRecordChance,
 * setArticleAdd and setArticleDel return a new LiveData per call. Success rules differ: most
 * require result code 1 plus data, getSnapUp checks only for data, and getRecordChance passes the
 * raw code through.
 */
package com.solnevia.wifiplanet.viewmodel.third;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.solnevia.wifiplanet.base.BaseViewModel;
import com.solnevia.wifiplanet.bean.ArticleBean;
import com.solnevia.wifiplanet.bean.AwardBean;
import com.solnevia.wifiplanet.bean.BaseHttpBean;
import com.solnevia.wifiplanet.bean.CollectionBean;
import com.solnevia.wifiplanet.bean.SearchHotBean;
import com.solnevia.wifiplanet.bean.SnapUpBean;
import com.solnevia.wifiplanet.bean.TabTitleBean;
import com.solnevia.wifiplanet.http.HttpClient;
import com.solnevia.wifiplanet.utils.MD5Util;
import com.solnevia.wifiplanet.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class GameModel extends BaseViewModel {

    /**
     * Constructed with the Application, which goes straight to BaseViewModel.
     */
    public GameModel(Application application) {
        super(application);
    }

    /**
     * Tab titles from getTabData; null after a rejected, empty or failed request.
     */
    private final MutableLiveData<TabTitleBean> mTabResult = new MutableLiveData<>();

    public MutableLiveData<TabTitleBean> getTabTitle(){ return mTabResult;}

    /**
     * Loads the tab titles. Success needs result code 1 and non-null data. Otherwise the server
     * message is toasted when a response exists and null is posted; errors post null without a
     * toast.
     */
    public void getTabData(){
        addDisposable(HttpClient.Builder.getService().getTabData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean result) throws Exception {
                        // A null response skips the toast and reaches the null assignment below.
                        if(result!=null){
                            if(result.getResult() == 1 && result.getData()!=null){
                                // Under RxJava 2 an exception thrown in this consumer, such as a
                                // failed cast, goes to the error consumer below, which posts null.
                                mTabResult.setValue((TabTitleBean) result.getData());
                                // Returning skips the shared null assignment that follows.
                                return;
                            }else{
                                // A null message is shown as the text "null" because of the string
                                // concatenation.
                                ToastUtil.showToast(result.getMessage()+"");
                            }
                        }

                        mTabResult.setValue(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mTabResult.setValue(null);
                    }
                }));
    }

    /**
     * Holds only the latest page from getArticleData; fetching page 2 replaces page 1 in this
     * LiveData rather than adding to it.
     */
    private final MutableLiveData<ArticleBean> mArticleList = new MutableLiveData<>();

    public MutableLiveData<ArticleBean> getArticleList(){ return mArticleList;}

    /**
     * Loads one page of articles for cate_id; both arguments go to the service unchanged. When
     * calls overlap, the response that reaches the main thread last decides the value, whatever
     * order the pages were requested in.
     */
    public void getArticleData(String cate_id,int page){
        addDisposable(HttpClient.Builder.getService().getArticleData(cate_id,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean result) throws Exception {
                        if(result!=null){
                            if(result.getResult() == 1 && result.getData()!=null){
                                mArticleList.setValue((ArticleBean) result.getData());
                                return;
                            }else{
                                ToastUtil.showToast(result.getMessage()+"");
                            }
                        }

                        mArticleList.setValue(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mArticleList.setValue(null);
                    }
                }));
    }

    /**
     * Sends a record request for goods_id and returns a LiveData made for this call, carrying the
     * raw result code instead of a boolean. Any non-null response toasts its message whatever the
     * code, so success and failure both show text. For example, a response with code 1 posts 1,
     * and one with code 0 posts 0 after its toast.
     */
    public MutableLiveData<Integer> getRecordChance(int goods_id){
        MutableLiveData<Integer> data = new MutableLiveData<>();
        addDisposable(HttpClient.Builder.getService().getRecordChance(goods_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean result) throws Exception {
                        if(result!=null){
                            ToastUtil.showToast(result.getMessage()+"");
                            data.setValue(result.getResult());
                            return;
                        }

                        // Zero also stands for a null response, and the error consumer below posts
                        // zero too, so a server code of 0 cannot be told apart from those cases.
                        data.setValue(0);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        data.setValue(0);
                    }
                }));
        return data;
    }

    /**
     * Adds goods_id and returns a LiveData made for this call only. The server message is toasted
     * for every non-null response, then true is posted only for result code 1; any other code, a
     * null response or an error posts false.
     */
    public MutableLiveData<Boolean> setArticleAdd(int goods_id){
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        addDisposable(HttpClient.Builder.getService().setArticleAdd(goods_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean result) throws Exception {
                        if(result!=null){
                            // The toast comes before the code check, so a success message is shown
                            // as well as a failure one.
                            ToastUtil.showToast(result.getMessage()+"");
                            if(result.getResult() == 1){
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
     * Removes goods_id with the same rule as setArticleAdd: a toast for every non-null response,
     * true only for code 1, false otherwise or on error.
     */
    public MutableLiveData<Boolean> setArticleDel(int goods_id){
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        addDisposable(HttpClient.Builder.getService().setArticleDel(goods_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean result) throws Exception {
                        if(result!=null){
                            ToastUtil.showToast(result.getMessage()+"");
                            if(result.getResult() == 1){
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
     * Latest search results page. It is kept apart from mArticleList so a search never overwrites
     * the category list, though both share the ArticleBean type.
     */
    private final MutableLiveData<ArticleBean> mSearchArticleList = new MutableLiveData<>();

    public MutableLiveData<ArticleBean> getSearchArticleList(){ return mSearchArticleList;}

    /**
     * Searches for keyword, one page at a time. A new page or keyword replaces the previous value,
     * and a rejection toasts the message and posts null.
     */
    public void SearchArticle(String keyword,int page){
        addDisposable(HttpClient.Builder.getService().SearchArticle(keyword,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean result) throws Exception {
                        if(result!=null){
                            if(result.getResult() == 1 && result.getData()!=null){
                                mSearchArticleList.setValue((ArticleBean) result.getData());
                                return;
                            }else{
                                ToastUtil.showToast(result.getMessage()+"");
                            }
                        }

                        mSearchArticleList.setValue(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mSearchArticleList.setValue(null);
                    }
                }));
    }

    /**
     * Hot search terms from SearchHot, read through getmSearchHot.
     */
    private final MutableLiveData<SearchHotBean> mSearchHot = new MutableLiveData<>();

    public MutableLiveData<SearchHotBean> getmSearchHot(){ return mSearchHot;}

    /**
     * Loads hot search terms with the common rule: code 1 with data is posted, otherwise a toast
     * when a response exists and null.
     */
    public void SearchHot(){
        addDisposable(HttpClient.Builder.getService().SearchHot()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean result) throws Exception {
                        if(result!=null){
                            if(result.getResult() == 1 && result.getData()!=null){
                                mSearchHot.setValue((SearchHotBean) result.getData());
                                return;
                            }else{
                                ToastUtil.showToast(result.getMessage()+"");
                            }
                        }

                        mSearchHot.setValue(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mSearchHot.setValue(null);
                    }
                }));
    }

    private final MutableLiveData<SnapUpBean> mSnapUpBanner = new MutableLiveData<>();
    public MutableLiveData<SnapUpBean> getSnapUpBanner(){ return mSnapUpBanner;}

    /**
     * Loads the snap-up banner. Unlike the other requests it ignores the result code and shows no
     * toast: any response that carries data is posted, and only a null response, missing data or
     * an error posts null.
     */
    public void getSnapUp(){
        addDisposable(HttpClient.Builder.getService().getSnapUp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean result) throws Exception {
                        // For example, a response with result code 0 but non-null data is still
                        // posted as a SnapUpBean.
                        if(result!=null && result.getData()!=null){
                            mSnapUpBanner.setValue((SnapUpBean) result.getData());
                        }else{
                            mSnapUpBanner.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mSnapUpBanner.setValue(null);
                    }
                }));
    }

    /**
     * Collection list page from CollectArticle, typed CollectionBean rather than ArticleBean.
     */
    private final MutableLiveData<CollectionBean> mCollectArticleList = new MutableLiveData<>();

    public MutableLiveData<CollectionBean> getCollectArticleList(){ return mCollectArticleList;}

    /**
     * Loads one page of the collection into mCollectArticleList. Each page replaces the last, and
     * rejections toast and post null.
     */
    public void CollectArticle(int page){
        addDisposable(HttpClient.Builder.getService().CollectArticle(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean result) throws Exception {
                        if(result!=null){
                            if(result.getResult() == 1 && result.getData()!=null){
                                mCollectArticleList.setValue((CollectionBean) result.getData());
                                return;
                            }else{
                                ToastUtil.showToast(result.getMessage()+"");
                            }
                        }

                        mCollectArticleList.setValue(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mCollectArticleList.setValue(null);
                    }
                }));
    }

    /**
     * Reward from this model's GetVideoAward call, separate from the field of the same name in
     * BlindBoxModel.
     */
    private final MutableLiveData<AwardBean> mVideoAward = new MutableLiveData<>();

    public MutableLiveData<AwardBean> getVideoAwardData(){ return mVideoAward;}

    /**
     * Requests a video reward signed like the type-1 request in BlindBoxModel, but with award type
     * 2 in both the signed string and the last argument.
     */
    public void GetVideoAward(){
        // Whole seconds since the epoch, so 12345678 ms becomes "12345".
        String time = System.currentTimeMillis()/1000 +"";
        // request signature over token, timestamp, award type and key
        String sign = "a_token=YOUR_A_TOKEN&time="+time+"&type=2&key=YOUR_SIGN_KEY";
        // The token, time string and type 2 passed next are the ones just signed, so they must
        // change together with the string above.
        String md5 = MD5Util.getMD5(sign);
        addDisposable(HttpClient.Builder.getService().GetVideoAward("YOUR_A_TOKEN",time,md5,2)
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

                        // Reached for a null response, or for a rejection after its toast.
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
