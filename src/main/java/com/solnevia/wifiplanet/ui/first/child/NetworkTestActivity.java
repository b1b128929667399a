/*
 * Measures latency, download and upload speed in one chained run and shows them on a gauge and
 * text fields. startDelay pings on a worker thread and shows the delay. After 1 s it starts the
 * download, whose completion callback shows the speed and, 1 s later, starts the upload. The
 * upload's completion ends the run, shows the button again and picks a tip. A single
 * SpeedTestSocket listener handles both transfers and tells them apart by is_Download. All view
 * changes from worker threads or library callbacks go through runOnUiThread or postDelayed.
 */
package com.solnevia.wifiplanet.ui.first.child;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.base.BaseActivity;
import com.solnevia.wifiplanet.databinding.ActivityNetworkTestBinding;
import com.solnevia.wifiplanet.utils.GetIPAddressUtil;
import com.solnevia.wifiplanet.utils.LogUtils;
import com.solnevia.wifiplanet.utils.WiFiUtil;
import com.solnevia.wifiplanet.viewmodel.first.HomePageModel;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.SpeedTestSocket;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.concurrent.ThreadLocalRandom;

/**
 * 网络测速Activity
 */
public class NetworkTestActivity extends BaseActivity<HomePageModel, ActivityNetworkTestBinding> {

    /**
     * One socket runs both transfers; its listener is added once in initView.
     */
    private SpeedTestSocket speedTestSocket;
    private WiFiUtil wiFiUtil;

