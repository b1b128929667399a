/*
 * Runs a daily lucky-draw wheel: on create it starts a day-long light animation, registers two
 * LiveData observers on the view model, then requests the wheel data. The data observer fills the
 * wheel with eight prize names, alternating colours and coin slot positions, and records the rule
 * text and remaining draws. It also starts a chain that loads the eight prize bitmaps one at a
 * time. A button tap spins the wheel, stops it on a timer and then requests the award. The award
 * observer lowers the draw count and shows the reward dialog.
 */
package com.solnevia.wifiplanet.ui.second.child;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.lifecycle.Observer;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.base.BaseActivity;
import com.solnevia.wifiplanet.bean.AwardBean;
import com.solnevia.wifiplanet.bean.LuckyBean;
import com.solnevia.wifiplanet.databinding.ActivityLuckyDrawBinding;
import com.solnevia.wifiplanet.dialog.Dialog_Reward;
import com.solnevia.wifiplanet.dialog.RuleDialog;
import com.solnevia.wifiplanet.utils.CameraUtils;
import com.solnevia.wifiplanet.utils.ToastUtil;
import com.solnevia.wifiplanet.viewmodel.second.BlindBoxModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class LuckyDrawActivity extends BaseActivity<BlindBoxModel, ActivityLuckyDrawBinding> {
    private boolean is_start = false;
    /**
     * Remaining draws taken from the server data and lowered by one on each award; the button
     * refuses to spin when it is zero or below.
     */
    private int can_open = 0;
    private String rule = "";
    /**
     * Wheel slot positions 0 to 7 whose prize name equals the coin literal, collected in the data
     * observer and sampled when spinning.
     */
    private List<Integer> index_list = new ArrayList<>();
    private List<LuckyBean.GoodsListBean> goods_list = new ArrayList<>();
    /**
     * Index into goods_list of the image getBitmap is loading next; it moves forward one step for
     * each bitmap added.
     */
    private int pos = 0;
    private CountDownTimer cdt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_draw);
        setStatusBar(2);
        setTitle("幸运大转盘");
        showContentView();
        initView();
        initDisposable();
        getData();
    }

    private void getData() {
        viewModel.GetLuckyData();
    }

    private void initView() {
        // 24 * 3600 = 86,400 seconds, which StartTime turns into 86,400,000 ms (still within int
        // range), so the lights blink for a full day unless onDestroy cancels them.
        StartTime(24 * 3600);
        bindingView.text.setText(13, 10, Color.WHITE);
        bindingView.text.setTextStillTime(3000);
        bindingView.text.setAnimTime(300);
        bindingView.tvGuize.setOnClickListener(v -> {
            new RuleDialog(LuckyDrawActivity.this, rule).show();
        });
        // A tap spins only when draws remain and no spin is running; otherwise it shows one of the
        // two toasts.
        bindingView.btn.setOnClickListener(v -> {
            if (can_open > 0) {
                if (!bindingView.imgLuckypan.isStart()) {
                    // pick one of the slots holding a coin prize (the first slot when none does)
                    int index = index_list.isEmpty() ? 0 : index_list.get(ThreadLocalRandom.current().nextInt(0, index_list.size()));
                    bindingView.imgLuckypan.luckyStart(index);
                    // Two seconds after starting, the wheel is told to stop, and three seconds
                    // after that the award is requested, about 5 s after the tap; the award
                    // observer, not the chosen index, decides the dialog's contents.
                    bindingView.imgLuckypan.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!bindingView.imgLuckypan.isShouldEnd()) {
                                bindingView.imgLuckypan.luckyEnd();
                                bindingView.imgLuckypan.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        viewModel.GetLuckyAward();
                                    }
                                }, 3000);
                            }
                        }
                    }, 2000);
                } else {
                    ToastUtil.showToast("您正在抽奖！");
                }
            } else {
                ToastUtil.showToast("今日抽奖次数已用完，明日中奖概率更高呦！");
            }
        });

    }

    private void initDisposable() {
        viewModel.getLuckyData().observe(this, new Observer<LuckyBean>() {
            @Override
            public void onChanged(LuckyBean bean) {
                if (bean != null) {
                    rule = bean.getRule();
                    can_open = bean.getCan_open();
                    bindingView.tvNum.setText(can_open + "");
                    List<String> carousel = bean.getCarousel();
                    if (carousel != null && carousel.size() > 0) {
                        bindingView.text.setTextList(carousel);
                        // is_start makes auto-scroll begin only on the first data update that has
                        // carousel text; later updates just replace the list.
                        if (!is_start) {
                            bindingView.text.startAutoScroll();
                            is_start = true;
                        }
                    }

                    goods_list = bean.getGoods_list();

                    // Only the first eight goods become wheel slots; with fewer than eight nothing
                    // is added, index_list stays empty and a spin targets slot 0.
                    if (goods_list.size() >= 8) {
                        // Starts the sequential image chain at pos, which is 0 on the first load.
                        getBitmap(goods_list.get(pos).getPrize_img());
                        for (int i = 0; i < 8; i++) {
                            bindingView.imgLuckypan.mStrs.add(goods_list.get(i).getPrize_name());
                            // Even slots get the first colour and odd slots the second, so
                            // neighbouring slots always differ.
                            if (i % 2 == 0) {
                                bindingView.imgLuckypan.mColors.add(0xFFFFC300);
                            } else {
                                bindingView.imgLuckypan.mColors.add(0xFFF17E01);
                            }
                            if ("金币".equals(goods_list.get(i).getPrize_name())) {
                                index_list.add(i);
                            }
                        }

                    }
                }
            }
        });
        viewModel.getLuckyAwardData().observe(this, new Observer<AwardBean>() {
            @Override
            public void onChanged(AwardBean bean) {
                if (bean != null) {
                    // The count is lowered locally rather than refetched, so the label tracks each
                    // award as it arrives.
                    can_open = can_open - 1;
                    bindingView.tvNum.setText(can_open + "");
                    new Dialog_Reward(LuckyDrawActivity.this, bean.getPrize_type(), bean.getPrize_num(), "").show();
                }
            }
        });
    }

    /**
     * Fetches one bitmap off the main thread, then adds it on the UI thread and recurses for the
     * next index, so the bitmaps arrive in slot order.
     */
    private void getBitmap(String img_url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = CameraUtils.getBitmap(img_url);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bindingView.imgLuckypan.mImgBitmap.add(bitmap);
                        // For example, after the third bitmap the size is 3, pos becomes 3 and the
                        // fourth loads; after the eighth the size is 8 and the wheel is redrawn
                        // once with all images.
                        if (bindingView.imgLuckypan.mImgBitmap.size() < 8) {
                            pos = pos + 1;
                            getBitmap(goods_list.get(pos).getPrize_img());
                        } else if (bindingView.imgLuckypan.mImgBitmap.size() == 8) {
                            bindingView.imgLuckypan.invalidate();
                        }
                    }
                });
            }
        }).start();
    }

    private void StartTime(int time) {
        cdt = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining whole seconds alternate in parity each tick, so the two images
                // swap every second.
                int seconds = (int) (millisUntilFinished / 1000);
                if (seconds % 2 == 0) {
                    bindingView.imgDh.setImageResource(R.mipmap.lucky_l1);
                } else {
                    bindingView.imgDh.setImageResource(R.mipmap.lucky_l2);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        cdt.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cdt is set in initView during onCreate, so it is non-null here.
        cdt.cancel();
    }
}
