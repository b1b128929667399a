/*
 * Runs the home page: once the activity exists it wires the navigation buttons, offers the
 * new-user red envelope when a stored award is above zero, starts a WiFi scan, takes a WiFi lock
 * and listens for network state broadcasts, then builds a task list and a WiFi list. wiFiUtil,
 * fetched with WiFiUtil.getInstance, is shared by the list click handler and the receiver, and
 * each broadcast rescans and refreshes the connection label and the list. A bus message with code
 * 3 asks the view model for the award, and its result replaces the envelope icon with a reward
 * dialog. onDestroy undoes the lock and receiver set up in setWifi.
 */
package com.solnevia.wifiplanet.ui.first;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.adapter.WifiAdapter;
import com.solnevia.wifiplanet.adapter.WifiTaskAdapter;
import com.solnevia.wifiplanet.base.BaseFragment;
import com.solnevia.wifiplanet.bean.NewAwardBean;
import com.solnevia.wifiplanet.bean.WifiTaskBean;
import com.solnevia.wifiplanet.databinding.FragmentHomepageBinding;
import com.solnevia.wifiplanet.dialog.Dialog_NewRedEnvelopes;
import com.solnevia.wifiplanet.dialog.Dialog_Reward;
import com.solnevia.wifiplanet.dialog.Dialog_Tips;
import com.solnevia.wifiplanet.rxbus.RxBus;
import com.solnevia.wifiplanet.rxbus.RxBusBaseMessage;
import com.solnevia.wifiplanet.ui.first.child.AccelerateActivity;
import com.solnevia.wifiplanet.ui.first.child.NetworkTestActivity;
import com.solnevia.wifiplanet.ui.first.child.PreventCNActivity;
import com.solnevia.wifiplanet.ui.first.child.SafetyInspectionActivity;
import com.solnevia.wifiplanet.ui.first.child.WifiInfoActivity;
import com.solnevia.wifiplanet.ui.fourth.child.SettingActivity;
import com.solnevia.wifiplanet.utils.PageJumpUtil;
import com.solnevia.wifiplanet.utils.SPUtils;
import com.solnevia.wifiplanet.utils.WiFiUtil;
import com.solnevia.wifiplanet.utils.special.GG_Utils;
import com.solnevia.wifiplanet.viewmodel.first.HomePageModel;

import io.reactivex.functions.Consumer;

public class HomePageFragment extends BaseFragment<HomePageModel, FragmentHomepageBinding> {

    private WifiTaskAdapter MyAdapter;
    private WifiAdapter wifiAdapter; //wifi适配器
    private WiFiUtil wiFiUtil;
    /**
     * Award amount read from SPUtils under new_award in initUI and passed to the red envelope
     * dialog; the default 0f means no envelope is offered.
     */
    private float new_award = 0f;

    @Override
    public int setContent() {
        return R.layout.fragment_homepage;
    }

