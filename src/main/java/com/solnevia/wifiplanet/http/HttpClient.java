/*
 * Declares the app's server API as a Retrofit interface. Each method maps to one path, and calling
 * it returns an RxJava Observable that performs the request only once subscribed, with the
 * response body converted into BaseHttpBean. Callers get an implementation from
 * Builder.getService, which builds Retrofit from the MyHttps builder. POST methods marked
 * FormUrlEncoded send their Field arguments as a form body, and GET methods here take no
 * parameters. SaveImg mixes a type query parameter in the URL with form fields. Methods returning
 * a raw BaseHttpBean give their data no declared type.
 */
package com.solnevia.wifiplanet.http;

import com.solnevia.wifiplanet.bean.ArticleBean;
import com.solnevia.wifiplanet.bean.AwardBean;
import com.solnevia.wifiplanet.bean.BaseHttpBean;
import com.solnevia.wifiplanet.bean.CollectionBean;
import com.solnevia.wifiplanet.bean.ConfigBean;
import com.solnevia.wifiplanet.bean.ImgUrlBean;
import com.solnevia.wifiplanet.bean.InviteBean;
import com.solnevia.wifiplanet.bean.LuckyBean;
import com.solnevia.wifiplanet.bean.MsgBean;
import com.solnevia.wifiplanet.bean.MyInfoBean;
import com.solnevia.wifiplanet.bean.NewAwardBean;
import com.solnevia.wifiplanet.bean.RecordBean;
import com.solnevia.wifiplanet.bean.SearchHotBean;
import com.solnevia.wifiplanet.bean.SnapUpBean;
import com.solnevia.wifiplanet.bean.SnapUpInfoBean;
import com.solnevia.wifiplanet.bean.SnapUpListBean;
import com.solnevia.wifiplanet.bean.TabTitleBean;
import com.solnevia.wifiplanet.bean.TaskBean;
import com.solnevia.wifiplanet.bean.UserInfoBean;
import com.solnevia.wifiplanet.bean.WifiTaskBean;
import com.solnevia.wifiplanet.bean.guess.GuessGameBean;
import com.solnevia.wifiplanet.bean.guess.GuessInfoBean;
import com.solnevia.wifiplanet.bean.guess.GuessResultBean;
import com.solnevia.wifiplanet.bean.guess.GuessStrengthBean;
import com.solnevia.wifiplanet.bean.guess.GuessTipsBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so Retrofit resolves them relative to the base URL set on the
 * MyHttps builder and keeps any path segments that base URL ends with. Every Observable return
 * type needs an RxJava call adapter registered on that builder, or Retrofit throws when such a
 * method is first called. Paged calls pass page as an int form field, and ids go as String or int
 * exactly as each signature declares.
 */
public interface HttpClient {

    // Rxjava方式：网络请求
    class Builder {
        /**
         * Each call builds a new Retrofit and a new proxy, and nothing is cached here. A caller
         * that reuses one returned service for many requests avoids repeating this setup.
         */
        public static HttpClient getService() {
            // getInstance is called on every service request, so whatever MyHttps returns at that
            // moment decides the client configuration.
            MyHttps myHttps = MyHttps.getInstance();
            // build() turns the builder into a Retrofit. Retrofit's build throws if no base URL
            // was set, so one must already be configured inside MyHttps.
            Retrofit retrofit = myHttps.getBuilder().build();
            // create returns a dynamic proxy. Calling one of its annotated methods reads that
            // method's annotations and yields an Observable, but no network traffic happens until
            // that Observable is subscribed.
            return retrofit.create(HttpClient.class);
        }
    }

    // 获取配置信息
    @GET("blindbox/earnindex/config")
    Observable<BaseHttpBean<ConfigBean>> GetConfig();

    // 上传我的点击信息
    @FormUrlEncoded
    @POST("blindbox/log/actionReported")
    Observable<BaseHttpBean> ClickLog(@Field("action_location") int action_location, @Field("action_event") int action_event,
                                      @Field("action_source") int action_source);

    // 上传广告点击信息
    @FormUrlEncoded
    @POST("blindbox/log/adReported")
    Observable<BaseHttpBean> ClickAdLog(@Field("ad_type") int ad_type, @Field("ad_location") int ad_location,
                                        @Field("ad_click") int ad_click, @Field("ad_platform") int ad_platform,
                                        @Field("ad_id") String ad_id, @Field("error_msg") String error_msg);

