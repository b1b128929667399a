/*
 * Runs a four-character word-guessing game. A landing panel shows the rules and a sample word.
 * Entering the game swaps the landing panel for a scroll view with a question image and a grid of
 * candidate characters. Grid taps fill four answer slots, and the fourth tap sends the joined word
 * to the server. The reply sets the strength count and colours the slots as right or wrong; one
 * second after a right answer the screen claims a reward or loads the next question. RxBus
 * messages on channel 50000 with code 34 or 35 trigger a strength top-up or a hint request.
 * mCompositeDisposable holds every request and that subscription so onDestroy can cancel them
 * together, while MusicService follows the guess_music preference.
 */
package com.solnevia.wifiplanet.ui.second.child;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.adapter.GuessAdapter;
import com.solnevia.wifiplanet.bean.AwardBean;
import com.solnevia.wifiplanet.bean.guess.GuessGameBean;
import com.solnevia.wifiplanet.bean.guess.GuessInfoBean;
import com.solnevia.wifiplanet.bean.guess.GuessResultBean;
import com.solnevia.wifiplanet.bean.guess.GuessStrengthBean;
import com.solnevia.wifiplanet.dialog.Dialog_Reward;
import com.solnevia.wifiplanet.dialog.Guess_Tips_Dialog;
import com.solnevia.wifiplanet.dialog.RuleDialog;
import com.solnevia.wifiplanet.http.HttpClient;
import com.solnevia.wifiplanet.rxbus.RxBus;
import com.solnevia.wifiplanet.rxbus.RxBusBaseMessage;
import com.solnevia.wifiplanet.ui.MusicService;
import com.solnevia.wifiplanet.utils.AnimationUtils;
import com.solnevia.wifiplanet.utils.GlideUtil;
import com.solnevia.wifiplanet.utils.LogUtils;
import com.solnevia.wifiplanet.utils.SPUtils;
import com.solnevia.wifiplanet.utils.ToastUtil;
import com.solnevia.wifiplanet.utils.UmengUtils;
import com.solnevia.wifiplanet.utils.special.GG_Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GuessActivity extends AppCompatActivity implements View.OnClickListener {
    private View rl_shouye;
    private ScrollView sv_game;
    private TextView tv_title, tv_content, tv_guize;
    private ImageView img_music, img_btn;
    private ImageView img;
    private TextView tv_answer1, tv_answer2, tv_answer3, tv_answer4;
    private ImageView img_video;
    private TextView tv_tili, tv_progress;
    private ProgressBar progressBar;
    private GridView gridview;

    private GuessAdapter guessAdapter;

    /**
     * Remaining strength top-ups. The field starts at 2 and is overwritten by getInfoData and
     * getStrength. AddStrength only calls ShowGG with 34 while this is positive.
     */
    private int can_inc_strength = 2;
    private String rule = "";
    /**
     * Question id set by getInfoData and sent by getResult and getGuessTips. It stays empty until
     * the player has entered the game.
     */
    private String qid = "";
    /**
     * Set only when the server marks an answer right, and sent by getAward to claim that answer's
     * reward.
     */
    private String complete_id = "";
    /**
     * Characters shown in the grid. getInfoData replaces the whole list with the server's and
     * hands the same reference to the adapter, so the grid positions in mAnswer_list index
     * straight into it.
     */
    private List<String> mChr_list = new ArrayList<>();
    /**
     * Grid positions tapped so far, in tap order. It holds at most four, one per answer slot, and
     * is emptied only by ResetTv.
     */
    private List<Integer> mAnswer_list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guess);
        rl_shouye = findViewById(R.id.rl_shouye);
        sv_game = findViewById(R.id.sv_game);

        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_guize = findViewById(R.id.tv_guize);
        img_music = findViewById(R.id.img_music);
        img_btn = findViewById(R.id.img_btn);

        img = findViewById(R.id.img);
        tv_answer1 = findViewById(R.id.tv_answer1);
        tv_answer2 = findViewById(R.id.tv_answer2);
        tv_answer3 = findViewById(R.id.tv_answer3);
        tv_answer4 = findViewById(R.id.tv_answer4);
        img_video = findViewById(R.id.img_video);

        tv_tili = findViewById(R.id.tv_tili);
        tv_progress = findViewById(R.id.tv_progress);
        progressBar = findViewById(R.id.progressBar);
        gridview = findViewById(R.id.gridview);


        img_music.setOnClickListener(this);
        tv_guize.setOnClickListener(this);
        img_btn.setOnClickListener(this);

        findViewById(R.id.img_fanhui).setOnClickListener(this);
        findViewById(R.id.img_shouye).setOnClickListener(this);
        findViewById(R.id.rl_tili).setOnClickListener(this);
        findViewById(R.id.img_jump).setOnClickListener(this);
        findViewById(R.id.img_share).setOnClickListener(this);
        findViewById(R.id.img_tips).setOnClickListener(this);
        findViewById(R.id.ll_daan).setOnClickListener(this);


        // The preference defaults to true, so on first launch the icon shows the playing state and
        // rotates. The service itself is started in onResume.
        if (SPUtils.getBoolean("guess_music", true)) {
            img_music.setImageResource(R.mipmap.guess_k);
            AnimationUtils.Rotating(img_music);
        } else {
            img_music.setImageResource(R.mipmap.guess_g);
            img_music.clearAnimation();
        }
        // Pulses the enter-game button between 0.9 and 1.2 scale over 1000 ms.
        AnimationUtils.animChest(img_btn, 0.9F, 1.2F, 1000);
        AnimationUtils.Swing(img_video);
        guessAdapter = new GuessAdapter(this);
        gridview.setAdapter(guessAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Once four positions are held, further taps do nothing until ResetTv clears the
                // list. For example, taps on 5, 2, 7 and 0 fill the slots with mChr_list entries
                // 5, 2, 7 and 0, then submit their concatenation. After a wrong answer the list
                // stays full, so the player must tap the answer row (ll_daan) to start again.
                if (mAnswer_list.size() < 4) {
                    mAnswer_list.add(position);
                    // Passes the selection to the adapter and redraws the grid so the chosen cells
                    // show as picked.
                    guessAdapter.SetPos(mAnswer_list);
                    guessAdapter.notifyDataSetChanged();
                    // The new size tells which slot was just filled, so only that slot's text is
                    // set.
                    switch (mAnswer_list.size()) {
                        case 1:
                            tv_answer1.setText(mChr_list.get(mAnswer_list.get(0)));
                            break;
                        case 2:
                            tv_answer2.setText(mChr_list.get(mAnswer_list.get(1)));
                            break;
                        case 3:
                            tv_answer3.setText(mChr_list.get(mAnswer_list.get(2)));
                            break;
                        case 4:
                            tv_answer4.setText(mChr_list.get(mAnswer_list.get(3)));
                            // Submits the four characters in tap order. The slots keep their text
                            // until the reply recolours or clears them.
                            getResult(mChr_list.get(mAnswer_list.get(0)) + mChr_list.get(mAnswer_list.get(1)) + mChr_list.get(mAnswer_list.get(2)) + mChr_list.get(mAnswer_list.get(3)));
                            break;
                    }
                }
            }
        });


        //请求接口，获取数据
        getData();

        //订阅RxBus消息
        initDisposable();

        // Passes the container view found here together with the numbers 6 and 40.
        GG_Utils.ShowGG(6, this, findViewById(R.id.express_container), 40);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Closes the screen and leaves the game.
            case R.id.img_fanhui:  //返回
                finish();
                break;

            // Returns to the landing panel inside this same activity.
            case R.id.img_shouye:  //返回首页
                GotoSY();
                break;

            // Calls ShowGG with 35. A hint is only fetched when an RxBus message with code 35
            // arrives on channel 50000.
            case R.id.img_tips:  //提示
                GG_Utils.ShowGG(3, this, null, 35);
                break;

            case R.id.img_share:  //分享
                UmengUtils.GetImgUrl(GuessActivity.this);
                break;

            // Finishes the screen, then posts code 2 on RxBus channel 1 for a subscriber outside
            // this class.
            case R.id.img_jump:
                finish();
                RxBus.getDefault().post(1, new RxBusBaseMessage(2, ""));
                break;

            case R.id.img_music:  //音乐播放关闭
                // Reads the old value first: the icon, the toast and the PlayMusic extra all
                // describe the new state, and then the negated value is stored. Turning music off
                // sends PlayMusic 2 and turning it on sends 0, the same mapping onResume uses.
                boolean isOpen = SPUtils.getBoolean("guess_music", true);
                if (isOpen) {
                    img_music.setImageResource(R.mipmap.guess_g);
                    img_music.clearAnimation();
                    ToastUtil.showToastLong("已关闭音乐");
                } else {
                    img_music.setImageResource(R.mipmap.guess_k);
                    AnimationUtils.Rotating(img_music);
                    ToastUtil.showToastLong("已开启音乐");
                }
                SPUtils.putBoolean("guess_music", !isOpen);
                Intent intent = new Intent(GuessActivity.this, MusicService.class);
                intent.putExtra("music_type", "guess");
                intent.putExtra("PlayMusic", isOpen ? 2 : 0);
                startService(intent);
                break;

            case R.id.tv_guize:  //游戏规则
                showRuleDialog(rule);
                break;

            // Hides the landing panel and shows the game, restyles the rules tab for the game
            // view, then loads the first question. GotoSY reverses the restyling.
            case R.id.img_btn:  //进入游戏
                rl_shouye.setVisibility(View.GONE);
                sv_game.setVisibility(View.VISIBLE);

                tv_guize.setBackgroundResource(R.drawable.shape_bg_color_66b6f7_5dp);
                tv_guize.setTextColor(getResources().getColor(R.color.white));

                //获取题目数据
                getInfoData();
                break;

            case R.id.rl_tili:  //增加体力
                AddStrength();
                break;

            case R.id.ll_daan://点击答案
                ResetTv();
                break;
        }
    }

    /**
     * A positive count calls ShowGG with 34, and the strength is only added when code 34 comes
     * back over RxBus. When the count is exhausted, a toast is shown, and if the displayed
     * strength is "0" or blank the player is sent back to the landing panel. This method runs from
     * the strength tap and from the type-1 tips dialog callback.
     */
    private void AddStrength() {
        if (can_inc_strength > 0) {
            GG_Utils.ShowGG(3, this, null, 34);
        } else {
            ToastUtil.showToast("增加体力的次数已用完！");
            String tiliStr = tv_tili.getText().toString().trim();
            if ("0".equals(tiliStr) || "".equals(tiliStr)) {
                GotoSY();
            }
        }
    }


    /**
     * Holds the bus subscription and every network call made here, so that onDestroy's clear()
     * cancels any reply that has not arrived yet.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Keeps only the most recently posted award runnable, which onDestroy removes from tv_tili,
     * the view it was posted on.
     */
    private Runnable mAwardRunnable; //答对后延时领奖

    /**
     * Listens on channel 50000. Code 34 requests more strength and code 35 requests a hint for the
     * current qid; other codes and null messages are ignored.
     */
    private void initDisposable() {
        mCompositeDisposable.add(RxBus.getDefault()
                .toObservable(50000, RxBusBaseMessage.class)
                .subscribe(new Consumer<RxBusBaseMessage>() {
                    @Override
                    public void accept(RxBusBaseMessage msg) throws Exception {
                        if (msg != null) {
                            if (msg.getCode() == 34) {  //增加体力
                                getStrength();
                            } else if (msg.getCode() == 35) {  //查看提示
                                getGuessTips();
                            }
                        }
                    }
                }));
    }

    /**
     * Shows the landing panel, hides the game and restores the white rules-tab style. Questions
     * and selections are left as they are.
     */
    private void GotoSY() {
        rl_shouye.setVisibility(View.VISIBLE);
        sv_game.setVisibility(View.GONE);

        tv_guize.setBackgroundResource(R.drawable.shape_bg_color_white_5dp);
        tv_guize.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Blanks and unstyles all four slots, then empties the selection so the grid stops marking
     * picked cells. This method runs after each new question, after a failed or refused
     * submission, after the right-answer delay and when the answer row is tapped.
     */
    private void ResetTv() {
        AnswerResult(1);
        mAnswer_list.clear();
        guessAdapter.SetPos(mAnswer_list);
        guessAdapter.notifyDataSetChanged();
    }

    /**
     * Type 1 clears the text and applies the neutral style. Types 2 and 3 keep the text and apply
     * the wrong or right colours. Any other value changes nothing.
     */
    private void SetAnswerTV(TextView tv, int type) {
        if (type == 1) {
            //没做选择
            tv.setText("");
            tv.setBackgroundResource(R.drawable.shape_bg_white_1a5893_5dp_1dp);
            tv.setTextColor(getResources().getColor(R.color.text_color_666666));
        } else if (type == 2) {
            //回答错误
            tv.setBackgroundResource(R.drawable.shape_bg_ffecbb_1a5893_5dp_1dp);
            tv.setTextColor(getResources().getColor(R.color.text_color_ff4d6a));
        } else if (type == 3) {
            //回答正确
            tv.setBackgroundResource(R.drawable.shape_bg_66b6f7_1a5893_5dp_1dp);
            tv.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void AnswerResult(int type) {
        SetAnswerTV(tv_answer1, type);
        SetAnswerTV(tv_answer2, type);
        SetAnswerTV(tv_answer3, type);
        SetAnswerTV(tv_answer4, type);
    }

    //游戏规则对话框
    private void showRuleDialog(String rulestr) {
        // Shows whatever rule text is current: empty before getData succeeds, and later the rule
        // from getInfoData.
        RuleDialog ruleDialog = new RuleDialog(this, rulestr);
        ruleDialog.show();
    }

    //增加体力和提示的对话框
    private void showTipsDialog(int type, int strength, String word) {
        // Type 1 is shown after a refused submission with strength 0, and only its callback
        // retries AddStrength. Type 2 reports the amount just added. Type 3 shows the hint word.
        Guess_Tips_Dialog tipsDialog = new Guess_Tips_Dialog(this, type, strength, word, new Guess_Tips_Dialog.MyCallBack() {
            @Override
            public void onCallBack() {
                if (type == 1) {
                    AddStrength();
                }
            }
        });
        tipsDialog.show();

    }

    /**
     * Resumes music as PlayMusic 0 when the preference is on, or sends 2 when it is off, so the
     * service matches the icon state set in onCreate or onClick.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = new Intent(GuessActivity.this, MusicService.class);
        intent.putExtra("music_type", "guess");
        intent.putExtra("PlayMusic", SPUtils.getBoolean("guess_music", true) ? 0 : 2);
        startService(intent);
    }

    /**
     * Sends PlayMusic 1 without a music_type extra whenever the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Intent intent = new Intent(GuessActivity.this, MusicService.class);
        intent.putExtra("PlayMusic", 1);
        startService(intent);
    }


    /**
     * Stops the music service, cancels pending requests and the bus subscription, and drops any
     * queued award step so it cannot run after the screen is gone. It then posts code 0 on channel
     * 50004 for another subscriber.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopService(new Intent(this, MusicService.class));

        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
        tv_tili.removeCallbacks(mAwardRunnable);
        RxBus.getDefault().post(50004, new RxBusBaseMessage(0, ""));
    }

    //获取规则
    private void getData() {
        // Fills the landing panel with the rules and a sample word. Result 1 means success, and
        // any other result shows the server message. A null reply is ignored and a failure is only
        // logged.
        mCompositeDisposable.add(HttpClient.Builder.getService().getGuessData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean != null) {
                        if (bean.getResult() == 1) {
                            GuessInfoBean info = bean.getData();
                            rule = info.getRule();
                            tv_title.setText("" + info.getTip_word());
                            tv_content.setText("" + info.getTip_mean());
                        } else {
                            ToastUtil.showToastLong(bean.getMessage());
                        }
                    }
                }, throwable -> {
                    LogUtils.e("请求失败");
                }));
    }

    //获取题目信息
    private void getInfoData() {
        // Loads the current question and the player state, replacing rule, qid, the strength text,
        // the progress and the grid characters.
        mCompositeDisposable.add(HttpClient.Builder
                .getService().getInfoData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean != null) {
                        if (bean.getResult() == 1) {
                            GuessGameBean info = bean.getData();
                            rule = info.getRule();
                            qid = info.getQuestion_id();
                            can_inc_strength = info.getCan_inc_strength();
                            tv_tili.setText("" + info.getStrength());
                            tv_progress.setText(info.getQuestion_num() + "/" + info.getTotal_question_num());
                            // Multiplying before dividing keeps integer precision. For example,
                            // question 3 of 10 gives 300 / 10 = 30 percent.
                            progressBar.setProgress(info.getQuestion_num() * 100 / info.getTotal_question_num());
                            GlideUtil.glide(this, img, info.getQuestion_img());
                            mChr_list = info.getChr_list();
                            guessAdapter.setData(mChr_list);
                            // Clears any answer left over from the previous question so the new
                            // grid starts with no picks.
                            ResetTv();
                        } else {
                            ToastUtil.showToastLong(bean.getMessage());
                        }
                    }
                }, throwable -> {
                    LogUtils.e("请求失败");
                    ToastUtil.showToast("获取数据失败，请稍后再试！");
                }));
    }

    //获取答案，校验
    private void getResult(String answer_word) {
        // Result 1 means the server judged the word, and the strength text is refreshed whether
        // the answer was right or wrong. Any other result shows the message, opens the type-1 tips
        // dialog with strength 0 and clears the slots. A network error also clears the slots so
        // the player can try again.
        mCompositeDisposable.add(HttpClient.Builder.getService().getResult(qid, answer_word)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean != null) {
                        if (bean.getResult() == 1) {
                            GuessResultBean mydata = bean.getData();
                            tv_tili.setText("" + mydata.getStrength());
                            if (mydata.getIs_right() == 1) {
                                //回答正确
                                complete_id = mydata.getComplete_id();

                                AnswerResult(3);

                                // Waits 1000 ms so the right-answer colours stay visible. After
                                // that it claims a reward when has_ward is 1, or else loads the
                                // next question directly. The runnable is posted on tv_tili, which
                                // is why onDestroy removes it from that view.
                                tv_tili.postDelayed(mAwardRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mydata.getHas_ward() == 1) { //回答正确，出奖励
                                            getAward();
                                        } else { //回答正确，但没有出奖励
                                            getInfoData();
                                            ToastUtil.showToast("回答正确，再接再厉！");
                                        }
                                        // Runs right after the request is queued, so the slots
                                        // clear before the next question arrives. getInfoData
                                        // clears them again once it succeeds.
                                        ResetTv();
                                    }
                                }, 1000);
                            } else {
                                //回答错误
                                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                                // Vibrates for one second and marks the slots as wrong. The
                                // selections stay, so grid taps remain blocked until the answer
                                // row is tapped.
                                vibrator.vibrate(1000);
                                AnswerResult(2);
                            }
                        } else {
                            ToastUtil.showToastLong(bean.getMessage());
                            showTipsDialog(1, 0, "");
                            ResetTv();
                        }
                    }
                }, throwable -> {
                    LogUtils.e("请求失败");
                    ToastUtil.showToast("提交失败，请稍后再试！");
                    ResetTv();
                }));
    }

    //领取奖励
    private void getAward() {
        // Claims the reward for the stored complete_id, then shows the prize type and amount and
        // loads the next question. A failure is only logged, and no next question is loaded in
        // that case.
        mCompositeDisposable.add(HttpClient.Builder.getService().getAward(complete_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean != null) {
                        if (bean.getResult() == 1) {
                            AwardBean awardBean = bean.getData();
                            Dialog_Reward reward_dialog = new Dialog_Reward(this, awardBean.getPrize_type(), awardBean.getPrize_num(), "");
                            reward_dialog.show();
                            getInfoData();
                        } else {
                            ToastUtil.showToastLong(bean.getMessage());
                        }
                    }
                }, throwable -> {
                    LogUtils.e("请求失败");
                }));
    }

    //增加体力
    private void getStrength() {
        // Runs when code 34 arrives on the bus. It stores the server's remaining top-up count, so
        // later AddStrength checks use fresh data, then updates the strength text and shows the
        // type-2 dialog with the amount gained.
        mCompositeDisposable.add(HttpClient.Builder.getService().getStrength()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean != null) {
                        if (bean.getResult() == 1) {
                            GuessStrengthBean strengthBean = bean.getData();
                            can_inc_strength = strengthBean.getCan_inc_strength();
                            tv_tili.setText("" + strengthBean.getStrength());
                            showTipsDialog(2, strengthBean.getInc_strength(), "");
                        } else {
                            ToastUtil.showToastLong(bean.getMessage());
                        }
                    }
                }, throwable -> {
                    LogUtils.e("请求失败");
                }));
    }

    //获取提示
    private void getGuessTips() {
        // Runs when code 35 arrives on the bus and asks for a hint to the current qid. The
        // returned word is shown in the type-3 dialog.
        mCompositeDisposable.add(HttpClient.Builder.getService().getGuessTips(qid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean != null) {
                        if (bean.getResult() == 1) {
                            showTipsDialog(3, 0, bean.getData().getWord());
                        } else {
                            ToastUtil.showToastLong(bean.getMessage());
                        }
                    }
                }, throwable -> {
                    LogUtils.e("请求失败");
                }));
    }
}
