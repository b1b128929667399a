/*
 * Scans the local network for devices by reading the kernel ARP table, and shows them after a
 * fixed-length scanning animation. onCreate starts the background read and a ten-second countdown
 * together. The reader thread fills pcn_list while the timer's ticks alternate two animated
 * images. When the countdown ends, onFinish on the main thread hands pcn_list to the adapter and
 * shows the device count, or it shows "--" and a toast if the read set the list to null. pcn_list
 * is the one piece of state both threads touch.
 */
package com.solnevia.wifiplanet.ui.first.child;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.adapter.PreventCNAdapter;
import com.solnevia.wifiplanet.base.BaseActivity;
import com.solnevia.wifiplanet.bean.PreventCNBean;
import com.solnevia.wifiplanet.databinding.ActivityPreventCnBinding;
import com.solnevia.wifiplanet.utils.AnimationUtils;
import com.solnevia.wifiplanet.utils.GlideUtil;
import com.solnevia.wifiplanet.utils.LogUtils;
import com.solnevia.wifiplanet.utils.ToastUtil;
import com.solnevia.wifiplanet.utils.WiFiUtil;
import com.solnevia.wifiplanet.viewmodel.first.HomePageModel;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PreventCNActivity extends BaseActivity<HomePageModel, ActivityPreventCnBinding> {

    /**
     * The scanning thread writes this list and the main thread reads it in onFinish, hence the
     * synchronized wrapper and the volatile reference. The list is read when the countdown ends,
     * not when the thread ends.
     */
    private volatile List<PreventCNBean> pcn_list=Collections.synchronizedList(new ArrayList<>());//读取ARP表失败时为null
    private PreventCNAdapter pcnAdapter;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prevent_cn);
        setNoTop();//无头部
        showContentView();
        setStatusBar(1);//自定义状态栏颜色
        initView();
        // Runs alongside the countdown started next, so the ARP read has the full countdown to
        // finish before onFinish reads pcn_list.
        Scanning();
        // Ten seconds, so the timer ticks once per second before calling onFinish.
        StartTime(10);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //离开界面时停止倒计时
        timer.cancel();
    }

    /**
     * Kept as a field once initView sets it; the rest of the class reads it only inside initView.
     */
    private WiFiUtil wiFiUtil;
    private void initView(){
        this.bindingView.imgFanhui.setOnClickListener(view -> finish());
        GlideUtil.GlideFun(this,this.bindingView.img,R.mipmap.wifi_fcw_dh);

        wiFiUtil = WiFiUtil.getInstance(this);

        this.bindingView.tvUser.setText(wiFiUtil.getBSSID()+"（本机）");
        this.bindingView.tvUserIp.setText(wiFiUtil.intToIp(wiFiUtil.getIPAddress()));


        this.bindingView.rcview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));//创建布局管理
        pcnAdapter = new PreventCNAdapter(this);
        this.bindingView.rcview.setAdapter(pcnAdapter);
    }

    /**
     * 扫描
     */
    private void Scanning(){
        new Thread(){
            @Override
            public void run() {
                pcn_list.clear();
                BufferedReader bufferedReader = null;
                try {
                    // Each row after the header of /proc/net/arp holds IP address, HW type, Flags,
                    // HW address, Mask and Device columns.
                    bufferedReader = new BufferedReader(new FileReader("/proc/net/arp"));
                    String line = null;
                    // Skips the header row.
                    bufferedReader.readLine();
                    while ((line = bufferedReader.readLine()) != null) {
                        String[] split = line.split("[ ]+");
                        if (split.length < 6) continue;
                        String ip = split[0];
                        String mac = split[3];
                        String flag = split[2];
                        LogUtils.e("ip = " + ip + "; mac = " + mac + "; flag = " + flag + ";");

                        // Flags 0x2 marks a completed ARP entry, so incomplete entries such as 0x0
                        // are left out.
                        if ("0x2".equals(flag)){//有效
                            pcn_list.add(new PreventCNBean(ip,mac));
                        }
                    }
                } catch (FileNotFoundException e) {
                    // Setting null is how onFinish tells a failed read apart from a network with
                    // no devices.
                    pcn_list = null;
                } catch (IOException e) {
                    pcn_list = null;
                } finally {
                    // Errors on close are ignored, since the rows are already collected by then.
                    try {
                        if (bufferedReader != null) {
                            bufferedReader.close();
                        }
                    } catch (IOException e1) {
                    }
                }

            }
        }.start();
    }

    private void StartTime(int time){
        // With time 10 this is a 10000 ms countdown with a tick every 1000 ms.
        timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down: 7999 ms gives 7.
                int i = (int) (millisUntilFinished / 1000);

                // Even seconds hide img2 and animate img1, and odd seconds do the reverse, so the
                // two images take turns each second.
                if (i % 2 == 0) {
                    PreventCNActivity.this.bindingView.img2.clearAnimation();
                    PreventCNActivity.this.bindingView.img2.setVisibility(View.GONE);
                    AnimationUtils.animTranslateY(PreventCNActivity.this.bindingView.img1, true);

                }else {
                    PreventCNActivity.this.bindingView.img1.clearAnimation();
                    PreventCNActivity.this.bindingView.img1.setVisibility(View.GONE);
                    AnimationUtils.animTranslateY(PreventCNActivity.this.bindingView.img2, false);
                }
            }

            @Override
            public void onFinish() {
                PreventCNActivity.this.bindingView.img1.clearAnimation();
                PreventCNActivity.this.bindingView.img1.setVisibility(View.GONE);
                PreventCNActivity.this.bindingView.img2.clearAnimation();
                PreventCNActivity.this.bindingView.img2.setVisibility(View.GONE);

                PreventCNActivity.this.bindingView.rlDh.setVisibility(View.GONE);
                PreventCNActivity.this.bindingView.tv.setVisibility(View.GONE);

                PreventCNActivity.this.bindingView.llOk.setVisibility(View.VISIBLE);

                // Null only when reading the ARP table threw. An empty list still shows a count of
                // 0.
                if(pcn_list!=null){
                    pcnAdapter.setData(pcn_list);

                    PreventCNActivity.this.bindingView.tvNum.setText(pcn_list.size()+"");
                } else {
                    //读取ARP表失败
                    PreventCNActivity.this.bindingView.tvNum.setText("--");
                    ToastUtil.showToast("扫描失败，无法读取局域网设备");
                }
            }
        }.start();

    }

}
