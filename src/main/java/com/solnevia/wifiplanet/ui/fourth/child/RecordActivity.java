/*
 * Shows the user's exchange records as a paged list with pull-to-refresh, load-more and an
 * empty-state view. onCreate wires the views and adapter, requests page 1, then registers the
 * observer on getRecordList. The observer uses the shared page field to replace the list on page 1
 * or append on later pages, and it switches between the list and rlError. Row clicks are
 * registered with a handler that does nothing.
 */
package com.solnevia.wifiplanet.ui.fourth.child;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.adapter.MyRecordAdapter;
import com.solnevia.wifiplanet.base.BaseActivity;
import com.solnevia.wifiplanet.bean.RecordBean;
import com.solnevia.wifiplanet.databinding.ActivityRecordBinding;
import com.solnevia.wifiplanet.utils.ToastUtil;
import com.solnevia.wifiplanet.viewmodel.fourth.MyModel;

import java.util.ArrayList;
import java.util.List;

public class RecordActivity extends BaseActivity<MyModel, ActivityRecordBinding>
        implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * 1-based page number: reset to 1 by refresh and the error view, incremented by load-more
     * (stepped back when that load fails), and read by the observer to choose between replacing
     * and appending.
     */
    private int page = 1;
    /**
     * Backing list for the adapter; on page 1 it is replaced by the response's exchange_list
     * object.
     */
    private List<RecordBean.ListDTO> record_list=new ArrayList<>();
    private MyRecordAdapter MyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        setStatusBar(2);
        setTitle("兑换记录");
        initView();
        initRefreshView();
        initRecyclerView();
        getData();
        initDisposable();
    }
  public void getData() {
        // Only starts the request; the result arrives through the observer set in initDisposable.
        viewModel.getRecord(page);
    }
    private void initView() {
        // Tapping the empty-state view requests page 1 again, so the response replaces the list.
        bindingView.rlError.setOnClickListener(view -> {
            page=1;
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
        MyAdapter = new MyRecordAdapter(this);
        bindingView.recyclerView.setAdapter(MyAdapter);
        MyAdapter.setOnItemClickListener(new MyRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down refresh restarts at page 1.
        page = 1;
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // For example, the first load-more sends page 2 and its records are appended. Returning
        // true keeps the loading footer up until endLoadingMore runs.
        page++;
        getData();
        return true;
    }


    private void initDisposable() {
        viewModel.getRecordList().observe(this, new Observer<RecordBean>() {
            @Override
            public void onChanged(RecordBean recordBean) {
                // Runs on every response, null included, so the loading state is always cleared.
                showContentView();
                if (recordBean != null) {
                    // On page 1 with zero records, only the empty-state view is shown and the
                    // refresh layout is hidden. Tapping that view requests page 1 again.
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
                        // Called on both paths so the pull-down header always closes.
                        bindingView.refreshView.endRefreshing();
                    } else {
                        // Later pages are appended. An empty page shows a "no more" toast and
                        // leaves the list unchanged.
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




}
