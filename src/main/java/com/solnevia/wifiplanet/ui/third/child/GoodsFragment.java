/*
 * Shows one category's goods as a two-column grid with pull-to-refresh and paged loading, and
 * handles collect, exchange and detail taps on each item. The category id and position come from
 * the arguments bundle built by newInstance and read back in onCreate; mId goes with every page
 * request and is compared against collection events. The page field is shared state: the refresh
 * and load-more callbacks set it before calling getData, and the list observer reads it to decide
 * between replacing and appending. Collection changes are posted as bus events with code 50002, so
 * every page showing the same category updates its star, including this one.
 */
package com.solnevia.wifiplanet.ui.third.child;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.adapter.ArticleAdapter;
import com.solnevia.wifiplanet.base.BaseFragment;
import com.solnevia.wifiplanet.bean.ArticleBean;
import com.solnevia.wifiplanet.bean.AwardBean;
import com.solnevia.wifiplanet.bean.MyCollectionBean;
import com.solnevia.wifiplanet.databinding.FragmentHomepageChildBinding;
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

public class GoodsFragment extends BaseFragment<GameModel, FragmentHomepageChildBinding> implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Backing list whose indices match adapter positions; the click callbacks index into it by
     * position, so it must hold the same content that was handed to the adapter.
     */
    private List<ArticleBean.ArticleListDTO> article_list = new ArrayList<>();
    private ArticleAdapter articleAdapter;
    /**
     * Category id and position; they keep these defaults when the fragment is created without
     * arguments.
     */
    private String mId="";
    private int mPos=-1;
    /**
     * One-based number of the page last requested; reset to 1 on refresh and raised by one per
     * load-more.
     */
    private int page = 1;

    @Override
    public int setContent() {
        return R.layout.fragment_homepage_child;
    }

    @Override
    public void setRefreshView() {
        initRefreshView();
    }

    /**
     * Stores id and pos under the "id" and "pos" keys that onCreate reads back; using the
     * arguments bundle lets the values survive the framework recreating the fragment.
     */
    public static GoodsFragment newInstance(String id,int pos) {
        GoodsFragment fragment = new GoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("pos",pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mId = getArguments().getString("id");
            mPos = getArguments().getInt("pos");
        }
    }

    /**
     * The adapter must exist before any observer calls setData or setCollection, so the grid is
     * set up before observers are registered and before the first request.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
        initDisposable();
        getData();
    }

    /**
     * Only issues the request; the list observer registered in initDisposable uses page to decide
     * what to do with the result.
     */
    public void getData(){
        viewModel.getArticleData(mId,page);
    }

    /**
     * Registering this fragment as delegate routes pull-down and end-of-list events to the two
     * callbacks below; the holder supplies the pull image and the loading animations.
     */
    private void initRefreshView() {
        bindingView.refreshView.setDelegate(this);
        BGAMeiTuanRefreshViewHolder meiTuanRefreshViewHolder = new BGAMeiTuanRefreshViewHolder(getActivity(), true);
        meiTuanRefreshViewHolder.setPullDownImageResource(R.mipmap.loading);
        meiTuanRefreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.data_load);
        meiTuanRefreshViewHolder.setRefreshingAnimResId(R.drawable.data_load);
        meiTuanRefreshViewHolder.setRefreshViewBackgroundColorRes(R.color.divider_line);
        bindingView.refreshView.setRefreshViewHolder(meiTuanRefreshViewHolder);
    }


    private void initRecyclerView() {
        bindingView.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        articleAdapter = new ArticleAdapter();
        bindingView.recyclerView.setAdapter(articleAdapter);

        articleAdapter.setOnItemClickListener(new ArticleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onCollectClick(int position) {
                // is_collect of 1 means the item is already collected, so a tap removes it; any
                // other value adds it.
                if(article_list.get(position).getIs_collect() == 1){
                    setArticleDel(article_list.get(position).getGoods_id());
                } else {
                    setArticleAdd(article_list.get(position).getGoods_id());
                }
            }

            @Override
            public void onBtnClick(int position) {
                // Exchangeable items request a chance, and a result of 2 opens the ended-activity
                // dialog; other items go either to the ad call or to the detail page.
                if(article_list.get(position).getCan_exchange() == 1){
                    viewModel.getRecordChance(article_list.get(position).getGoods_id()).observe(getActivity(), new Observer<Integer>() {
                        @Override
                        public void onChanged(Integer result) {
                            if (result==1){  //领取成功
                            }else if(result==2){  //活动结束
                                new Dialog_Underactivity(getActivity()).show();
                            }
                        }
                    });
                } else {
                    // When the stored is_show_ad flag is 1 the GG_Utils call runs instead; if the
                    // flag was never stored, the default 0 leads to the web view with the item's
                    // detail URL and name.
                    if (SPUtils.getInt("is_show_ad", 0) == 1) {
                        GG_Utils.ShowGG(3, getActivity(), null, 5);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", article_list.get(position).getDetail_url());
                        bundle.putString("title",article_list.get(position).getGoods_name());
                        PageJumpUtil.junmp(getActivity(), WebViewActivity.class,bundle,false);
                    }
                }
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh restarts at page 1 so the observer replaces the list rather than appending to
        // it.
        page = 1;
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: after page 1, three load-mores request pages 2, 3 and 4, and page is raised
        // even when a page comes back empty. Returning true tells the layout that loading has
        // started, and it stays so until endLoadingMore runs in the list observer.
        page++;
        getData();
        return true;
    }

    private void initDisposable() {

        //列表
        viewModel.getArticleList().observe(getActivity(), new Observer<ArticleBean>() {
            @Override
            public void onChanged(ArticleBean bean) {
                // Every branch below ends exactly one indicator, refreshing for page 1 and loading
                // more otherwise, so neither spinner is left running after a response.
                showContentView();
                if (bean!=null&&bean.getArticle_list().size()>0){
                    if (page==1){
                        article_list.clear();
                        // The field now refers to the bean's list, so later appends and click
                        // lookups work on that list.
                        article_list=bean.getArticle_list();
                        articleAdapter.setData(article_list);
                        bindingView.recyclerView.getLayoutManager().scrollToPosition(0);
                        bindingView.refreshView.endRefreshing();
                    }else {
                        article_list.addAll(bean.getArticle_list());
                        articleAdapter.setData(article_list);
                        bindingView.refreshView.endLoadingMore();
                    }
                }else {
                    if (page==1){
                        ToastUtil.showToast("没有新的数据");
                        bindingView.refreshView.endRefreshing();
                    }else {
                        ToastUtil.showToast("没有更多数据");
                        bindingView.refreshView.endLoadingMore();
                    }
                }
            }
        });
        //激励视频
        viewModel.getVideoAwardData().observe(getActivity(), new Observer<AwardBean>() {
            @Override
            public void onChanged(AwardBean awardBean) {
                if (awardBean!=null){
                    // The reward dialog is filled from the award's prize type and number; a null
                    // award shows nothing.
                    new Dialog_Reward(getActivity(),awardBean.getPrize_type(),awardBean.getPrize_num(),"").show();
                }
            }
        });
        addSubscription(RxBus.getDefault().toObservable(50002,RxBusBaseMessage.class)
                .subscribe(new Consumer<RxBusBaseMessage>() {
                    @Override
                    public void accept(RxBusBaseMessage rxBusBaseMessage) throws Exception {
                        // The cast relies on code-50002 messages carrying a MyCollectionBean, as
                        // setArticleAdd and setArticleDel post; only the page whose category id
                        // matches updates the item by goods id.
                        MyCollectionBean message= (MyCollectionBean) rxBusBaseMessage.getObject();
                        if (mId.equals(message.getCate_id())) {
                            articleAdapter.setCollection(message.getGoods_id(),message.getIs_collect());
                        }
                    }
                }));

        addSubscription(RxBus.getDefault().toObservable(50000,RxBusBaseMessage.class).subscribe(new Consumer<RxBusBaseMessage>() {
            @Override
            public void accept(RxBusBaseMessage rxBusBaseMessage) throws Exception {
                if (rxBusBaseMessage!=null&&rxBusBaseMessage.getCode()==5&&getUserVisibleHint()){ //每个分类页都在监听，只由当前显示的页领取
                    // A code-5 message on channel 50000 is the only trigger for the award request.
                    viewModel.GetVideoAward();
                }
            }
        }));
    }

    private void setArticleAdd(int goods_id){
        // On success the new state is broadcast instead of being set on the adapter directly, so
        // this page updates through its own 50002 subscription like the others.
        viewModel.setArticleAdd(goods_id).observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isSuccess) {
                        if (isSuccess) {
                            RxBus.getDefault().post(50002, new RxBusBaseMessage(0, new MyCollectionBean(mId,goods_id,1)));
                        }
                    }
        });
    }

    private void setArticleDel(int goods_id){
        viewModel.setArticleDel(goods_id).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                if (isSuccess) {
                    // Mirrors setArticleAdd but posts is_collect 0 for the same category and goods
                    // id.
                    RxBus.getDefault().post(50002, new RxBusBaseMessage(0, new MyCollectionBean(mId,goods_id,0)));
                }
            }
        });
    }
}
