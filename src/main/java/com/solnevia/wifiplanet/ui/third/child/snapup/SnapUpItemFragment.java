/*
 * Shows one flash-sale session, the entry at mPos of the bean's list, with a per-second countdown
 * and a list of its items whose buttons depend on each item's status. A CountThread posts one tick
 * per second to the main-thread handler, and each tick decrements countdown, redraws hh:mm:ss and,
 * on reaching zero, posts RxBus event 50011 once. Tapping an item either buys it through
 * ExchangeReward_new or, when no qualification is held yet, registers a one-shot listener for
 * RxBus code 43 and calls GG_Utils.ShowGG. That listener calls getAllow, which requests
 * qualification with a signed call. The tips button asks for calendar permissions and then adds a
 * reminder.
 */
package com.solnevia.wifiplanet.ui.third.child.snapup;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.bean.SnapUpInfoBean;
import com.solnevia.wifiplanet.http.HttpClient;
import com.solnevia.wifiplanet.rxbus.RxBus;
import com.solnevia.wifiplanet.rxbus.RxBusBaseMessage;
import com.solnevia.wifiplanet.utils.GlideUtil;
import com.solnevia.wifiplanet.utils.LogUtils;
import com.solnevia.wifiplanet.utils.MD5Util;
import com.solnevia.wifiplanet.utils.SchedulingUtil;
import com.solnevia.wifiplanet.utils.ToastUtil;
import com.solnevia.wifiplanet.utils.special.GG_Utils;
import com.solnevia.wifiplanet.utils.special.OnMultiClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 星球抢购页面
 */

@SuppressLint("ValidFragment")
public class SnapUpItemFragment extends Fragment {


    private FragmentActivity activity;
    public View mContentView = null;
    private TextView tv_title, tv_time1, tv_time2, tv_time3;
    /**
     * Index into mBean.getList() choosing which session this fragment shows; every lookup in this
     * class goes through it.
     */
    private int mPos = 0;

    /**
     * Item index saved when a qualification flow starts, so getAllow, which runs later from the
     * RxBus callback, knows which item to request.
     */
    private int mItem_Pos = 0;

    private Handler handler = new Handler();
    /**
     * Volatile so the worker thread sees reassignment at once: a thread keeps looping only while
     * this field still points to itself.
     */
    private volatile CountThread countThread;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    //1.运行状态
    public boolean is_Start = true;
    /**
     * Remaining seconds, read and decremented only inside runnables posted to the main-thread
     * handler.
     */
    public int countdown = 0;

    /**
     * 0 makes the title read "until this session starts"; any other value reads "until this
     * session ends".
     */
    private int is_open = 0;

    /**
     * Hour of the session start, used as the reminder hour for the calendar event.
     */
    private int My_time = 0;

    //日历读写权限，用于设置抢购提醒
    protected String[] clockneedPermissions = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

    private SnapUpInfoBean mBean;
    /**
     * mBean and mPos are set only through this constructor; the no-argument constructor leaves
     * mBean null, so onCreateView then shows no countdown and no list.
     */
    public SnapUpItemFragment(SnapUpInfoBean bean, int pos) {
        this.mBean = bean;
        this.mPos = pos;
    }