    @Override
    public void setRefreshView() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showContentView();
        // Order matters: initWifi must set wiFiUtil before setWifi uses it, MyAdapter must exist
        // before the task observer in initDisposable can call setData, and getWifiTask runs last
        // so its result reaches an observer that is already registered.
        initUI();
        initWifi();
        setWifi();
        initRecyclerView();
        initDisposable();
        viewModel.getWifiTask();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放wifi锁
        wiFiUtil.releaseWifiLock();
        //注销广播接收者
        getActivity().unregisterReceiver(mReceiver);
    }

    private void initUI() {
        bindingView.ivPhoto.setOnClickListener(view -> {
            PageJumpUtil.junmp(getActivity(), SettingActivity.class, false);
        });

        bindingView.tvFcw.setOnClickListener(view -> {
            PageJumpUtil.junmp(getActivity(), PreventCNActivity.class, false);
        });

        bindingView.tvAqjc.setOnClickListener(view -> {
            PageJumpUtil.junmp(getActivity(), SafetyInspectionActivity.class, false);
        });

        bindingView.tvWljc.setOnClickListener(view -> {
            PageJumpUtil.junmp(getActivity(), NetworkTestActivity.class, false);
        });

        bindingView.tvJs.setOnClickListener(view -> {
            PageJumpUtil.junmp(getActivity(), AccelerateActivity.class, false);
        });

        bindingView.imgHb.setOnClickListener(view -> {
            ShowDialog();
        });

        // A stored value above zero, e.g. 1.5f, opens the envelope dialog right away and keeps the
        // icon visible so it can be reopened; a missing key reads as 0f and hides the icon.
        new_award = SPUtils.getFloat("new_award", 0f);
        if (new_award > 0f) {
            ShowDialog();
            bindingView.imgHb.setVisibility(View.VISIBLE);
        } else {
            bindingView.imgHb.setVisibility(View.GONE);
        }

    }

    //初始化wifi工具
    private void initWifi() {
        wiFiUtil = WiFiUtil.getInstance(getActivity());
        wiFiUtil.startScan();
    }

    //开启wifi锁并注册广播接收者
    private void setWifi() {
        //开启wifi锁
        wiFiUtil.creatWifiLock("wifiLock");
        wiFiUtil.acquireWifiLock();
        //注册广播接收者
        IntentFilter mfilter = new IntentFilter("android.net.wifi.STATE_CHANGE");
        getActivity().registerReceiver(mReceiver, mfilter);
    }

    //初始化recyclerview
    private void initRecyclerView() {
        MyAdapter = new WifiTaskAdapter(getActivity());
        // Task tabs scroll sideways, while the WiFi networks below use a plain ListView.
        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        bindingView.recyclerView.setAdapter(MyAdapter);

        wifiAdapter = new WifiAdapter(getActivity());
        bindingView.listView.setAdapter(wifiAdapter);
        bindingView.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped row index is used directly on wiFiUtil.getWifiList(), so it relies on
                // the rows appearing in that list's order.
                ScanResult scanResult = wiFiUtil.getWifiList().get(i);
                // Tapping the network whose SSID matches the current one while WiFi is enabled
                // opens its details; any other row stores its index under wifi_position and shows
                // Dialog_Tips instead.
                if (wiFiUtil.getSSID().equals(scanResult.SSID) && wiFiUtil.checkState() == WifiManager.WIFI_STATE_ENABLED) {
                    PageJumpUtil.junmp(getActivity(), WifiInfoActivity.class, false);
                } else {
                    SPUtils.putInt("wifi_position", i);
                    Dialog_Tips d = new Dialog_Tips(getActivity());
                    d.show();
                }
            }
        });

    }

    //显示新人红包
    private void ShowDialog() {
        Dialog_NewRedEnvelopes dialog_newRedEnvelopes = new Dialog_NewRedEnvelopes(
                getActivity(), new_award,
                new Dialog_NewRedEnvelopes.MyComeback() {
                    @Override
                    public void Backlistener(View v) {
                        GG_Utils.ShowGG(3, getActivity(), null, 3);
                    }
                });
        dialog_newRedEnvelopes.show();
    }

    private void initDisposable() {
        // Listens on RxBus code 50000 and keeps the subscription through addSubscription; null
        // messages and codes other than 3 are ignored, and code 3 asks the view model to fetch the
        // new-user award.
        addSubscription(RxBus.getDefault().toObservable(50000, RxBusBaseMessage.class).subscribe(new Consumer<RxBusBaseMessage>() {
            @Override
            public void accept(RxBusBaseMessage rxBusBaseMessage) throws Exception {
                if (rxBusBaseMessage != null) {
                    if (rxBusBaseMessage.getCode() == 3) {
                        viewModel.getNewAward();
                    }
                }
            }
        }));

        // The observer is bound to the activity's lifecycle rather than the fragment's.
        viewModel.getNewAwardData().observe(getActivity(), new Observer<NewAwardBean>() {
            @Override
            public void onChanged(NewAwardBean newAwardBean) {
                if (newAwardBean != null) {
                    // A received award hides the envelope icon and shows Dialog_Reward with the
                    // prize type, amount and tips from the bean.
                    bindingView.imgHb.setVisibility(View.GONE);
                    Dialog_Reward dialog_reward = new Dialog_Reward(getActivity(),  newAwardBean.getPrize_type(),  newAwardBean.getPrize_num(),  newAwardBean.getAward_tips());
                    dialog_reward.show();
                }
            }
        });

        viewModel.getWifiTaskData().observe(getActivity(), new Observer<WifiTaskBean>() {
            @Override
            public void onChanged(WifiTaskBean wifiTaskBean) {
                // A null bean or a null tab list leaves the adapter's current data unchanged.
                if (wifiTaskBean != null&&wifiTaskBean.getFeature_tab_list()!=null){
                    MyAdapter.setData(wifiTaskBean.getFeature_tab_list());
                }
            }
        });
    }

    //wifi变换的广播接受者
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Calling initWifi here starts a fresh scan on every state-change broadcast, so the
            // list refreshed below reflects it.
            initWifi();
            // Enabled with a known SSID shows the network name; disabled, or enabled with
            // WifiManager.UNKNOWN_SSID, shows the not-connected text; any other WiFi state, such
            // as enabling, leaves the label as it was.
            if (wiFiUtil.checkState() == WifiManager.WIFI_STATE_ENABLED && !WifiManager.UNKNOWN_SSID.equals(wiFiUtil.getSSID())) {
                bindingView.tvWifi.setText("已连接：" + wiFiUtil.getSSID());
            } else if (wiFiUtil.checkState() == WifiManager.WIFI_STATE_DISABLED || wiFiUtil.checkState() == WifiManager.WIFI_STATE_ENABLED) {
                bindingView.tvWifi.setText("您未连接WIFI");
            }
            wifiAdapter.notifyDataSetChanged();
        }
    };
}
