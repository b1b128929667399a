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
        ((ActivitySafetyInspectionBinding)this.bindingView).imgFanhui.setOnClickListener(view -> finish());
        GlideUtil.GlideFun(this,((ActivitySafetyInspectionBinding)this.bindingView).img,R.mipmap.wifi_aqjc_dh);
        WiFiUtil wiFiUtil = WiFiUtil.getInstance(this);
        ((ActivitySafetyInspectionBinding)this.bindingView).tv.setText(wiFiUtil.getSSID());

    }

    private void StartTime(){
        AnimationUtils.Rotating(((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).img1);
        AnimationUtils.Rotating(((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).img11);
        timer = new CountDownTimer(20000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int i = (int) (millisUntilFinished / 1000);


                if (i==16){
                    ((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).img1.clearAnimation();
                    ((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).tv1.setText("安全");
                    ((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).img1.setImageResource(R.mipmap.wifi_aqjc_ok);
                    AnimationUtils.Rotating(((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).img2);
                }else if(i==13){
                    ((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).img2.clearAnimation();
                    ((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).tv2.setText("安全");
                    ((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).img2.setImageResource(R.mipmap.wifi_aqjc_ok);
                    AnimationUtils.Rotating(((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).img3);
                }else if(i==10){
                    ((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).img3.clearAnimation();
                    ((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).tv3.setText("安全");
                    ((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).img3.setImageResource(R.mipmap.wifi_aqjc_ok);
                    AnimationUtils.Rotating(((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).img4);
                }else if(i==7){
                    ((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).img4.clearAnimation();
                    ((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).tv4.setText("安全");
                    ((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).img4.setImageResource(R.mipmap.wifi_aqjc_ok);
                    AnimationUtils.Rotating(((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).img5);
                }else if(i==4){
                    ((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).img5.clearAnimation();
                    ((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).tv5.setText("安全");
                    ((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).img5.setImageResource(R.mipmap.wifi_aqjc_ok);
                    AnimationUtils.Rotating(((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).img6);
                }else if(i==1){
                    ((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).img6.clearAnimation();
                    ((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).tv6.setText("安全");
                    ((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).img6.setImageResource(R.mipmap.wifi_aqjc_ok);
                    ((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).img.setImageResource(R.mipmap.wifi_aqjc_dh2);
                }

                if (i==15){
                    ((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).img11.clearAnimation();
                    ((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).img11.setImageResource(R.mipmap.wifi_aqjc_ok_b);
                    AnimationUtils.Rotating(((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).img22);
                }else if(i==8){
                    ((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).img22.clearAnimation();
                    ((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).img22.setImageResource(R.mipmap.wifi_aqjc_ok_b);
                    AnimationUtils.Rotating(((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).img33);
                }else if(i==3){
                    ((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).img33.clearAnimation();
                    ((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).img33.setImageResource(R.mipmap.wifi_aqjc_ok_b);
                }


            }

            @Override
            public void onFinish() {
                ((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).img.setVisibility(View.GONE);
                ((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).ll.setVisibility(View.GONE);
                ((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).scrollView.setVisibility(View.GONE);
                ((ActivitySafetyInspectionBinding)SafetyInspectionActivity.this.bindingView).rlOk.setVisibility(View.VISIBLE);
            }
        }.start();


    }
}