    // 搜索热点词
    @GET("blindbox/index/search_tips")
    Observable<BaseHttpBean<SearchHotBean>> SearchHot();

    // 登录
    @POST("blindbox/public/login")
    @FormUrlEncoded
    Observable<BaseHttpBean<UserInfoBean>> login(@Field("uni_key") String uni_key, @Field("device") String device, @Field("imei") String imei
            , @Field("oaid") String oaid, @Field("android_id") String android_id);

    // 分享回调
    @GET("blindbox/share/callback")
    Observable<BaseHttpBean> getShareCallBack();

    // 设置邀请码
    @FormUrlEncoded
    @POST("blindbox/share/write_code")
    Observable<BaseHttpBean> setInviteCode(@Field("invite_code") String invite_code);

    // 获取幸运转盘数据
    @GET("blindbox/sweepstakes/index")
    Observable<BaseHttpBean<LuckyBean>> GetLuckyData();

    // 点击抽奖
    @GET("blindbox/sweepstakes/get_award")
    Observable<BaseHttpBean<AwardBean>> GetLuckyAward();

    // 获取WiFi任务数据
    @GET("blindbox/wifiindex/index")
    Observable<BaseHttpBean<WifiTaskBean>> getWifiTask();

    // 任务完成回调
    @FormUrlEncoded
    @POST("blindbox/task/task_callback")
    Observable<BaseHttpBean> getTaskCallBack(@Field("task_type") int task_type);

    // 签到
    @GET("blindbox/sign/sign")
    Observable<BaseHttpBean<AwardBean>> GotoSignData();

    // 获取个人信息
    @GET("blindbox/earnindex/personal")
    Observable<BaseHttpBean<MyInfoBean>> getMyInfo();

    // 获取分类标签
    @GET("blindbox/index/cate")
    Observable<BaseHttpBean<TabTitleBean>> getTabData();

    // 获取文章列表
    @FormUrlEncoded
    @POST("blindbox/earnindex/index")
    Observable<BaseHttpBean<ArticleBean>> getArticleData(@Field("cate_id") String cate_id, @Field("page") int page);

    // 领取猜字奖励
    @FormUrlEncoded
    @POST("blindbox/lookword/get_award")
    Observable<BaseHttpBean<AwardBean>> getAward(@Field("complete_id") String complete_id);

    // 获取福利任务数据
    @GET("blindbox/task/welfare")
    Observable<BaseHttpBean<TaskBean>> getTaskData();

    // 领取任务奖励
    @FormUrlEncoded
    @POST("blindbox/task/get_award")
    Observable<BaseHttpBean<AwardBean>> GetTaskAward(@Field("task_id") String task_id);

    // 视频金币领取
    @FormUrlEncoded
    @POST("blindbox/earnindex/video_award")
    Observable<BaseHttpBean<AwardBean>> GetVideoAward(@Field("a_token") String token, @Field("time") String time, @Field("sign") String sign, @Field("type") int type);

    // 文章收藏
    @FormUrlEncoded
    @POST("blindbox/collect/add")
    Observable<BaseHttpBean> setArticleAdd(@Field("goods_id") int goods_id);

    // 文章取消收藏
    @FormUrlEncoded
    @POST("blindbox/collect/del")
    Observable<BaseHttpBean> setArticleDel(@Field("goods_id") int goods_id);

    // 获取收藏列表
    @FormUrlEncoded
    @POST("blindbox/collect/record")
    Observable<BaseHttpBean<CollectionBean>> CollectArticle(@Field("page") int page);

    // 搜索列表
    @FormUrlEncoded
    @POST("blindbox/earnindex/search")
    Observable<BaseHttpBean<ArticleBean>> SearchArticle(@Field("keyword") String keyword, @Field("page") int page);

    // 拉取最新聊天
    @FormUrlEncoded
    @POST("blindbox/msg/service_pull")
    Observable<BaseHttpBean<MsgBean>> GetPullMsg(@Field("last_id") String last_id);

    // 拉取之前数据
    @FormUrlEncoded
    @POST("blindbox/msg/service_prev")
    Observable<BaseHttpBean<MsgBean>> GetPrevMsg(@Field("prev_id") String prev_id);

