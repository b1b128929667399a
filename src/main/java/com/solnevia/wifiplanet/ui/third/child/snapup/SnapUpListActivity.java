/*
 * Shows past flash-sale results as one flat RecyclerView list. getData fetches the history and
 * flattens its nesting of dates, sessions and winners: each date string is added, then one
 * SnapUpMyBean for each winner in every session of that date. The whole list is then handed to
 * SnapUpListItemAdapter.
 */
package com.solnevia.wifiplanet.ui.third.child.snapup;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.adapter.SnapUpListItemAdapter;
import com.solnevia.wifiplanet.base.BaseActivity;
import com.solnevia.wifiplanet.bean.SnapUpListBean;
import com.solnevia.wifiplanet.bean.SnapUpMyBean;
import com.solnevia.wifiplanet.databinding.ActivitySnapUpListBinding;
import com.solnevia.wifiplanet.http.HttpClient;
import com.solnevia.wifiplanet.utils.ToastUtil;
import com.solnevia.wifiplanet.viewmodel.third.GameModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 星球抢购 - 往期明细
 */
public class SnapUpListActivity extends BaseActivity<GameModel, ActivitySnapUpListBinding> {
    private SnapUpListItemAdapter mAdapter;
    /**
     * Holds mixed types: a String date header followed by the SnapUpMyBean rows of that date.
     */
    private List<Object> objects = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snap_up_list);
        setNoTop();
        showContentView();
        initUI();
        // The adapter must exist before getData, since the response callback calls
        // mAdapter.setDate.
        initRecyclerview();

        getData();
    }

    private void initUI() {
        bindingView.imgFanhui.setOnClickListener(view -> finish());
    }

    private void initRecyclerview() {
        bindingView.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SnapUpListItemAdapter();
        bindingView.recyclerview.setAdapter(mAdapter);
    }

    private void getData() {
        HttpClient.Builder.getService().getSnapUp_List()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(arrayListBaseHttpBean -> {

                    if (arrayListBaseHttpBean != null) {
                        if (arrayListBaseHttpBean.getData() != null) {
                            // Cleared before refilling so a repeated load replaces the rows
                            // instead of appending duplicates.
                            objects.clear();

                            List<SnapUpListBean> data = arrayListBaseHttpBean.getData();
                            for (int i = 0; i < data.size(); i++) {
                                SnapUpListBean sinaBean = data.get(i);

                                // The date is added as its own entry, ahead of that date's rows.
                                objects.add(sinaBean.getActivity_date());

                                List<SnapUpListBean.ActivityListDTO> activity_list = sinaBean.getActivity_list();
                                for (int j = 0; j < activity_list.size(); j++) {
                                    SnapUpListBean.ActivityListDTO dto = activity_list.get(j);
                                    // Each row carries its session's start time, copied from the
                                    // enclosing ActivityListDTO.
                                    String start_time = dto.getStart_time();
                                    List<SnapUpListBean.ActivityListDTO.ListDTO> list = dto.getList();

                                    for (int k = 0; k < list.size(); k++) {
                                        SnapUpListBean.ActivityListDTO.ListDTO listDTO = list.get(k);

                                        objects.add(new SnapUpMyBean(start_time, listDTO.getGoods_name(), listDTO.getUser_name(),
                                                listDTO.getGem_num(), listDTO.getGoods_img(), listDTO.getGem_type()));
                                    }
                                }

                            }

                            // The adapter is updated only when data is non-null; a null body
                            // leaves the list unchanged and a failed request only shows a toast.
                            mAdapter.setDate(objects);

                        }
                    }


                }, throwable -> {
                    ToastUtil.showToast("获取数据失败，请稍后再试！");
                });
    }

}
