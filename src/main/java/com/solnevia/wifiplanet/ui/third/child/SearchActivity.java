/*
 * Runs a search screen that shows saved search history and hot tags, sends a keyword to the view
 * model and pages through the matching articles. Tapping a history or hot tag puts its text into
 * the field and calls gotoSearch, which hides both tag panels, resets page to 1, requests results
 * and saves the keyword into the history file. The LiveData observers set up in initDisposable
 * receive every response, and they use the shared page field to decide whether to replace the list
 * or append to it. Collect toggles go through the view model and are broadcast on RxBus event
 * 50002, which this screen also subscribes to so it can refresh the adapter.
 */
package com.solnevia.wifiplanet.ui.third.child;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.adapter.ArticleAdapter;
import com.solnevia.wifiplanet.adapter.MySearchAdapter;
import com.solnevia.wifiplanet.adview.GDTBannerAd;
import com.solnevia.wifiplanet.adview.TTBannerAd;
import com.solnevia.wifiplanet.base.BaseActivity;
import com.solnevia.wifiplanet.bean.ArticleBean;
import com.solnevia.wifiplanet.bean.AwardBean;
import com.solnevia.wifiplanet.bean.MyCollectionBean;
import com.solnevia.wifiplanet.bean.SearchHotBean;
import com.solnevia.wifiplanet.databinding.ActivitySearchBinding;
import com.solnevia.wifiplanet.dialog.Dialog_Reward;
import com.solnevia.wifiplanet.dialog.Dialog_Underactivity;
import com.solnevia.wifiplanet.rxbus.RxBus;
import com.solnevia.wifiplanet.rxbus.RxBusBaseMessage;
import com.solnevia.wifiplanet.utils.PageJumpUtil;
import com.solnevia.wifiplanet.utils.SPUtils;
import com.solnevia.wifiplanet.utils.SaveClassUtil;
import com.solnevia.wifiplanet.utils.ToastUtil;
import com.solnevia.wifiplanet.utils.special.GG_Utils;
import com.solnevia.wifiplanet.viewmodel.third.GameModel;
import com.solnevia.wifiplanet.webview.WebViewActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/*
Description:搜索页面
*/
public class SearchActivity extends BaseActivity<GameModel, ActivitySearchBinding> implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Both adapters use the same class. setPos(-1) removes the highlight, and each click handler
     * clears the other adapter's highlight so that only one tag is marked.
     */
    private MySearchAdapter myJiLuAdapter,myHotAdapter;//记录和热搜适配器

    private ArticleAdapter articleAdapter;//资讯适配器

    /**
     * Holds the rows for the click handlers, which read them by adapter position. A first-page
     * response replaces this reference and later pages are appended to it.
     */
    private List<ArticleBean.ArticleListDTO> article_list = new ArrayList<>();

    /**
     * Replaced by the server's tag list, so an index from myHotAdapter is also an index into this
     * list.
     */
    private List<String> HotList = new ArrayList<>();//热搜标签数据

    /**
     * Newest entry first, at most 6 entries, no repeats. RefreshRecordList reassigns it with
     * whatever the file contains.
     */
    List<String> RecordList = new ArrayList<>();//历史搜索记录

    /**
     * 1-based. A new search or a pull-down sets it to 1 and load-more increments it; the article
     * observer reads it to choose between replacing and appending.
     */
    private int page = 1;//当前页码

    /**
     * Set only in gotoSearch, already trimmed. Refresh and load-more reuse it, so they page
     * through the last submitted keyword and not the current text in the field.
     */
    private String keyword = "";//搜索关键字

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setStatusBar(1);
        setNoTop();
        showContentView();

        // initRecyclerView has to run before RefreshRecordList, because a non-empty history file
        // makes RefreshRecordList call myJiLuAdapter.setData, and that adapter is only created in
        // initRecyclerView.
        initRefreshView();
        initRecyclerView();

        RefreshRecordList();
        initClick();
        // Registers the observers that receive the hot-tag and article responses, plus the RxBus
        // subscriptions, before getHotList fires its first request.
        initDisposable();
        getHotList();

        //拉取广告数据
        GG_Utils.ShowGG(6, SearchActivity.this,bindingView.expressContainer,37);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner ads are released through static calls when the screen is destroyed.
        TTBannerAd.destroyAd();
        GDTBannerAd.destroyAd();
    }

    /**
     * <pre>
     *     @description: 初始化点击事件
     * </pre>
     */
    private void initClick() {
        //返回
        bindingView.ivBack.setOnClickListener(view -> finish());

        //搜索
        bindingView.tvSearch.setOnClickListener(view -> gotoSearch());

        //删除历史记录
        bindingView.imgShanchu.setOnClickListener(view -> {
            // The list is cleared in place and the empty list is then written to "Search_List" on
            // a worker thread, so the next RefreshRecordList reads back nothing.
            RecordList.clear();
            bindingView.rlJilu.setVisibility(View.GONE);
            ToastUtil.showToast("已删除所有记录");
            List<String> list = new ArrayList<>(RecordList);
            new Thread() {
                public void run() {
                    //新建一个带泛型的保存历史记录工具方法，保存方式为list
                    SaveClassUtil<String> saveClassUtil = new SaveClassUtil<String>();
                    //写入文件中
                    saveClassUtil.writeListIntoSDcard("Search_List", list);
                }
            }.start();
        });

        //文字变化监听
        bindingView.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence input, int start, int before, int count) {
                // Only an empty field triggers this. It reloads the history from file, requests
                // the hot tags again, clears both highlights and hides the results. Setting a
                // tag's text from a click never lands here because that text is non-empty.
                if (input.length() == 0) {
                    RefreshRecordList();
                    getHotList();
                    myJiLuAdapter.setPos(-1);
                    myHotAdapter.setPos(-1);
                    bindingView.refreshView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable text) {

            }
        });
    }

    /**
     * <pre>
     *     @description: 获取热搜标签列表
     * </pre>
     */
    public void getHotList() {
        viewModel.SearchHot();
    }

    /**
     * <pre>
     *     @description: 获取搜索资讯列表
     * </pre>
     */
    public void getData() {
        viewModel.SearchArticle(keyword, page);
    }

    /**
     * <pre>
     *     @description: 点击搜索
     * </pre>
     */
    private void gotoSearch() {
        // Trimming turns "  wifi " into "wifi". Input made only of spaces becomes empty, shows the
        // toast and sends no request.
        keyword = bindingView.etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showToast("搜索内容不能为空！");
            return;
        }
        bindingView.rlJilu.setVisibility(View.GONE);
        bindingView.rlHot.setVisibility(View.GONE);
        bindingView.refreshView.setVisibility(View.VISIBLE);
        // Reset before getData so the observer treats the response as a fresh first page and
        // replaces the list instead of appending to it.
        page = 1;
        getData();

        // The keyword is recorded after the request is sent, so only non-empty trimmed keywords
        // enter the history.
        SaveList();
    }

    /**
     * <pre>
     *     @description: 保存搜索记录
     * </pre>
     */
    public void SaveList() {
        //新增一条记录

        //1.先判断是否已存在，存在则删除
        for(int i=0;i<RecordList.size();i++){
            // Removes an earlier copy so the keyword moves to the front instead of appearing
            // twice. For example, ["a","b","c"] searched with "b" becomes ["b","a","c"].
            if(keyword.equals(RecordList.get(i))){
                RecordList.remove(i);
            }
        }
        //2.新增一条记录
        RecordList.add(0, keyword);
        //删除多余项
        while (RecordList.size() > 6) {
            RecordList.remove(RecordList.size() - 1); // 删除最后一项
        }


        //开启子线程进行数据缓存
        List<String> list = new ArrayList<>(RecordList);
        new Thread() {
            public void run() {
                //新建一个带泛型的保存历史记录工具方法，保存方式为list
                SaveClassUtil<String> saveClassUtil = new SaveClassUtil<>();
                //写入文件中
                saveClassUtil.writeListIntoSDcard("Search_List", list);
            }
        }.start();
    }


    /**
     * <pre>
     *     @description: 刷新历史搜索记录
     * </pre>
     */
    public void RefreshRecordList() {
        //新建一个带泛型的读取历史记录方法，读取方式为list
        SaveClassUtil<String> saveClassUtil = new SaveClassUtil<>();
        //读取文件中的参数值
        RecordList = saveClassUtil.readListFromSdCard("Search_List");
        // A null read result is replaced by an empty list and the panel visibility is left as it
        // was. An empty list from the file hides the history panel.
        if (RecordList == null) {
            RecordList = new ArrayList<>();
        } else {
            if (RecordList.size() > 0) {
                //删除多余项
                while (RecordList.size() > 6) {
                    RecordList.remove(RecordList.size() - 1); // 删除最后一项
                }

                bindingView.rlJilu.setVisibility(View.VISIBLE);
                myJiLuAdapter.setData(RecordList);
            } else {
                bindingView.rlJilu.setVisibility(View.GONE);
            }
        }
    }

    /**
     * <pre>
     *     @description: 下拉刷新控件
     * </pre>
     */
    private void initRefreshView() {
        // Makes this activity the delegate, so pull-down and load-more call
        // onBGARefreshLayoutBeginRefreshing and onBGARefreshLayoutBeginLoadingMore below.
        bindingView.refreshView.setDelegate(this);
        BGAMeiTuanRefreshViewHolder meiTuanRefreshViewHolder = new BGAMeiTuanRefreshViewHolder(this, true);
        meiTuanRefreshViewHolder.setPullDownImageResource(R.mipmap.loading);
        meiTuanRefreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.data_load);
        meiTuanRefreshViewHolder.setRefreshingAnimResId(R.drawable.data_load);
        meiTuanRefreshViewHolder.setRefreshViewBackgroundColorRes(R.color.white);
        bindingView.refreshView.setRefreshViewHolder(meiTuanRefreshViewHolder);
    }

    /**
     * <pre>
     *     @description: RecyclerView列表
     * </pre>
     */
    private void initRecyclerView() {
        //搜索历史记录
        bindingView.recyclerJilu.setLayoutManager(new GridLayoutManager(this, 3));
        myJiLuAdapter = new MySearchAdapter(this);
        bindingView.recyclerJilu.setAdapter(myJiLuAdapter);
        myJiLuAdapter.setOnItemClickListener(new MySearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Highlights the tapped history item and clears the hot-tag highlight, then fills
                // the field and searches. SaveList then moves this keyword to the front, so its
                // position changes afterwards.
                myHotAdapter.setPos(-1);
                myJiLuAdapter.setPos(pos);

                bindingView.etSearch.setText(RecordList.get(pos));
                // Puts the cursor after the inserted text.
                bindingView.etSearch.setSelection(RecordList.get(pos).length());
                gotoSearch();
            }
        });

        //热搜标签
        bindingView.recyclerHot.setLayoutManager(new GridLayoutManager(this, 3));
        myHotAdapter = new MySearchAdapter(this);
        bindingView.recyclerHot.setAdapter(myHotAdapter);
        myHotAdapter.setOnItemClickListener(new MySearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {

                // Same flow as the history click, but the text comes from HotList at the same
                // position.
                myJiLuAdapter.setPos(-1);
                myHotAdapter.setPos(pos);

                bindingView.etSearch.setText(HotList.get(pos));
                bindingView.etSearch.setSelection(HotList.get(pos).length());
                gotoSearch();
            }
        });

        //搜索结果资讯
        bindingView.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        articleAdapter = new ArticleAdapter();
        bindingView.recyclerView.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener(new ArticleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
            }

            @Override
            public void onCollectClick(int pos) {
                // Guards against a position that is no longer inside the current list.
                if (article_list != null && article_list.size() > pos) {
                    ArticleBean.ArticleListDTO itemBean = article_list.get(pos);
                    // The call depends on the row's flag: 1 means already collected, so the
                    // collect button removes it; any other value adds it.
                    if (itemBean.getIs_collect() == 1) {//已收藏
                        setArticleDel(itemBean.getCate_id(), itemBean.getGoods_id());
                    } else {//未收藏
                        setArticleAdd(itemBean.getCate_id(), itemBean.getGoods_id());
                    }
                }
            }

            @Override
            public void onBtnClick(int pos) {
                /*
                 * can_exchange=1 时请求兑换，结果为2时弹出活动弹窗
                 * 其他状态：is_show_ad=1 时显示广告，否则跳转详情链接
                 */
                if (article_list.size() > 0) {
                    //可以兑换
                    if (article_list.get(pos).getCan_exchange() == 1) {
                        // A new LiveData is requested and observed on every click. Result 1 does
                        // nothing here and result 2 opens the activity dialog.
                        viewModel.getRecordChance(article_list.get(pos).getGoods_id()).observe(SearchActivity.this, new Observer<Integer>() {
                            @Override
                            public void onChanged(Integer result) {
                                if (result == 1) {//领取成功
                                } else if (result == 2) {//领取失败，显示活动弹窗
                                    Dialog_Underactivity dialog_underactivity = new Dialog_Underactivity(SearchActivity.this);
                                    dialog_underactivity.show();
                                }
                            }
                        });
                    } else {//不可以兑换
                        // The stored flag decides the action: 1 shows an ad with code 7, and the
                        // RxBus 50000 listener in initDisposable reacts to code 7 by requesting
                        // the video award. Any other value opens the row's detail page.
                        if (SPUtils.getInt("is_show_ad", 0) == 1) {
                            //显示广告
                            GG_Utils.ShowGG(3, SearchActivity.this, null, 7);
                        } else {
                            //跳转链接
                            Bundle bundle = new Bundle();
                            // WebViewActivity gets the row's detail URL and name under the keys
                            // "url" and "title".
                            bundle.putString("url", article_list.get(pos).getDetail_url());
                            bundle.putString("title", article_list.get(pos).getGoods_name());
                            PageJumpUtil.junmp(SearchActivity.this, WebViewActivity.class, bundle, false);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down reloads the first page of the current keyword.
        page = 1;
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Asks for the next page. Returning true keeps the loading-more indicator visible until
        // the article observer calls endLoadingMore.
        page = page + 1;
        getData();
        return true;
    }

    private void initDisposable() {
        //监听热搜标签
        viewModel.getmSearchHot().observe(this, new Observer<SearchHotBean>() {
            @Override
            public void onChanged(SearchHotBean data) {
                if (data != null) {
                    // The server list replaces HotList completely, and the panel is shown only
                    // when that list has items.
                    HotList = data.getShow_tips();
                    if(HotList.size()>0) {
                        bindingView.rlHot.setVisibility(View.VISIBLE);
                        myHotAdapter.setData(HotList);
                    } else {
                        bindingView.rlHot.setVisibility(View.GONE);
                    }
                }
            }
        });
        //监听搜索对应资讯列表
        viewModel.getSearchArticleList().observe(this, new Observer<ArticleBean>() {
            @Override
            public void onChanged(ArticleBean data) {
                if (data != null) {
                    // On the first page the old rows are cleared and the reference is switched to
                    // the new list, so later appends go into the server's list object. The view
                    // scrolls to the top so a new search starts at its first result.
                    if (page == 1) {
                        article_list.clear();
                        article_list = data.getArticle_list();
                        if (article_list.size() > 0) {
                            articleAdapter.setData(article_list);
                            bindingView.recyclerView.getLayoutManager().scrollToPosition(0);
                        } else {
                            articleAdapter.setData(article_list);
                            ToastUtil.showToast("没有您要搜索的内容！");
                        }
                        // Stops the pull-down animation for both pull-down refreshes and button
                        // searches.
                        bindingView.refreshView.endRefreshing();
                    } else {
                        // A later page is appended and the full list is pushed to the adapter
                        // again. An empty page only shows the "no more" toast, and page keeps its
                        // incremented value.
                        if (data.getArticle_list().size() > 0) {
                            article_list.addAll(data.getArticle_list());
                            articleAdapter.setData(article_list);
                        } else {
                            ToastUtil.showToast("没有更多内容了！");
                        }
                        bindingView.refreshView.endLoadingMore();
                    }
                }
            }
        });
        //监听奖励内容
        viewModel.getVideoAwardData().observe(this, new Observer<AwardBean>() {
            @Override
            public void onChanged(AwardBean data) {
                if (data != null) {
                    // Opens the reward dialog with the prize type and amount from the award
                    // response.
                    Dialog_Reward dialog = new Dialog_Reward(SearchActivity.this, data.getPrize_type(), data.getPrize_num(),"");
                    dialog.show();
                }
            }
        });

        //监听文章收藏
        addSubscription(RxBus.getDefault().toObservable(50002, RxBusBaseMessage.class)
                .subscribe(new Consumer<RxBusBaseMessage>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull RxBusBaseMessage rxBusBaseMessage) throws Exception {
                        //更新收藏状态
                        MyCollectionBean collectionBean = (MyCollectionBean) rxBusBaseMessage.getObject();
                        articleAdapter.setCollection(collectionBean.getGoods_id(), collectionBean.getIs_collect());
                    }
                }));

        //监听广告消息，code为7时获取奖励
        addSubscription(RxBus.getDefault().toObservable(50000, RxBusBaseMessage.class)
                .subscribe(new Consumer<RxBusBaseMessage>() {
                    @Override
                    public void accept(RxBusBaseMessage rxBusBaseMessage) throws Exception {
                        if (rxBusBaseMessage != null) {
                            int code = rxBusBaseMessage.getCode();
                            if (code == 7) {
                                viewModel.GetVideoAward();
                            }
                        }
                    }
                }));
    }


    /**
     * <pre>
     *     @description: 文章收藏 添加
     * </pre>
     **/
    private void setArticleAdd(String cate_id, int goods_id) {
        // Only goods_id goes to the server; cate_id is passed along in the broadcast. On success
        // the 50002 event carries is_collect 1, and this screen's own subscription then updates
        // the adapter, so the icon changes only after the server confirms.
        viewModel.setArticleAdd(goods_id).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean is_success) {
                if (is_success) {
                    RxBus.getDefault().post(50002, new RxBusBaseMessage(0, new MyCollectionBean(cate_id, goods_id, 1)));
                }
            }
        });
    }

    /**
     * <pre>
     *     @description: 文章收藏 删除
     * </pre>
     **/
    private void setArticleDel(String cate_id, int goods_id) {
        // The mirror of setArticleAdd: on a confirmed removal it broadcasts is_collect 0 for the
        // same goods_id.
        viewModel.setArticleDel(goods_id).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean is_success) {
                if (is_success) {
                    RxBus.getDefault().post(50002, new RxBusBaseMessage(0, new MyCollectionBean(cate_id, goods_id, 0)));
                }
            }
        });
    }
}
