/*
 * Runs a simulated network optimization screen. On creation, a random score from 60 to 94 is
 * counted up on tvNum and filled into progressBar over 1.5 s. Pressing btn hides the button,
 * reveals the step list and starts a 20 s countdown that moves a spinner through six rows, ending
 * each row with a check image. When the countdown ends, the result panel shows a gain of 100 minus
 * the stored score. The timer is cancelled in onDestroy so its callbacks stop touching views.
 */
package com.solnevia.wifiplanet.ui.first.child;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.base.BaseActivity;
import com.solnevia.wifiplanet.databinding.ActivityNetworkOptimizeBinding;
import com.solnevia.wifiplanet.utils.AnimationUtils;
import com.solnevia.wifiplanet.viewmodel.first.HomePageModel;

import java.util.concurrent.ThreadLocalRandom;

/**
 * 网络优化Activity
 */
public class NetworkOptimizeActivity extends BaseActivity<HomePageModel, ActivityNetworkOptimizeBinding> {

    /**
     * Score picked by SetProgress and read again in onFinish, so the shown gain is 100 minus this
     * value; e.g. 72 gives "+28".
     */
    private int progress = 0;
    /**
     * Held so onDestroy can cancel it; it stays null until the button starts the countdown.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_optimize);

        setNoTop();
        showContentView();
        setStatusBar(1);

        initView();
        // Runs once on creation, before any countdown, so progress is already set when onFinish
        // reads it.
        SetProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //离开界面时停止倒计时
        if (timer != null) timer.cancel();
    }

    private void initView() {
        bindingView.imgFanhui.setOnClickListener(view -> finish());
        bindingView.btn.setOnClickListener(view -> {
            // Hiding the button means it can no longer be tapped, so a second timer cannot be
            // started over the first one.
            bindingView.btn.setVisibility(View.GONE);

            bindingView.scrollView.setVisibility(View.VISIBLE);

            StartTime();

        });
    }

    private  void StartTime() {

        // The first row's spinner starts here; each later row's spinner is started by onTick.
        AnimationUtils.Rotating(bindingView.img1);

        // Runs 20 s with a tick about every 1000 ms. Ticks at 16, 13, 10, 7, 4 and 1 whole seconds
        // remaining each finish one row, so the rows advance every 3 s.
        timer = new CountDownTimer(20000, 1000) {
            @Override
            public void onTick(long l) {

                // Integer division truncates the remaining time, e.g. 16400 ms gives 16, so each
                // step keys off whole seconds left.
                int s = (int)(l / 1000);
                if (s == 16) {

                    // Each step stops the current row's spinner, swaps in the check image, shows
                    // the next row and starts that row's spinner. The s == 1 branch finishes the
                    // last row without opening another.
                    bindingView.img1.clearAnimation();
                    bindingView.img1.setImageResource(R.mipmap.wifi_wlyh_dui);
                    bindingView.ll2.setVisibility(View.VISIBLE);

                    AnimationUtils.Rotating(bindingView.img2);
                }
                else if(s == 13) {

                    bindingView.img2.clearAnimation();
                    bindingView.img2.setImageResource(R.mipmap.wifi_wlyh_dui);
                    bindingView.ll3.setVisibility(View.VISIBLE);

                    AnimationUtils.Rotating(bindingView.img3);
                }
                else if(s == 10) {

                    bindingView.img3.clearAnimation();
                    bindingView.img3.setImageResource(R.mipmap.wifi_wlyh_dui);
                    bindingView.ll4.setVisibility(View.VISIBLE);

                    AnimationUtils.Rotating(bindingView.img4);
                }
                else if(s == 7) {

                    bindingView.img4.clearAnimation();
                    bindingView.img4.setImageResource(R.mipmap.wifi_wlyh_dui);
                    bindingView.ll5.setVisibility(View.VISIBLE);

                    AnimationUtils.Rotating(bindingView.img5);
                }
                else if(s == 4) {

                    bindingView.img5.clearAnimation();
                    bindingView.img5.setImageResource(R.mipmap.wifi_wlyh_dui);
                    bindingView.ll6.setVisibility(View.VISIBLE);

                    AnimationUtils.Rotating(bindingView.img6);
                }
                else if(s == 1) {

                    bindingView.img6.clearAnimation();
                    bindingView.img6.setImageResource(R.mipmap.wifi_wlyh_dui);
                }
            }

            @Override
            public void onFinish() {
                bindingView.rl.setVisibility(View.GONE);
                bindingView.scrollView.setVisibility(View.GONE);
                bindingView.rlOk.setVisibility(View.VISIBLE);

                // With progress between 60 and 94, the shown gain is between +6 and +40.
                bindingView.tvAdd.setText("+"+(100 - progress));
            }
        }.start();
    }

    public void SetProgress() {

        // The upper bound is exclusive, so the score is 60 to 94.
        progress = ThreadLocalRandom.current().nextInt(60, 95);
        bindingView.tvNum.RunAnimation(0, progress, false);

        // This float animator only drives progressBar, cutting each frame's value down to an int;
        // tvNum gets its own count-up from RunAnimation.
        ValueAnimator animAm = ObjectAnimator.ofFloat(new float[]{0, progress});
        animAm.setDuration(1500);
        animAm.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float objectSweep = (float) valueAnimator.getAnimatedValue();
                bindingView.progressBar.setProgress((int) objectSweep);
            }
        });//监听动画进度
        animAm.start();
    }
}
