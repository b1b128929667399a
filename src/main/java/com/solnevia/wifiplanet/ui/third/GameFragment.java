/*
 * Shows a shop screen with one GoodsFragment page per category from the server, under a tab strip,
 * plus an optional flash-sale banner with a countdown. After creation it shows loading, wires the
 * search and banner clicks, registers the observers and requests the tab list. The tab observer
 * rebuilds the two parallel title and fragment lists and attaches a new pager adapter. The banner
 * observer fills the session label and starts a countdown. When a countdown ends it requests the
 * banner again, which starts the next countdown.
 */
package com.solnevia.wifiplanet.ui.third;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.solnevia.wifiplanet.MyFragmentPagerAdapter;
import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.base.BaseFragment;
import com.solnevia.wifiplanet.bean.SnapUpBean;
import com.solnevia.wifiplanet.bean.TabTitleBean;
import com.solnevia.wifiplanet.databinding.FragmentGameBinding;
import com.solnevia.wifiplanet.ui.third.child.GoodsFragment;
import com.solnevia.wifiplanet.ui.third.child.SearchActivity;
import com.solnevia.wifiplanet.ui.third.child.snapup.SnapUpActivity;
import com.solnevia.wifiplanet.utils.GlideUtil;
import com.solnevia.wifiplanet.utils.SPUtils;
import com.solnevia.wifiplanet.utils.TimeUtils;
import com.solnevia.wifiplanet.viewmodel.third.GameModel;

import java.util.ArrayList;

public class GameFragment extends BaseFragment<GameModel, FragmentGameBinding> {

    private ArrayList<String> mTitleList = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loading view stays until the tab observer shows either the content or the error
        // view.
        showLoading();
        initView();
        initDisposable();
        getData();
    }

    private void getData() {
        viewModel.getTabData();
    }

    private void getSnapUpData() {
        viewModel.getSnapUp();
    }


    private void initView() {
        bindingView.llSearch.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), SearchActivity.class));
        });
        // When the flag is missing, it reads as 0, so the banner is shown and its data requested.
        if (SPUtils.getInt("flash_sale", 0) == 0) {
            getSnapUpData();
            bindingView.topview.setVisibility(View.VISIBLE);
            bindingView.snapupBg.setOnClickListener(v -> {
                startActivity(new Intent(getActivity(), SnapUpActivity.class));
            });
        } else {
            bindingView.topview.setVisibility(View.GONE);
        }
    }

    private MyFragmentPagerAdapter adapter;

    private void initFragment() {
        adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mFragments, mTitleList);
        bindingView.vp.setAdapter(adapter);
        // Keeps every page alive; with 6 tabs the limit is 5.
        bindingView.vp.setOffscreenPageLimit(mTitleList.size() - 1);
        adapter.notifyDataSetChanged();
        bindingView.tablayout.setxTabDisplayNum(5);
        bindingView.tablayout.setupWithViewPager(bindingView.vp);
    }

    @Override
    public int setContent() {
        return R.layout.fragment_game;
    }

    @Override
    public void setRefreshView() {

    }

    private void initDisposable() {
        // Both observers use the host activity as their lifecycle owner, so they follow the
        // activity's lifecycle, not the fragment's.
        viewModel.getTabTitle().observe(getActivity(), new Observer<TabTitleBean>() {
            @Override
            public void onChanged(TabTitleBean bean) {
                if (bean != null && bean.getCate_list() != null && bean.getCate_list().size() > 0) {
                    showContentView();
                    mTitleList.clear();
                    mFragments.clear();
                    for (int i = 0; i < bean.getCate_list().size(); i++) {
                        mTitleList.add(bean.getCate_list().get(i).getCate_name());
                        // Each page gets its category id and its tab position; titles and
                        // fragments are added in the same order so the indices line up.
                        mFragments.add(GoodsFragment.newInstance(bean.getCate_list().get(i).getCate_id(), i));
                    }
                    initFragment();
                } else {
                    showError();
                }
            }
        });
        viewModel.getSnapUpBanner().observe(getActivity(), new Observer<SnapUpBean>() {
            @Override
            public void onChanged(SnapUpBean bean) {
                if (bean != null) {
                    GlideUtil.glide(getActivity(), bindingView.snapupBg, bean.getBanner());
                    bindingView.tvSession.setText(bean.getGame_time() + "场");
                    // A countdown of zero or less shows the session label and banner without
                    // starting a timer.
                    if (bean.getCountdown() > 0) {
                        StartTime(bean.getIs_open(), bean.getCountdown());
                    }
                }

            }
        });
    }

    private CountDownTimer cdt;

    @Override
    public void onDestroy() {
        super.onDestroy();
        //页面销毁时停止抢购倒计时
        if (cdt != null) {
            cdt.cancel();
        }
    }

    private void StartTime(int is_open,int time) {
        // time is in seconds; time * 1000 is computed in int before being widened to long.
        cdt = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String times = TimeUtils.formatTime((int) (millisUntilFinished / 1000));
                // is_open == 0 means the session has not begun, so the label counts down to the
                // start; any other value counts down to the end.
                if (is_open == 0) {
                    bindingView.tvSessionTime.setText("距开始 " + times);
                } else {
                    bindingView.tvSessionTime.setText("距结束 " + times);
                }
            }

            // The new banner data reaches the observer, which starts a fresh timer if the next
            // countdown is positive.
            @Override
            public void onFinish() {
                //时间到了，重新刷新下一场时间
                getSnapUpData();
            }
        };
        cdt.start();
    }

}
