/*
 * Shows a paged list of the user's collected articles, lets the user remove items, and branches on
 * exchange eligibility when an item's button is tapped. onCreate wires the error view, the
 * pull-to-refresh layout and the adapter, registers the observers, then requests page 1. Every
 * request goes through getData with the shared page field, and the list observer reads that same
 * field to decide whether a response replaces the list (page 1) or extends it. A bus message with
 * code 6 on channel 50000 triggers a video-award request whose result opens a reward dialog, and
 * each successful removal is broadcast on channel 50002.
 */
package com.solnevia.wifiplanet.ui.fourth.child;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.adapter.CollectionAdapter;
import com.solnevia.wifiplanet.base.BaseActivity;
import com.solnevia.wifiplanet.bean.AwardBean;
import com.solnevia.wifiplanet.bean.CollectionBean;
import com.solnevia.wifiplanet.bean.MyCollectionBean;
import com.solnevia.wifiplanet.databinding.ActivityCollectionBinding;
import com.solnevia.wifiplanet.dialog.Dialog_Reward;
import com.solnevia.wifiplanet.dialog.Dialog_Underactivity;
import com.solnevia.wifiplanet.rxbus.RxBus;
import com.solnevia.wifiplanet.rxbus.RxBusBaseMessage;
import com.solnevia.wifiplanet.utils.PageJumpUtil;
import com.solnevia.wifiplanet.utils.SPUtils;
import com.solnevia.wifiplanet.utils.ToastUtil;
import com.solnevia.wifiplanet.utils.special.GG_Utils;
import com.solnevia.wifiplanet.viewmodel.third.GameModel;
import com.solnevia.wifiplanet.webview.WebViewActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity<GameModel, ActivityCollectionBinding>
        implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * 1-based page number for the next request: reset to 1 by pull-down refresh and by tapping the
     * error view, incremented by load-more (stepped back when that load fails), and read by the
     * list observer to choose between replacing and appending.
     */
    private int page = 1;

    /**
     * Backing list for the adapter and for position lookups in the click callbacks; on page 1 it
     * is replaced by the list object from the response rather than refilled.
     */
    private List<CollectionBean.ArticleListDTO> article_list=new ArrayList<>();
    private CollectionAdapter MyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        setStatusBar(2);
        setTitle("我的收藏");
        initView();
        initRefreshView();
        initRecyclerView();
        initDisposable();
        getData();
    }

    public void getData() {
        // Only starts the request; the result arrives through the observer registered in
        // initDisposable.
        viewModel.CollectArticle(page);
    }

    private void initView() {
        // Tapping the empty-state view restarts from page 1, so the observer replaces the list
        // instead of appending to it.
        bindingView.rlError.setOnClickListener(view -> {
            page = 1;
            getData();
        });
    }

    private void initRefreshView() {
        bindingView.refreshView.setDelegate(this);
        BGAMeiTuanRefreshViewHolder refreshViewHolder = new BGAMeiTuanRefreshViewHolder(this, true);
        refreshViewHolder.setPullDownImageResource(R.mipmap.loading);
        refreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.data_load);
        refreshViewHolder.setRefreshingAnimResId(R.drawable.data_load);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.white);
        bindingView.refreshView.setRefreshViewHolder(refreshViewHolder);
    }

    private void initRecyclerView() {
        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        MyAdapter = new CollectionAdapter(this);
        bindingView.recyclerView.setAdapter(MyAdapter);
        MyAdapter.setOnItemClickListener(new CollectionAdapter.OnItemClickListener() {
            @Override
            public void onCollectClick(int position) {
                // The adapter position indexes article_list directly, so this relies on the
                // adapter showing the same list in the same order.
                CollectionBean.ArticleListDTO article_list_bean = article_list.get(position);
                setArticleDel(article_list_bean.getCate_id(),article_list_bean.getGoods_id());

            }

            @Override
            public void onBtnClick(int position) {
                //1.可兑换   2.不可兑换
                if (article_list.get(position).getCan_exchange()==1){
                    //判断今日领取是否达到上限   1.没达到 2.达到了
                    viewModel.getRecordChance(article_list.get(position).getGoods_id()).observe(CollectionActivity.this, new Observer<Integer>() {
                        @Override
                        public void onChanged(Integer integer) {
                            // Only a result of 2 opens the limit dialog; any other value does
                            // nothing here.
                            if (integer!=1 && integer==2){
                                new Dialog_Underactivity(CollectionActivity.this).show();
                            }
                        }
                    });


                }else{
                    //广告类型
                    if (SPUtils.getInt("is_show_ad", 0)==1){
                        GG_Utils.ShowGG(3,CollectionActivity.this,null,6);
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putString("url",article_list.get(position).getDetail_url());
                        bundle.putString("title",article_list.get(position).getGoods_name());
                        PageJumpUtil.junmp(CollectionActivity.this, WebViewActivity.class,bundle,false);
                    }

                }
            }
        });

    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down refresh restarts at page 1, so the response replaces the list.
        page = 1;
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Advances page before requesting; for example, after two load-mores page is 3 and that
        // response is appended. Returning true lets BGARefreshLayout show its loading footer until
        // the observer calls endLoadingMore.
        page++;
        getData();
        return true;
    }


    private void initDisposable() {
        viewModel.getCollectArticleList().observe(this, new Observer<CollectionBean>() {
            @Override
            public void onChanged(CollectionBean collectionBean) {
                // Runs on every response, null included, so the loading state is always cleared.
                showContentView();
                if (collectionBean != null) {
                    // An empty first page shows rlError and hides the refresh layout. Otherwise
                    // the rows are shown and the list scrolls back to the top.
                    if (page == 1) {//刷新
                        article_list.clear();
                        // From here on the field refers to the response's list, so later appends
                        // and removals act on that object.
                        article_list = collectionBean.getArticle_list();
                        if (article_list.size() > 0) {
                            MyAdapter.setData(article_list);
                            bindingView.recyclerView.getLayoutManager().scrollToPosition(0);
                            bindingView.rlError.setVisibility(View.GONE);
                            bindingView.refreshView.setVisibility(View.VISIBLE);
                        } else {
                            bindingView.rlError.setVisibility(View.VISIBLE);
                            bindingView.refreshView.setVisibility(View.GONE);
                        }
                        // Called on both the empty and non-empty paths so the pull-down header
                        // always closes.
                        bindingView.refreshView.endRefreshing();
                    } else {
                        // Later pages are appended. An empty page only shows a "no more" toast and
                        // leaves the list unchanged.
                        if (collectionBean.getArticle_list().size() > 0) {
                            article_list.addAll(collectionBean.getArticle_list());
                            MyAdapter.setData(article_list);
                        } else {
                            ToastUtil.showToast("没有更多内容了！");
                        }
                        bindingView.refreshView.endLoadingMore();
                    }
                } else if (page == 1) {
                    bindingView.refreshView.endRefreshing();
                } else {
                    // A failed load-more steps page back, so the next pull asks for that page again.
                    page--;
                    bindingView.refreshView.endLoadingMore();
                }
            }
        });

        // Results of GetVideoAward open a reward dialog with the prize type and amount; a null
        // result is ignored.
        viewModel.getVideoAwardData().observe(this, new Observer<AwardBean>() {
            @Override
            public void onChanged(AwardBean awardBean) {
                if (awardBean != null) {
                    new Dialog_Reward(CollectionActivity.this, awardBean.getPrize_type(), awardBean.getPrize_num(), "").show();
                }
            }
        });
        // The subscription is passed to addSubscription rather than kept here. Only code-6
        // messages on channel 50000 request the video award, whose result reaches the observer
        // above.
        addSubscription(RxBus.getDefault().toObservable(50000, RxBusBaseMessage.class).subscribe(new Consumer<RxBusBaseMessage>() {
            @Override
            public void accept(RxBusBaseMessage message) throws Exception {
                if (message != null && message.getCode() == 6) {
                    //领取激励视频奖励
                    viewModel.GetVideoAward();
                }
            }

        }));


    }
    /*取消收藏
    */
    private void setArticleDel(String cate_id,int goods_id) {
        // Observes the removal result for goods_id; cate_id is used only in the message broadcast
        // after success.
        viewModel.setArticleDel(goods_id).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    // On success, entries with this goods_id are removed from the shared list and
                    // the adapter is told to redraw.
                    for (int i = 0; i < article_list.size(); i++) {
                        if (goods_id==article_list.get(i).getGoods_id()){
                            article_list.remove(i);
                            MyAdapter.notifyDataSetChanged();
                        }
                    }
                    // Broadcasts the removal on channel 50002 as a MyCollectionBean carrying
                    // cate_id, goods_id and 0, for other bus subscribers to pick up.
                    RxBus.getDefault().post(50002,new RxBusBaseMessage(0,new MyCollectionBean(cate_id,goods_id,0)));
                }
            }
        });

    }




}
