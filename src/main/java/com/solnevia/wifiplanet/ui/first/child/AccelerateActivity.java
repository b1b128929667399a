/*
 * Shows a 15-second acceleration animation: three indicators spin in turn, each replaced by a
 * check image at a fixed number of seconds left, and when the countdown ends the animation area is
 * hidden and a result panel shows a random percentage. Separate helpers read available memory and
 * close other foreground packages; scanMemory stores the starting value in beforeMem and MyJiaSu
 * logs the memory change against it, so scanMemory has to run first for that difference to compare
 * two readings.
 */
package com.solnevia.wifiplanet.ui.first.child;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.base.BaseActivity;
import com.solnevia.wifiplanet.databinding.ActivityAccelerateBinding;
import com.solnevia.wifiplanet.utils.AnimationUtils;
import com.solnevia.wifiplanet.utils.AppSpeedUtil;
import com.solnevia.wifiplanet.utils.GlideUtil;
import com.solnevia.wifiplanet.utils.LogUtils;
import com.solnevia.wifiplanet.utils.WiFiUtil;
import com.solnevia.wifiplanet.viewmodel.first.HomePageModel;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

//加速界面
public class AccelerateActivity extends BaseActivity<HomePageModel, ActivityAccelerateBinding> {
    /**
     * Available memory in MB recorded by scanMemory; while it stays 0 the difference logged by
     * MyJiaSu equals the whole available memory.
     */
    private long beforeMem = 0;
    private PackageManager pm;//包管理对象
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accelerate);
        setNoTop();
        showContentView();
        setStatusBar(1);//白底黑字
        initView();
        StartTime(15);
    }

    private void initView() {
        bindingView.imgFanhui.setOnClickListener(view -> {
            finish();
        });

        WiFiUtil wiFiUtil = WiFiUtil.getInstance(this);
        bindingView.tvWifi.setText(wiFiUtil.getSSID());

        GlideUtil.GlideFun(this,bindingView.img,R.mipmap.wifi_yjjs_bg2);
    }

    private void StartTime(int times) {
        AnimationUtils.Rotating(bindingView.img1);//开启动画
        // Counts down times seconds with one tick per second, so 15 gives ticks starting from
        // about 15000 ms left.
        new CountDownTimer(times * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // Remaining milliseconds are truncated to whole seconds, e.g. 12400 becomes 12,
                // which is when the first indicator finishes and the second starts; 7 and 2
                // advance the later stages.
                int second = (int) (l / 1000);
                if (second == 12) {
                    bindingView.img1.clearAnimation();
                    bindingView.img1.setImageResource(R.mipmap.wifi_yjjs_dui);

                    AnimationUtils.Rotating(bindingView.img2);//开启动画
                } else if (second == 7) {
                    bindingView.img2.clearAnimation();
                    bindingView.img2.setImageResource(R.mipmap.wifi_yjjs_dui);

                    AnimationUtils.Rotating(bindingView.img3);//开启动画
                } else if (second == 2) {
                    bindingView.img3.clearAnimation();
                    bindingView.img3.setImageResource(R.mipmap.wifi_yjjs_dui);

                    bindingView.img.setImageResource(R.mipmap.wifi_yjjs_bg);
                    bindingView.tv.setText("加速完成");
                }

            }

            @Override
            public void onFinish() {
                bindingView.img.setVisibility(View.GONE);
                bindingView.tvWifi.setVisibility(View.GONE);
                bindingView.rlDh.setVisibility(View.GONE);

                bindingView.llOk.setVisibility(View.VISIBLE);
                // nextInt(5, 35) excludes the upper bound, so the displayed value runs from 5% to
                // 34%.
                int bf = ThreadLocalRandom.current().nextInt(5, 35);
                bindingView.tvNum.setText(bf+"%");
            }
        }.start();
    }

    //加速
    private void MyJiaSu() {
        pm = getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        LogUtils.e("packInfos.size() = " + packageInfos.size());
        int result = 0;
        for (PackageInfo info : packageInfos) {
            try {
                LogUtils.e("包名：" +  info.packageName);
                // Only packages AppSpeedUtil reports in the foreground, other than this app's own
                // package, are closed and counted; an exception for one package is printed and the
                // loop moves on.
                if (AppSpeedUtil.isAppOnForeground(this, info.packageName)) {
                    if (!"com.solnevia.wifiplanet".equals(info.packageName)) {
                        AppSpeedUtil.closeDeviceApp(this, info.packageName);
                        result++;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long afterMem = getAvailMemory(getApplicationContext());
        LogUtils.e("----------- after memory info : " + afterMem);
        LogUtils.e("clear " + result + " process, " + (afterMem - beforeMem) + "M");
    }

    /**
     * 获取可用内存
     */
    private long getAvailMemory(Context context)
    {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);   // 获得系统可用内存，保存在MemoryInfo对象上

        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(outInfo);

        LogUtils.e("可用内存---->>>" + outInfo.availMem / 0x100000L);
        // availMem is in bytes; dividing by 0x100000 (1,048,576) gives whole megabytes, e.g.
        // 3,221,225,472 bytes becomes 3072.
        return outInfo.availMem / 0x100000L;
    }

    private void scanMemory()
    {
        // 扫描所有正在运行的进程和服务
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getRunningAppProcesses();
        activityManager.getRunningServices(100);
        beforeMem = getAvailMemory(getApplicationContext());
        LogUtils.e("-----------before memory info : " + beforeMem);
    }
}
