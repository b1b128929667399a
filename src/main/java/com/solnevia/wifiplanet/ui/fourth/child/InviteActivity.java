/*
 * Shows the user's invite totals in a list header and a paged list of invited users below it.
 * onCreate sets up the back button, pull-to-refresh, the header-carrying adapter and the observer,
 * then requests page 1 through getData. The shared page field decides whether a response refills
 * mData or extends it. The header's share button hands off to UmengUtils.GetImgUrl.
 */
package com.solnevia.wifiplanet.ui.fourth.child;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.adapter.InviteAdapter;
import com.solnevia.wifiplanet.base.BaseActivity;
import com.solnevia.wifiplanet.bean.InviteBean;
import com.solnevia.wifiplanet.databinding.ActivityInviteBinding;
import com.solnevia.wifiplanet.utils.ToastUtil;
import com.solnevia.wifiplanet.utils.UmengUtils;
import com.solnevia.wifiplanet.viewmodel.fourth.MyModel;

import java.util.ArrayList;
import java.util.List;

public class InviteActivity extends BaseActivity<MyModel, ActivityInviteBinding>
        implements BGARefreshLayout.BGARefreshLayoutDelegate{
    /**
     * Header text views, filled from every response whatever its page.
     */
    private TextView tv_num, tv_jinbi;
    private InviteAdapter mAdapter;
    /**
     * List given to InviteAdapter at construction; the observer changes it and then calls
     * notifyDataSetChanged.
     */
    private List<InviteBean.ListBean> mData = new ArrayList<>();
    /**
     * 1-based page number: set to 1 by refresh, incremented by load-more (stepped back when
     * that load fails), and read by the observer.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        setStatusBar(5);
        setNoTop();
        // Content is shown at once here instead of waiting for the first response.
        showContentView();
        initView();
        initRefreshView();
        initRecyclerView();
        initDisposable();
        getData();
    }

    private void getData() {
        viewModel.GetInviteList(page);
    }

    private void initView() {
        bindingView.ivBack.setOnClickListener(v -> finish());
    }

    private void initRecyclerView() {
        // Inflated with no parent and added through addHeaderView, so the totals scroll together
        // with the rows.
        View head = LayoutInflater.from(this).inflate(R.layout.invite_top, null);
        head.findViewById(R.id.btn_share).setOnClickListener(v -> UmengUtils.GetImgUrl(InviteActivity.this));

        tv_num = head.findViewById(R.id.tv_num);
        tv_jinbi = head.findViewById(R.id.tv_jinbi);

        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Disables item animations, so the notifyDataSetChanged refreshes below redraw without
        // animating.
        bindingView.recyclerView.setItemAnimator(null);
        mAdapter = new InviteAdapter(mData,InviteActivity.this);
        mAdapter.addHeaderView(head);
        bindingView.recyclerView.setAdapter(mAdapter);
    }

    private void initRefreshView() {
        bindingView.refreshView.setDelegate(this);
        BGAMeiTuanRefreshViewHolder refreshViewHolder = new BGAMeiTuanRefreshViewHolder(this, true);
        refreshViewHolder.setPullDownImageResource(R.mipmap.loading);
        refreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.data_load);
        refreshViewHolder.setRefreshingAnimResId(R.drawable.data_load);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.text_color_2c0c4b);
        bindingView.refreshView.setRefreshViewHolder(refreshViewHolder);
    }

    private void initDisposable() {
        viewModel.getInviteData().observe(this, inviteBean -> {
            if (inviteBean != null) {
                // Totals are rewritten on every response, load-more pages included.
                tv_num.setText("已邀请：" +inviteBean.getTotal_invite()+" 人");
                tv_jinbi.setText("奖励总计：" + inviteBean.getTotal_award() + " 金币");

                if (page == 1) {//刷新
                    // An empty first page leaves the current rows in place; only a non-empty one
                    // replaces them.
                    if (inviteBean.getList().size() > 0) {
                        mData.clear();
                        mData.addAll(inviteBean.getList());
                        mAdapter.notifyDataSetChanged();
                    }
                    // Runs whether or not rows came back, so the pull-down header always closes.
                    bindingView.refreshView.endRefreshing();
                } else {
                    // Later pages are appended. An empty page only shows a "no more" toast.
                    if (inviteBean.getList().size() > 0) {
                        mData.addAll(inviteBean.getList());
                        mAdapter.notifyDataSetChanged();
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
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Advances page before requesting; returning true lets the layout keep its loading footer
        // until endLoadingMore runs in the observer.
        page++;
        getData();
        return true;
    }


}
