/*
 * Shows a cache scan with a spinning image and a ten-second countdown, then a clean result when
 * the button is pressed. The three cache sizes are random numbers drawn on fixed ticks, not read
 * from storage. The tick handler stores them in fields, and the button's click handler later adds
 * them up for the result panel.
 */
package com.solnevia.wifiplanet.ui.first.child;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.base.BaseActivity;
import com.solnevia.wifiplanet.databinding.ActivityWeChatCleanBinding;
import com.solnevia.wifiplanet.utils.AnimationUtils;
import com.solnevia.wifiplanet.viewmodel.first.HomePageModel;

import java.util.concurrent.ThreadLocalRandom;

public class WeChatCleanActivity extends BaseActivity<HomePageModel, ActivityWeChatCleanBinding> {
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_we_chat_clean);
        setNoTop();//无头部
        showContentView();
        setStatusBar(1);//自定义状态栏颜色
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //离开界面时停止倒计时
        timer.cancel();
    }

    private void initView(){
        // The countdown starts here, and the clean button is made visible only from its onFinish.
        StartTime(10);
        AnimationUtils.Rotating(WeChatCleanActivity.this.bindingView.img);
        this.bindingView.imgFanhui.setOnClickListener(view -> finish());
        this.bindingView.btn.setOnClickListener(view -> {
            this.bindingView.btn.setVisibility(View.GONE);
            this.bindingView.rl.setVisibility(View.GONE);
            this.bindingView.llNum.setVisibility(View.GONE);
            this.bindingView.tvv.setVisibility(View.GONE);
            this.bindingView.lll.setVisibility(View.GONE);
            this.bindingView.rlOk.setVisibility(View.VISIBLE);


            // Total of the three random sizes: 120 + 300 + 450 shows "870MB". Any size not yet
            // drawn counts as 0.
            this.bindingView.tvAdd.setText((imageCache+videoCache+fileCache)+"MB");
        });
    }

    /**
     * Each one is set once, on its own tick (7, 4 and 1 seconds left), and read again by the
     * button handler.
     */
    private int imageCache,videoCache,fileCache;
    private void StartTime(int time){
        timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int i = (int) (millisUntilFinished / 1000);

                if (i==7){

                    // nextInt(100, 500) excludes the upper bound, so each size is 100 to 499 and
                    // the total is 300 to 1497.
                    imageCache = ThreadLocalRandom.current().nextInt(100,500);
                    WeChatCleanActivity.this.bindingView.tv1.setText(imageCache+"");
                    // tvNum shows a running total that grows as each size arrives.
                    WeChatCleanActivity.this.bindingView.tvNum.setText(imageCache+"");
                }else if (i==4){

                    videoCache = ThreadLocalRandom.current().nextInt(100,500);
                    WeChatCleanActivity.this.bindingView.tv2.setText(videoCache+"");
                    WeChatCleanActivity.this.bindingView.tvNum.setText((imageCache+videoCache)+"");
                }else if (i==1){

                    fileCache = ThreadLocalRandom.current().nextInt(100,500);
                    WeChatCleanActivity.this.bindingView.tv3.setText(fileCache+"");
                    WeChatCleanActivity.this.bindingView.tvNum.setText((imageCache+videoCache+fileCache)+"");
                    // At the last step the total is also shown in MB, together with the note.
                    WeChatCleanActivity.this.bindingView.lll.setVisibility(View.VISIBLE);
                    WeChatCleanActivity.this.bindingView.tvNum2.setText((imageCache+videoCache+fileCache)+"MB");
                    WeChatCleanActivity.this.bindingView.tvv.setText("清理缓存不会影响聊天记录。");
                }

            }

            @Override
            public void onFinish() {
                // Stops the spinner started in initView and shows the clean button.
                WeChatCleanActivity.this.bindingView.img.clearAnimation();
                WeChatCleanActivity.this.bindingView.btn.setVisibility(View.VISIBLE);
            }
        }.start();

    }
}