    /**
     * Set true on the worker thread just before the download starts and reset in onCompletion once
     * the download result is shown, so the next completion is treated as the upload.
     */
    private boolean is_Download = false;//是否是下载
    /**
     * Written by byteToString as a side effect and read right after each getSpeed call to label
     * the figure.
     */
    private String unit = "mb/s";
    /**
     * Last target passed to SetProgress, used as the start value of the next gauge animation.
     */
    private int pos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_test);

        setNoTop();
        showContentView();
        setStatusBar(1);

        initView();
        // Latency is measured straight away on entry; later runs start from the button via
        // startScanning.
        startDelay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //离开界面时停止测速
        speedTestSocket.clearListeners();
        speedTestSocket.forceStopTask();
    }

    private void initView() {
        bindingView.imgFanhui.setOnClickListener(view -> finish());
        // The button is only visible between runs, so a tap starts a fresh ping, download and
        // upload sequence.
        bindingView.btn.setOnClickListener(view -> {

            startScanning();

        });


        wiFiUtil = WiFiUtil.getInstance(this);
        bindingView.tvWifi.setText(wiFiUtil.getSSID());


        speedTestSocket = new SpeedTestSocket();

        speedTestSocket.addSpeedTestListener(new ISpeedTestListener() {

            @Override
            public void onError(SpeedTestError speedTestError, String errorMessage) {
                // called when a download/upload error occur
                LogUtils.e("检测到您当前没有连接网络");
                // Listener callbacks do not arrive on the UI thread, so view changes are posted to
                // it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bindingView.btn.getVisibility() == View.VISIBLE) return;//测速已结束：上传完成后库仍可能报写入超时
                        bindingView.tvTips.setText("检测到您当前没有连接网络");
                        bindingView.rl.setVisibility(View.GONE);
                        bindingView.btn.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onProgress(float percent, SpeedTestReport report) {

                // called to notify download/upload progress

                BigDecimal bit = report.getTransferRateBit();//按比特计的传输速率
                BigDecimal oct = report.getTransferRateOctet();//按字节计的传输速率

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On each report the gauge jumps to a random value from 60 to 89, not to
                        // the rate; only the text shows the measured speed.
                        SetProgress(ThreadLocalRandom.current().nextInt(60, 90));

                        if (is_Download) {
                            // Both branches show the byte-based rate. getSpeed also sets unit,
                            // which has to happen before unit is read below.
                            bindingView.tvNum.setText(getSpeed(oct));
                        } else {
                            bindingView.tvNum.setText(getSpeed(oct));
                        }

                        bindingView.tvNumUnit.setText(unit);


                    }
                });

            }

            @Override
            public void onCompletion(SpeedTestReport report) {

                BigDecimal bit = report.getTransferRateBit();//按比特计的传输速率
                BigDecimal oct = report.getTransferRateOctet();//按字节计的传输速率

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The download result chains into the upload after a 1 s pause with the
                        // gauge reset to 0. The upload result ends the run and brings back the
                        // button.
                        if (is_Download) {
                            bindingView.tvDownload.setText(getSpeed(oct));
                            bindingView.tvDownloadUnit.setText(unit);

                            is_Download = false;
                            bindingView.tvDownload.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    SetProgress(0);
                                    startUpload();
                                }
                            }, 1000);
                        } else {
                            bindingView.tvUpload.setText(getSpeed(oct));
                            bindingView.tvUploadUnit.setText(unit);

                            bindingView.rl.setVisibility(View.GONE);
                            bindingView.btn.setVisibility(View.VISIBLE);

                            // The tip comes from WiFiUtil's link speed, not from the measured
                            // rates. The bands are at most 1, up to 5, up to 20, and above 20;
                            // e.g. 12 picks the third message.
                            int sp = wiFiUtil.getLinkSpeed();

                            if (sp <= 1) {
                                bindingView.tvTips.setText("网速较差，适合聊天社交");
                            } else if (sp > 1 && sp <= 5) {
                                bindingView.tvTips.setText("网速一般，可以浏览网页和聊天");
                            } else if (sp > 5 && sp <= 20) {
                                bindingView.tvTips.setText("网速很快，玩游戏妥妥的");
                            } else if (sp > 20) {
                                bindingView.tvTips.setText("网速简直快的飞起，看视频爽翻天");
                            }

                        }

                    }
                });

            }
        });

    }

    private void startScanning() {

        // Every readout is reset to "--" with its default unit, so values from the previous run do
        // not linger.
        bindingView.rl.setVisibility(View.VISIBLE);
        bindingView.btn.setVisibility(View.GONE);

        bindingView.tvTips.setText("网络测速中");
        SetProgress(0);

        bindingView.tvNum.setText("--");
        bindingView.tvNumUnit.setText("ms");
        bindingView.tvDelay.setText("--");
        bindingView.tvDelayUnit.setText("ms");
        bindingView.tvDownload.setText("--");
        bindingView.tvDownloadUnit.setText("mb/s");
        bindingView.tvUpload.setText("--");
        bindingView.tvUploadUnit.setText("mb/s");

        startDelay();
    }

    private void startDelay() {
        // The ping blocks for several seconds, so it runs on a plain thread and only the result is
        // handed to the UI thread.
        new Thread() {
            @Override
            public void run() {

                String delay = checkNetdelay();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // delay is the integer part of the average round trip, or "0" if no
                        // summary line was found, and it doubles as the gauge value.
                        SetProgress(Integer.valueOf(delay));
                        bindingView.tvNum.setText(delay);
                        bindingView.tvNumUnit.setText("ms");
                        bindingView.tvDelay.setText(delay);

                        // A 1 s pause leaves the delay reading visible before the download begins.
                        bindingView.tvDelay.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isDestroyed()) return;//已离开界面
                                SetProgress(0);
                                startDownload();
                            }
                        }, 1000);
                    }
                });

            }
        }.start();
    }

    private void startDownload() {

        new Thread() {
            @Override
            public void run() {

                // The flag must be set before the download's completion callback runs, since that
                // callback reads it to pick the download branch.
                is_Download = true;
                // Starts the download from the URL in resources with progress reports every 500
                // ms; results arrive through the listener set up in initView.
                try {
                    // 启动下载任务
                    speedTestSocket.startDownload(getString(R.string.speed_test_download_url), 500);

                } catch (Exception e) {
                }
            }
        }.start();

    }

    private void startUpload() {
        new Thread() {
            @Override
            public void run() {
                // Uploads 1000000 bytes to the resource URL with reports every 500 ms. is_Download
                // is already false, so the completion lands in the upload branch.
                try {
                    // 启动上传任务
                    speedTestSocket.startUpload(getString(R.string.speed_test_upload_url), 1000000, 500);

                } catch (Exception e) {
                }
            }
        }.start();
    }

    //测试网络延迟
    public String checkNetdelay() {
        // Stays "0" when the ping fails or prints no line containing "avg".
        String result = "0";
        String ip = GetIPAddressUtil.getGateWay();
        LogUtils.e("ip = " + ip);
        try {
            Runtime run = Runtime.getRuntime();
            // Sends four pings to the address from GetIPAddressUtil.getGateWay using the system
            // ping binary, then reads its output line by line.
            Process p = run.exec("/system/bin/ping -c 4 " + ip);
            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String str = "";
            while ((str = in.readLine()) != null) {
                // Take a summary line such as "rtt min/avg/max/mdev = 10.123/12.456/15.789/2.100
                // ms". Searching for "/" from index 20 skips the slashes in the label and lands
                // after the minimum, and the next "." ends the average's integer part, giving
                // "12".
                if (str.contains("avg")) {
                    // 取统计行中平均值的整数部分
                    int i = str.indexOf("/", 20);
                    int j = str.indexOf(".", i);
                    result = str.substring(i + 1, j);
                }
            }
            // The stream is closed only after the loop has read to the end of the output, so the
            // last matching line wins.
            in.close();
            p.destroy();
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogUtils.e("延迟:" + result);
        return result;
    }

    //网络速度
    private String getSpeed(BigDecimal rate) {
        // Rounds the rate up to whole bytes per second, e.g. 1023.2 becomes 1024, which
        // byteToString shows as "1.00" kb/s.
        return byteToString(rate.setScale(0, BigDecimal.ROUND_UP).longValue());
    }

    /**
     * Picks the largest 1024-based unit that keeps the value at least 1, formats it to two
     * decimals and stores the unit label in the unit field. For example, 1536 gives "1.50" with
     * "kb/s", and 500 gives "500" with "b/s".
     */
    public String byteToString(long b) {
        String rtn = "";
        DecimalFormat f = new DecimalFormat("0.00");
        if (b / 1024 < 1) {
            rtn = "" + b;
            unit = "b/s";
        } else if (b / (1024 * 1024) < 1) {
            rtn = "" + f.format(b / (float) 1024);
            unit = "kb/s";
        } else if (b / (1024 * 1024 * 1024) < 1) {
            rtn = "" + f.format(b / (float) (1024 * 1024));
            unit = "mb/s";
        } else {
            rtn = "" + f.format(b / (float) (1024 * 1024 * 1024));
            unit = "gb/s";
        }
        return rtn;
    }

    public void SetProgress(int num) {

        // Animates the gauge from the previous target to num over 500 ms.
        ValueAnimator animator = ObjectAnimator.ofInt(new int[]{pos, num});

        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int objectSweep = (int) valueAnimator.getAnimatedValue();

                bindingView.instrumentView.setProgress(objectSweep);
            }
        });
        animator.start();

        // pos moves to the new target at once, so a call made mid-animation starts from this
        // target rather than from the gauge's drawn value.
        pos = num;
    }
}