    // 发送文本或图片
    @POST("blindbox/msg/service_send")
    @FormUrlEncoded
    Observable<BaseHttpBean> SaveImg(@Query("type") int type, @Field("content") String content, @Field("file") String base64str);

    // 意见反馈
    @FormUrlEncoded
    @POST("blindbox/msg/feedback")
    Observable<BaseHttpBean> addFeedBack(@Field("content") String content, @Field("contact") String contact);

    // 获取聊天列表
    @GET("blindbox/msg/service_index")
    Observable<BaseHttpBean<MsgBean>> GetMsg();

    // 猜字首页数据
    @GET("blindbox/lookword/index")
    Observable<BaseHttpBean<GuessInfoBean>> getGuessData();

    // 获取猜字游戏信息
    @GET("blindbox/lookword/detail")
    Observable<BaseHttpBean<GuessGameBean>> getInfoData();

    // 获取提示
    @FormUrlEncoded
    @POST("blindbox/lookword/answer_tips")
    Observable<BaseHttpBean<GuessTipsBean>> getGuessTips(@Field("qid") String qid);

    // 获取体力值
    @GET("blindbox/lookword/inc_strength")
    Observable<BaseHttpBean<GuessStrengthBean>> getStrength();

    // 获取结果
    @FormUrlEncoded
    @POST("blindbox/lookword/answer_result")
    Observable<BaseHttpBean<GuessResultBean>> getResult(@Field("qid") String qid, @Field("answer_word") String answer_word);

    // 修改昵称
    @FormUrlEncoded
    @POST("blindbox/user/change_name")
    Observable<BaseHttpBean> ChangeName(@Field("name") String name);

    // 新用户奖励
    @GET("blindbox/redpacket/award_new_user")
    Observable<BaseHttpBean<NewAwardBean>> getNewAward();

    // 获取分享邀请信息
    @GET("blindbox/share/link")
    Observable<BaseHttpBean<ImgUrlBean>> getImgUrl();

    // 获取邀请记录
    @FormUrlEncoded
    @POST("blindbox/share/invite_record")
    Observable<BaseHttpBean<InviteBean>> GetInviteList(@Field("page") int page);

    /**
     * Sends a parameterless GET to the user remove path. Like the other untyped calls, it returns
     * BaseHttpBean without a type argument, so the caller gets only the wrapper with no declared
     * data type.
     */
    @GET("blindbox/user/remove")
    Observable<BaseHttpBean> setRemove();

    // 获取兑换记录
    @FormUrlEncoded
    @POST("blindbox/exchange/index")
    Observable<BaseHttpBean<RecordBean>> getRecord(@Field("page") int page);

    // 获取提现记录
    @FormUrlEncoded
    @POST("blindbox/withdraw/record")
    Observable<BaseHttpBean<RecordBean>> getWithdrawalRecord(@Field("page") int page);

    // 兑换商品
    @FormUrlEncoded
    @POST("blindbox/exchange/exchange_goods")
    Observable<BaseHttpBean> getRecordChance(@Field("goods_id") int goods_id);

    // 抢购兑换
    @FormUrlEncoded
    @POST("blindbox/flashsale/sale")
    Observable<BaseHttpBean> exchangeReward_new(@Field("item_id") String item_id, @Field("time") String time,
                                                @Field("sign") String sign, @Field("a_token") String a_token);

    // 抢购横幅
    @GET("blindbox/flashsale/banner")
    Observable<BaseHttpBean<SnapUpBean>> getSnapUp();

    // 头部数据
    @GET("blindbox/flashsale/index")
    Observable<BaseHttpBean<SnapUpInfoBean>> getSnapUp_Info();

    // 中奖记录
    @GET("blindbox/flashsale/award_record")
    Observable<BaseHttpBean<List<SnapUpListBean>>> getSnapUp_List();

    // 兑换资格
    @FormUrlEncoded
    @POST("blindbox/flashsale/allow")
    Observable<BaseHttpBean> getSnapUp_Allow(@Field("flash_start") String flash_start, @Field("time") String time,
                                             @Field("sign") String sign, @Field("flash_sale_item") String flash_sale_item,
                                             @Field("flash_sale_id") String flash_sale_id);

}
