/*
 * Shows the withdrawal record list in a vertical RecyclerView backed by MyRecordAdapter, with
 * pull-down refresh and pull-up load more. The page field is shared by every path: pull-down and a
 * tap on the error view reset it to 1, pull-up raises it by one, and each then calls getData.
 * initRefreshView registers this activity as the refresh delegate, so the two BGARefreshLayout
 * callbacks only fire after it has run.
 */
package com.solnevia.wifiplanet.ui.fourth.child;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.adapter.MyRecordAdapter;
import com.solnevia.wifiplanet.base.BaseActivity;
import com.solnevia.wifiplanet.bean.RecordBean;
import com.solnevia.wifiplanet.databinding.ActivityWithdrawalBinding;
import com.solnevia.wifiplanet.utils.ToastUtil;
import com.solnevia.wifiplanet.viewmodel.fourth.MyModel;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalActivity extends BaseActivity<MyModel, ActivityWithdrawalBinding> implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Current page of records, starting at 1; only the reset paths and load more (stepped back when it fails) change it.
     */
    private int page = 1;
    private List<RecordBean.ListDTO> record_list = new ArrayList<>();
    private MyRecordAdapter MyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        setStatusBar(2);
        setTitle("提现记录");
        initView();
        showContentView();
        initRefreshView();
        initRecyclerView();
        getData();
        initDisposable();
    }

    private void initView() {
        bindingView.rlError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retrying from the error view starts again at the first page rather than
                // repeating the page that failed.
                page = 1;
                getData();
            }
        });
    }

    /**
     * 下拉刷新
     */
    private void initRefreshView() {
        // Makes this activity receive the pull-down and pull-up callbacks below.
        bindingView.refreshView.setDelegate(this);
        // The true argument turns on loading more, which is what lets a pull up reach
        // onBGARefreshLayoutBeginLoadingMore.
        BGAMeiTuanRefreshViewHolder refreshViewHolder = new BGAMeiTuanRefreshViewHolder(this, true);
        refreshViewHolder.setPullDownImageResource(R.mipmap.loading);
        refreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.data_load);
        refreshViewHolder.setRefreshingAnimResId(R.drawable.data_load);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.white);
        bindingView.refreshView.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * 设置RecyclerView相关
     */
    private void initRecyclerView() {
        // Top-to-bottom list, not reversed.
        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        MyAdapter = new MyRecordAdapter(this);
        bindingView.recyclerView.setAdapter(MyAdapter);
        MyAdapter.setOnItemClickListener(new MyRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down always starts again from page 1, whatever page load more had reached.
        page = 1;
        getData();
    }

    /**
     * 上拉加载
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // For example, after the first load page is 1; two pulls up make it 2 and then 3, and a
        // pull down sets it back to 1. Returning true tells the layout that loading more has
        // begun.
        page++;
        getData();
        return true;
    }

    private void initDisposable() {
        viewModel.getWithdrawalList().observe(this, new Observer<RecordBean>() {
            @Override
            public void onChanged(RecordBean recordBean) {
                if (recordBean != null) {
                    if (page == 1) {//刷新
                        record_list.clear();
                        record_list = recordBean.getExchange_list();
                        if (record_list.size() > 0) {
                            MyAdapter.setData(record_list);
                            bindingView.recyclerView.getLayoutManager().scrollToPosition(0);
                            bindingView.rlError.setVisibility(View.GONE);
                            bindingView.refreshView.setVisibility(View.VISIBLE);
                        } else {
                            bindingView.rlError.setVisibility(View.VISIBLE);
                            bindingView.refreshView.setVisibility(View.GONE);
                        }
                        bindingView.refreshView.endRefreshing();
                    } else {
                        if (recordBean.getExchange_list().size() > 0) {
                            record_list.addAll(recordBean.getExchange_list());
                            MyAdapter.setData(record_list);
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
    }

    public void getData() {
        viewModel.getWithdrawalRecord(page);
    }

}
