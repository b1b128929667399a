/*
 * Shows a snap-up screen: a horizontal strip of time slots kept in step with a ViewPager of one
 * SnapUpItemFragment per slot, plus a rule dialog, a scrolling text banner and ads. getData
 * fetches the info bean and, once it has a non-empty slot list, fills the strip, rebuilds the
 * pager and sets up the banner for the first slot. After that, page changes drive the strip
 * highlight and the banner. An RxBus event with code 50011 asks for a reload, which goes through
 * the same throttle as the first load.
 */
package com.solnevia.wifiplanet.ui.third.child.snapup;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.adapter.SnapupTimeAdapter;
import com.solnevia.wifiplanet.adview.GDTBannerAd;
import com.solnevia.wifiplanet.adview.GDTPopupAd;
import com.solnevia.wifiplanet.adview.TTBannerAd;
import com.solnevia.wifiplanet.adview.TTPopupAd;
import com.solnevia.wifiplanet.base.BaseActivity;
import com.solnevia.wifiplanet.bean.BaseHttpBean;
import com.solnevia.wifiplanet.bean.SnapUpInfoBean;
import com.solnevia.wifiplanet.databinding.ActivitySnapUpBinding;
import com.solnevia.wifiplanet.dialog.RuleDialog;
import com.solnevia.wifiplanet.http.HttpClient;
import com.solnevia.wifiplanet.rxbus.RxBus;
import com.solnevia.wifiplanet.rxbus.RxBusBaseMessage;
import com.solnevia.wifiplanet.utils.TimeUtils;
import com.solnevia.wifiplanet.utils.ToastUtil;
import com.solnevia.wifiplanet.utils.special.GG_Utils;
import com.solnevia.wifiplanet.viewmodel.third.GameModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SnapUpActivity extends BaseActivity<GameModel, ActivitySnapUpBinding> {

    /**
     * The pager adapter reads this list directly, so it must be rebuilt before a new adapter is
     * set.
     */
    private List<Fragment> myFragment = new ArrayList<>();
    private MyPagerAdapter adapter;
    private SnapupTimeAdapter mTimeAdapter;
    private List<String> titleList = new ArrayList<>();
    /**
     * Stays empty until the first successful load, so the rule dialog opened earlier gets an empty
     * string.
     */
    private String rule = "";

    private SnapUpInfoBean mBean;

    /**
     * Time in milliseconds of the last request getData started, used for its two-second throttle.
     */
    private long mLastTime = 0;
    /**
     * Keeps startAutoScroll to a single call; later banner updates only swap the text list.
     */
    private boolean is_start = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snap_up);

        setNoTop();
        setStatusBar(5);
        showContentView();

        InitUI();

        initRecyclerview();

        getData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ad helpers when the screen goes away.
        TTBannerAd.destroyAd();
        GDTBannerAd.destroyAd();
        TTPopupAd.destroyAd();
        GDTPopupAd.destroyAd();
    }

    private void InitUI() {

        bindingView.imgFanhui.setOnClickListener(view -> finish());

        bindingView.tvRule.setOnClickListener(view -> new RuleDialog(this, rule).show());

        bindingView.tvList.setOnClickListener(view -> startActivity(new Intent(SnapUpActivity.this, SnapUpListActivity.class)));

        bindingView.text.setText(13, 10, Color.WHITE);//设置属性
        bindingView.text.setTextStillTime(3000);  //设置停留时长间隔
        bindingView.text.setAnimTime(300);//设置进入和退出的时间间隔

        GG_Utils.ShowGG(6, this, bindingView.expressContainer, 41);
        if (TimeUtils.SetNum(2, "snapup_day_key", "snapup_num_key")) {
            GG_Utils.ShowGG(5, this, null, 42);
        }

        addSubscription(RxBus.getDefault().toObservable(50011, RxBusBaseMessage.class)
                .subscribe(rxBusBaseMessage -> getData()));

    }

    private void initRecyclerview() {
        bindingView.recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mTimeAdapter = new SnapupTimeAdapter(this);
        bindingView.recyclerview.setAdapter(mTimeAdapter);

        // Tapping a slot moves the pager, and onPageSelected then moves the highlight, so both go
        // through one path.
        mTimeAdapter.setOnItemClickListener(new SnapupTimeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                bindingView.viewPager.setCurrentItem(position);
            }
        });

    }

    /**
     * Needs mBean with a non-null list. getData calls it only after checking that the list is
     * non-empty.
     */
    private void initViewPager() {

        // Clearing drops the fragments from an earlier load, so the page count matches the new
        // list.
        myFragment.clear();

        for (int i = 0; i < mBean.getList().size(); i++) {
            myFragment.add(new SnapUpItemFragment(mBean, i));
        }

        // The new adapter starts on page 0. onPageSelected does not fire for that first page, so
        // the highlight is reset here.
        mTimeAdapter.setPos(0);

        // 创建ViewPagerAdapter适配器
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        bindingView.viewPager.setAdapter(adapter);
        // A limit of size minus one keeps every slot page alive. For example, 4 slots gives a
        // limit of 3, so no page is rebuilt when the user swipes.
        bindingView.viewPager.setOffscreenPageLimit(mBean.getList().size() - 1);

        bindingView.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mTimeAdapter.setPos(position);
                bindingView.recyclerview.smoothScrollToPosition(position);

                // The bounds check guards against a position that a reload has made out of range
                // for a shorter list.
                if (mBean != null && mBean.getList() != null && mBean.getList().size() > position) {
                    List<SnapUpInfoBean.ListBean> mList = mBean.getList();
                    titleList = mList.get(position).getCarousel_list();
                    InitBanner(mList.get(position).getIs_open());
                }
            }
        });
    }


    /**
     * The page count and the pages come straight from the outer myFragment list.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return myFragment.size();
        }

        @Override
        public Fragment getItem(int position) {
            return myFragment.get(position);
        }
    }

    public void InitBanner(int is_open) {
        // An is_open of 0 hides the banner; any other value shows it.
        if (is_open == 0) {
            bindingView.rlBanner.setVisibility(View.GONE);
        } else {
            bindingView.rlBanner.setVisibility(View.VISIBLE);
            // An empty or null carousel list leaves the earlier text in place.
            if (titleList != null && titleList.size() > 0) {
                bindingView.text.setTextList(titleList);
                if (!is_start) {
                    bindingView.text.startAutoScroll();
                    is_start = true;
                }
            }
        }
    }


    public void getData() {
        // Drops calls that come within 2000 ms of the last request. A call at t=1000 sets
        // mLastTime; a call at 2500 returns, because 1500 < 2000; a call at 3000 goes ahead. The
        // time is stored before the request, so a failed request also blocks a retry for two
        // seconds.
        if (System.currentTimeMillis() - mLastTime < 2 * 1000) {
            return;
        }
        mLastTime = System.currentTimeMillis();
        addSubscription(HttpClient.Builder.getService().getSnapUp_Info()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean mBaseHttpBean) throws Exception {
                        // An empty response is ignored without a message, and the earlier bean
                        // stays in use.
                        if (mBaseHttpBean == null || mBaseHttpBean.getData() == null) {
                            return;
                        }
                        mBean = (SnapUpInfoBean) mBaseHttpBean.getData();
                        // The rule updates even when the slot list is empty, though the pager and
                        // banner then stay as they were.
                        rule = mBean.getRule();

                        List<SnapUpInfoBean.ListBean> mList = mBean.getList();
                        if (mList != null && mList.size() > 0) {
                            mTimeAdapter.setData(mList);

                            initViewPager();

                            // The first page is set up by hand because onPageSelected does not run
                            // for the page a new adapter starts on.
                            titleList = mList.get(0).getCarousel_list();
                            InitBanner(mList.get(0).getIs_open());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the user sees a toast, and the views keep whatever data they
                        // already had.
                        ToastUtil.showToast("获取数据失败，请稍后再试！");
                    }
                }));
    }

}
