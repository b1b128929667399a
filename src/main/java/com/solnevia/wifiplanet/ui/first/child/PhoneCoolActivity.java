/*
 * Runs a simulated phone cooling screen. On creation, a random temperature from 35 to 44 is
 * counted up on tv while the same value turns the img2 dial over 1.5 s. Pressing btn hides the
 * button, sets img2 spinning and starts a 10 s timer. When the timer ends, the spinner stops, the
 * result panel replaces the animation panel and shows a random drop of 1 to 4 degrees. onDestroy
 * cancels the timer.
 */
package com.solnevia.wifiplanet.ui.first.child;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.base.BaseActivity;
import com.solnevia.wifiplanet.databinding.ActivityPhoneCoolBinding;
import com.solnevia.wifiplanet.utils.AnimationUtils;
import com.solnevia.wifiplanet.viewmodel.first.HomePageModel;

import java.util.concurrent.ThreadLocalRandom;

/**
 * 手机降温Activity
 */
public class PhoneCoolActivity extends BaseActivity<HomePageModel, ActivityPhoneCoolBinding> {

    /**
     * Random starting temperature set by SetProgress and shown on both tv and the dial.
     */
    private int temperature = 0;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_cool);

        setNoTop();
        showContentView();
        setStatusBar(1);

        initView();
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
            bindingView.btn.setVisibility(View.GONE);
            // The spinner and the 10 s timer start together, and the button stays hidden, so only
            // one run goes at a time.
            AnimationUtils.Rotating(bindingView.img2);
            StartTime(10);
        });
    }

    private  void StartTime(int time) {

        // time is in seconds. onTick is empty, so all the work is in onFinish.
        timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                bindingView.img2.clearAnimation();
                bindingView.rlDh.setVisibility(View.GONE);
                bindingView.rlOk.setVisibility(View.VISIBLE);

                // The upper bound is exclusive, so the drop shown is 1 to 4.
                int num = ThreadLocalRandom.current().nextInt(1, 5);
                bindingView.tvNum.setText("已降温 "+num+"℃");
            }
        }.start();
    }

    public void SetProgress() {

        // The upper bound is exclusive, so the temperature is 35 to 44.
        temperature = ThreadLocalRandom.current().nextInt(35, 45);
        bindingView.tv.RunAnimation(0, temperature, false);

        ValueAnimator animAm = ObjectAnimator.ofFloat(new float[]{0, temperature});
        animAm.setDuration(1500);
        animAm.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float objectSweep = (float) valueAnimator.getAnimatedValue();

                // Maps the animated value to degrees: 30 reads as 0° and each degree adds 4.5°, so
                // the dial starts at -135° and, for 40, ends at 45°.
                float sweep = (float) ((objectSweep-30) * 4.5);

                bindingView.img2.setRotation(sweep);
            }
        });//监听动画进度
        animAm.start();
    }
}