    public SnapUpItemFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        // The inflated view is kept and reused when the view is recreated, but the TextViews below
        // are looked up again each time.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.snapup_fragment_item, container, false);
        }
        tv_title = mContentView.findViewById(R.id.tv_title);
        tv_time1 = mContentView.findViewById(R.id.tv_time1);
        tv_time2 = mContentView.findViewById(R.id.tv_time2);
        tv_time3 = mContentView.findViewById(R.id.tv_time3);

        if (mBean != null) {
            if (mBean.getList() != null) {
                if (mBean.getList().get(mPos) != null) {
                    // Parses the first two characters of game_time as the hour, e.g. "09:30" gives
                    // 9; a string shorter than two characters or non-numeric there throws.
                    My_time = Integer.valueOf(mBean.getList().get(mPos).getGame_time().substring(0, 2));

                    countdown = mBean.getList().get(mPos).getCountdown();
                    is_open = mBean.getList().get(mPos).getIs_open();
                    // Each call creates a new CountThread; any earlier thread stops at its next
                    // loop check because countThread no longer refers to it.
                    StartTime();

                    ListView listview = mContentView.findViewById(R.id.listview);
                    listview.setAdapter(new MyAdapter());
                }
            }
        }

        return mContentView;
    }

    @Override
    public void onDestroy() {
        // Nulling countThread ends the worker loop, removing callbacks drops ticks already posted,
        // and clearing the disposables drops the RxBus listener.
        super.onDestroy();
        //页面销毁时停止计时和消息监听
        countThread = null;
        handler.removeCallbacksAndMessages(null);
        mCompositeDisposable.clear();
    }


    public void NaoZhong(String num_gold) {
        requestRuntimePermission(clockneedPermissions, num_gold);
    }

    /**
     * 请求权限
     */
    public void requestRuntimePermission(String[] permissions, String num_gold) {
        // Collects only the permissions not yet granted and requests them with request code 1; on
        // that path no reminder is added, so the user has to tap again after granting.
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions)
            if (ContextCompat.checkSelfPermission(activity, permission) != PERMISSION_GRANTED)
                permissionList.add(permission);
        if (!permissionList.isEmpty())
            ActivityCompat.requestPermissions(activity, permissionList.toArray(new String[permissionList.size()]), 1);
        else {
            try {
                int is_tomorrow = mBean.getList().get(mPos).getIs_tomorrow();
                LogUtils.e("is_tomorrow ====" + is_tomorrow);
                // Reminder is set for hour My_time, minute 0, with is_tomorrow passed through from
                // the session; any exception from this block shows the failure toast.
                SchedulingUtil.addCalenderEvent(activity, "WiFi星球", "您预定的WiFi星球" + num_gold + "金币秒杀马上要开始了，赶紧做好秒杀准备哦。", My_time, 0, is_tomorrow);

                ToastUtil.showToastLong("提醒设置成功");
            } catch (Exception e) {
                ToastUtil.showToastLong("提醒设置失败");
            }
        }

    }

    //开始计时
    public void StartTime() {
        // is_Start must be true before the thread starts, otherwise the loop condition fails
        // immediately and no tick is ever posted.
        is_Start = true;
        countThread = new CountThread();
        countThread.start();
    }

    //格式化时间
    public void formatTime(Object timeTemp) {
        // Splits seconds into two-digit fields, e.g. 3725 gives s = 5, fen = 62, h = 1, m = 2,
        // shown as "01", "02", "05"; hours above 99 show all their digits, and hour and minute
        // stay "00" when fen is 0.
        int time = 0;
        String hour = "00", minute = "00", second = "00";
        if (timeTemp instanceof Integer) {
            time = (int) timeTemp;
        }
        if (timeTemp instanceof String) {
            time = Integer.valueOf((String) timeTemp);
        }
        int s = time % 60;
        int fen = time / 60;
        if (fen > 0) {
            int h = fen / 60;
            if (h > 0) {
                if (h >= 10)
                    hour = "" + h;
                else hour = "0" + h;
            }
            int m = fen % 60;
            if (m >= 10)
                minute = m + "";
            else minute = "0" + m;
        }

        if (s >= 10)
            second = s + "";
        else second = "0" + s;

        tv_time1.setText(hour);
        tv_time2.setText(minute);
        tv_time3.setText(second);
    }

    //开启计时，用计时器来减秒。
    private class CountThread extends Thread {
        public void run() {
            // The loop ends when a tick sets is_Start to false or when onDestroy or a new
            // StartTime replaces countThread.
            for (; is_Start && countThread == this; ) {
                // Views may only be touched on the main thread, so every tick is posted there; the
                // first tick is posted before any sleep, so the display starts at countdown minus
                // one.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        countdown -= 1;
                        formatTime(countdown);

                        if (is_open == 0) {
                            tv_title.setText("离本场开始");
                        } else {
                            tv_title.setText("离本场结束");
                        }

                        // Because is_Start is still true on the first tick that reaches zero or
                        // below, event 50011 is posted exactly once and the loop then stops.
                        if (countdown <= 0) {
                            if (is_Start)
                                RxBus.getDefault().post(50011, new RxBusBaseMessage(0, 0));
                            is_Start = false;
                        } else
                            is_Start = true;
                    }
                });
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void initDisposable() {
        // Clearing first keeps at most one RxBus subscription alive even if the user taps several
        // items; the listener clears itself after code 43 so it fires only once.
        mCompositeDisposable.clear();
        mCompositeDisposable.add(RxBus.getDefault().toObservable(50000, RxBusBaseMessage.class)
                .subscribe(rxBusBaseMessage -> {
                    if (rxBusBaseMessage != null && rxBusBaseMessage.getCode() == 43) {
                        getAllow();
                        mCompositeDisposable.clear();
                    }
                }));
    }

    //获取抢购资格
    public void getAllow() {
        // Uses mItem_Pos saved at click time, not the row that happens to be visible now.
        SnapUpInfoBean.ListBean listBean = mBean.getList().get(mPos);
        String flash_sale_id = listBean.getFlash_sale_id();
        String activity_start = listBean.getActivity_start();
        String item_id = listBean.getItem().get(mItem_Pos).getItem_id();
        String time = System.currentTimeMillis() / 1000 + "";

        // The token is the MD5 digest of these fields in this fixed order plus the key, with time
        // in whole seconds; changing any value or the order changes the token.
        String data = "flash_sale_id=" + flash_sale_id + "&flash_sale_item=" + item_id + "&flash_start=" + activity_start + "&time=" + time + "&key=YOUR_SIGN_KEY";

        String token = MD5Util.getMD5(data);

        HttpClient.Builder.getService().getSnapUp_Allow(activity_start, time, token, item_id, flash_sale_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(arrayListBaseHttpBean -> {
                    if (arrayListBaseHttpBean != null) {
                        ToastUtil.showToast("" + arrayListBaseHttpBean.getMessage());
                        // A result of 1 posts the same 50011 event as the countdown end; any other
                        // result only shows the server message.
                        if (arrayListBaseHttpBean.getResult() == 1) {
                            RxBus.getDefault().post(50011, new RxBusBaseMessage(0, 0));
                        }
                    }
                }, throwable -> {
                    ToastUtil.showToast("获取抢购资格失败，请稍后再试！");
                });
    }


    //抢购
    public MutableLiveData<Boolean> ExchangeReward_new(String item_id) {
        // Returns the LiveData at once, and it receives a value later on the main thread: true
        // only for result 1, false for a null body, any other result or a network error. The click
        // handler in MyAdapter ignores the returned LiveData.
        MutableLiveData<Boolean> data = new MutableLiveData<>();

        String time = System.currentTimeMillis() / 1000 + "";
        String token = "YOUR_A_TOKEN";
        // Same signing scheme as getAllow, here over a_token, item_id and time.
        String data1 = "a_token=" + token + "&item_id=" + item_id + "&time=" + time + "&key=YOUR_SIGN_KEY";

        String token1 = MD5Util.getMD5(data1);

        HttpClient.Builder.getService().exchangeReward_new(item_id, time, token1, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(arrayListBaseHttpBean -> {

                    if (arrayListBaseHttpBean != null) {
                        if (arrayListBaseHttpBean.getResult() == 1) {
                            data.setValue(true);
                            ToastUtil.showToastLong("已抢到，请等待客服联系您！");
                            RxBus.getDefault().post(50011, new RxBusBaseMessage(0, 0));
                        } else {
                            ToastUtil.showToast(arrayListBaseHttpBean.getMessage());
                            data.setValue(false);
                        }
                    } else
                        data.setValue(false);

                }, throwable -> {
                    data.setValue(false);
                });
        return data;
    }

    public class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Yields 0 when the bean, its list, the session entry or its item list is null, so the
            // ListView then shows no rows.
            int count = 0;
            if (mBean != null) {
                if (mBean.getList() != null) {
                    if (mBean.getList().get(mPos) != null) {
                        List<SnapUpInfoBean.ListBean.ItemBean> item = mBean.getList().get(mPos).getItem();
                        if (item != null)
                            count = item.size();
                    }
                }
            }
            return count;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder mHolder;
            if (convertView == null) {
                mHolder = new ViewHolder();
                // Rows are inflated without a parent and reuse their ViewHolder through the view
                // tag when recycled.
                convertView = getLayoutInflater().inflate(R.layout.snapup_item, null);
                mHolder.img = convertView.findViewById(R.id.img);
                mHolder.tv_title = convertView.findViewById(R.id.tv_title);
                mHolder.tv_gold = convertView.findViewById(R.id.tv_gold);
                mHolder.tv_old_gold = convertView.findViewById(R.id.tv_old_gold);
                mHolder.tv_allow = convertView.findViewById(R.id.tv_allow);
                mHolder.tv_tips = convertView.findViewById(R.id.tv_tips);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }

            List<SnapUpInfoBean.ListBean.ItemBean> item = mBean.getList().get(mPos).getItem();
            mHolder.tv_title.setText(item.get(i).getGoods_short_name() + "");
            GlideUtil.glideCircle(activity, mHolder.img, item.get(i).getImage_url(), 10);
            mHolder.tv_gold.setText(item.get(i).getExchange_point() + "金币");
            mHolder.tv_old_gold.setText("￥" + item.get(i).getCost_value());
            // The strike-through flag is OR-ed into the existing flags, so it stays set however
            // many times a recycled row is bound.
            mHolder.tv_old_gold.getPaint().setFlags(mHolder.tv_old_gold.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // Status 1 means buy now, 2 means waiting or needing qualification depending on
            // getAllow, 3 means ended and 4 means sold out; any other status leaves a recycled
            // row's button text and background as they were.
            if (item.get(i).getStatus() == 1) {
                mHolder.tv_allow.setText("马上抢购");
                mHolder.tv_allow.setBackgroundResource(R.mipmap.snapup_btn1);
            } else if (item.get(i).getStatus() == 2) {
                if (item.get(i).getAllow() == 1) {
                    mHolder.tv_allow.setText("等待抢购");
                } else {
                    mHolder.tv_allow.setText("看视频获取资格");
                }
                mHolder.tv_allow.setBackgroundResource(R.mipmap.snapup_btn1);
            } else if (item.get(i).getStatus() == 3) {
                mHolder.tv_allow.setText("抢购结束");
                mHolder.tv_allow.setBackgroundResource(R.mipmap.snapup_btn3);
            } else if (item.get(i).getStatus() == 4) {
                mHolder.tv_allow.setText("已被抢完");
                mHolder.tv_allow.setBackgroundResource(R.mipmap.snapup_btn3);
            }

            // A new listener is attached on every bind and captures this row's i and item, so
            // clicks always act on the current data for that position.
            mHolder.tv_allow.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (item.get(i).getStatus() == 1) {
                        //直接抢购
                        ExchangeReward_new(item.get(i).getItem_id());
                    } else if (item.get(i).getStatus() == 2) {
                        //再次获取资格或等待
                        if (item.get(i).getAllow() == 1) {
                            ToastUtil.showToast("还未到抢购时间，请耐心等待哦！");
                        } else {
                            // Must be saved before the video starts because getAllow reads it only
                            // after code 43 arrives.
                            mItem_Pos = i;//保存
                            initDisposable();//注册消息监听

                            //播放激励视频获取资格
                            GG_Utils.ShowGG(3, getActivity(), null, 43);
                        }
                    }
                }
            });

            mHolder.tv_tips.setOnClickListener(view -> {
                // The item's exchange_point is used as the gold amount in the reminder text.
                NaoZhong(item.get(i).getExchange_point());
            });

            return convertView;
        }

        public class ViewHolder {
            ImageView img;
            TextView tv_title, tv_gold, tv_old_gold, tv_allow, tv_tips;

        }
    }

}
