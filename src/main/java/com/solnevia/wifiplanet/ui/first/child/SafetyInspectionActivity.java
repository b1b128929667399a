/*
 * Plays a timed, scripted inspection screen for the connected Wi-Fi network, whose SSID is taken
 * from WiFiUtil at creation. Every row's outcome is fixed in code rather than measured. A
 * 20-second countdown ticking each second moves two separate chains of spinning icons: six left
 * rows (img1 to img6) and three right rows (img11 to img33). Each step stops one spinner, shows
 * its done icon and starts the next one. onFinish then hides the progress views and shows the
 * result panel.
 */
package com.solnevia.wifiplanet.ui.first.child;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.base.BaseActivity;
import com.solnevia.wifiplanet.databinding.ActivitySafetyInspectionBinding;
import com.solnevia.wifiplanet.utils.AnimationUtils;
import com.solnevia.wifiplanet.utils.GlideUtil;
import com.solnevia.wifiplanet.utils.WiFiUtil;
import com.solnevia.wifiplanet.viewmodel.first.HomePageModel;

public class SafetyInspectionActivity extends BaseActivity<HomePageModel, ActivitySafetyInspectionBinding> {
    /**
     * Kept so onDestroy can cancel the ticks, which would otherwise keep changing views after the
     * screen closes.
     */
    private CountDownTimer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety_inspection);
        setNoTop();//无头部
        showContentView();
        setStatusBar(1);//自定义状态栏颜色
        initView();
        StartTime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //离开界面时停止倒计时
        timer.cancel();
    }

    private void initView(){
        this.bindingView.imgFanhui.setOnClickListener(view -> finish());
        GlideUtil.GlideFun(this,this.bindingView.img,R.mipmap.wifi_aqjc_dh);
        WiFiUtil wiFiUtil = WiFiUtil.getInstance(this);
        this.bindingView.tv.setText(wiFiUtil.getSSID());

    }

    private void StartTime(){
        // The first row of each chain spins right away. Later rows start only when the row before
        // them finishes.
        AnimationUtils.Rotating(SafetyInspectionActivity.this.bindingView.img1);
        AnimationUtils.Rotating(SafetyInspectionActivity.this.bindingView.img11);
        // 20000 ms with 1000 ms ticks, so i counts down through the seconds before onFinish runs.
        timer = new CountDownTimer(20000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each step below fires only on the tick whose whole-second value matches exactly.
                // The left chain therefore advances every 3 seconds, at 16, 13, 10, 7, 4 and 1.
                int i = (int) (millisUntilFinished / 1000);


                // Left chain step: stop this row's spinner, set its label and done icon, and start
                // the next row.
                if (i==16){
                    SafetyInspectionActivity.this.bindingView.img1.clearAnimation();
                    SafetyInspectionActivity.this.bindingView.tv1.setText("安全");
                    SafetyInspectionActivity.this.bindingView.img1.setImageResource(R.mipmap.wifi_aqjc_ok);
                    AnimationUtils.Rotating(SafetyInspectionActivity.this.bindingView.img2);
                }else if(i==13){
                    SafetyInspectionActivity.this.bindingView.img2.clearAnimation();
                    SafetyInspectionActivity.this.bindingView.tv2.setText("安全");
                    SafetyInspectionActivity.this.bindingView.img2.setImageResource(R.mipmap.wifi_aqjc_ok);
                    AnimationUtils.Rotating(SafetyInspectionActivity.this.bindingView.img3);
                }else if(i==10){
                    SafetyInspectionActivity.this.bindingView.img3.clearAnimation();
                    SafetyInspectionActivity.this.bindingView.tv3.setText("安全");
                    SafetyInspectionActivity.this.bindingView.img3.setImageResource(R.mipmap.wifi_aqjc_ok);
                    AnimationUtils.Rotating(SafetyInspectionActivity.this.bindingView.img4);
                }else if(i==7){
                    SafetyInspectionActivity.this.bindingView.img4.clearAnimation();
                    SafetyInspectionActivity.this.bindingView.tv4.setText("安全");
                    SafetyInspectionActivity.this.bindingView.img4.setImageResource(R.mipmap.wifi_aqjc_ok);
                    AnimationUtils.Rotating(SafetyInspectionActivity.this.bindingView.img5);
                }else if(i==4){
                    SafetyInspectionActivity.this.bindingView.img5.clearAnimation();
                    SafetyInspectionActivity.this.bindingView.tv5.setText("安全");
                    SafetyInspectionActivity.this.bindingView.img5.setImageResource(R.mipmap.wifi_aqjc_ok);
                    AnimationUtils.Rotating(SafetyInspectionActivity.this.bindingView.img6);
                }else if(i==1){
                    SafetyInspectionActivity.this.bindingView.img6.clearAnimation();
                    SafetyInspectionActivity.this.bindingView.tv6.setText("安全");
                    SafetyInspectionActivity.this.bindingView.img6.setImageResource(R.mipmap.wifi_aqjc_ok);
                    // The last left row also swaps the main image to its finished picture.
                    SafetyInspectionActivity.this.bindingView.img.setImageResource(R.mipmap.wifi_aqjc_dh2);
                }

                // The right chain runs on its own schedule (15, 8, 3) and is tested separately, so
                // both chains can advance on the same tick. Its rows get the ok_b icon and no
                // label.
                if (i==15){
                    SafetyInspectionActivity.this.bindingView.img11.clearAnimation();
                    SafetyInspectionActivity.this.bindingView.img11.setImageResource(R.mipmap.wifi_aqjc_ok_b);
                    AnimationUtils.Rotating(SafetyInspectionActivity.this.bindingView.img22);
                }else if(i==8){
                    SafetyInspectionActivity.this.bindingView.img22.clearAnimation();
                    SafetyInspectionActivity.this.bindingView.img22.setImageResource(R.mipmap.wifi_aqjc_ok_b);
                    AnimationUtils.Rotating(SafetyInspectionActivity.this.bindingView.img33);
                }else if(i==3){
                    SafetyInspectionActivity.this.bindingView.img33.clearAnimation();
                    // The last right row starts no further spinner.
                    SafetyInspectionActivity.this.bindingView.img33.setImageResource(R.mipmap.wifi_aqjc_ok_b);
                }


            }

            @Override
            public void onFinish() {
                // Hides the animation, list and scroll area, and shows the finished panel.
                SafetyInspectionActivity.this.bindingView.img.setVisibility(View.GONE);
                SafetyInspectionActivity.this.bindingView.ll.setVisibility(View.GONE);
                SafetyInspectionActivity.this.bindingView.scrollView.setVisibility(View.GONE);
                SafetyInspectionActivity.this.bindingView.rlOk.setVisibility(View.VISIBLE);
            }
        }.start();


    }
}
