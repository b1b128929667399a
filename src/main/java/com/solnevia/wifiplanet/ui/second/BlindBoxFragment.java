/*
 * Builds a rewards and tasks screen from one TaskBean that the view model loads. It shows the
 * point and activity totals, six floating active-task bubbles, a seven-column sign-in grid, a
 * horizontal list of point tasks and a fixed vertical list of daily tasks. Every click reaches
 * SetItemClick, which uses the task's status and type to open a page, call GG_Utils or claim an
 * award. Award results come back through LiveData observers that open Dialog_Reward. RxBus
 * messages on channel 50004 reload the data, and messages on 50000 start a sign-in or a video
 * award. The click listeners read the two task lists, which each load replaces.
 */
package com.solnevia.wifiplanet.ui.second;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.adapter.SignAdapter;
import com.solnevia.wifiplanet.adapter.TaskDayAdapter;
import com.solnevia.wifiplanet.adapter.TaskWifiAdapter;
import com.solnevia.wifiplanet.base.BaseFragment;
import com.solnevia.wifiplanet.bean.AwardBean;
import com.solnevia.wifiplanet.bean.TaskBean;
import com.solnevia.wifiplanet.databinding.FragmentBlindboxBinding;
import com.solnevia.wifiplanet.dialog.Dialog_Reward;
import com.solnevia.wifiplanet.rxbus.RxBus;
import com.solnevia.wifiplanet.rxbus.RxBusBaseMessage;
import com.solnevia.wifiplanet.ui.first.child.AccelerateActivity;
import com.solnevia.wifiplanet.ui.first.child.DeepCleanActivity;
import com.solnevia.wifiplanet.ui.first.child.NetworkOptimizeActivity;
import com.solnevia.wifiplanet.ui.first.child.PhoneCoolActivity;
import com.solnevia.wifiplanet.ui.first.child.SafetyInspectionActivity;
import com.solnevia.wifiplanet.ui.first.child.WeChatCleanActivity;
import com.solnevia.wifiplanet.ui.second.child.GuessActivity;
import com.solnevia.wifiplanet.ui.second.child.LuckyDrawActivity;
import com.solnevia.wifiplanet.utils.AnimationUtils;
import com.solnevia.wifiplanet.utils.LogUtils;
import com.solnevia.wifiplanet.utils.PageJumpUtil;
import com.solnevia.wifiplanet.utils.SoundPoolUtils;
import com.solnevia.wifiplanet.utils.ToastUtil;
import com.solnevia.wifiplanet.utils.UmengUtils;
import com.solnevia.wifiplanet.utils.special.GG_Utils;
import com.solnevia.wifiplanet.viewmodel.AdViewModel;
import com.solnevia.wifiplanet.viewmodel.second.BlindBoxModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnRefreshListener so the pull-to-refresh gesture calls onRefresh, which runs the same
 * load as the first display.
 */
public class BlindBoxFragment extends BaseFragment<BlindBoxModel, FragmentBlindboxBinding> implements SwipeRefreshLayout.OnRefreshListener {

    private SignAdapter signAdapter;
    private TaskDayAdapter taskAdapter;
    private TaskWifiAdapter wifiAdapter;
    /**
     * Both lists start empty, so a click before the first load fails the size checks in the
     * listeners and does nothing.
     */
    private List<TaskBean.PointTaskListBean> mBean_wifi = new ArrayList<>();
    private List<TaskBean.DayTaskListBean> mBean_day = new ArrayList<>();
    /**
     * Becomes true inside StartTime; onChanged checks it so later loads do not schedule the bubble
     * animation again once it has begun.
     */
    private boolean is_play = false;

    /**
     * The adapters are created before the observers are registered, because onChanged calls
     * setData on them. getData runs last, after everything that consumes its result is in place.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        showContentView();
        initRefresh();
        initRecyclerView();
        initDisposable();
        getData();
    }

    /**
     * The result is not returned here; it arrives through the getTaskList observer set up in
     * initDisposable.
     */
    private void getData() {
        viewModel.getTaskData();
    }

    @Override
    public void onRefresh() {
        getData();
    }

    private void initRefresh() {
        bindingView.refreshLayout.setDistanceToTriggerSync(300);//设置手指在屏幕下拉多少距离会触发下拉刷新
        bindingView.refreshLayout.setProgressBackgroundColor(R.color.divider_line); //设定下拉圆圈的背景
        bindingView.refreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED); //设置圆圈的颜色
        bindingView.refreshLayout.setSize(SwipeRefreshLayout.LARGE); //设置圆圈的大小
        // Pulling down calls onRefresh on this fragment. The spinner is stopped in the task-list
        // observer, whether or not the loaded bean is null.
        bindingView.refreshLayout.setOnRefreshListener(this);
    }

    private void initRecyclerView() {

        // Seven columns match the check in onChanged, which only passes sign-in data when there
        // are at least seven entries.
        bindingView.recyclerViewSign.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        signAdapter = new SignAdapter();
        bindingView.recyclerViewSign.setAdapter(signAdapter);//设置adapter
        signAdapter.setOnItemClickListener(new SignAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Each sign-in cell click makes the same call, whatever its position.
                GG_Utils.ShowGG(3,getActivity(),null,2);
            }
        });

        bindingView.recyclerViewWifi.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        wifiAdapter = new TaskWifiAdapter();
        bindingView.recyclerViewWifi.setAdapter(wifiAdapter);//设置adapter
        wifiAdapter.setOnItemClickListener(new TaskWifiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The list can be replaced by a newer load after the adapter drew its rows, so the
                // position is checked before it is used.
                if(mBean_wifi.size() > position){
                    SetItemClick(mBean_wifi.get(position).getStatus(),mBean_wifi.get(position).getType(),mBean_wifi.get(position).getTask_id());
                }
            }
        });

        // Vertical scrolling is switched off, so this list never scrolls on its own.
        bindingView.recyclerViewTask.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        });
        taskAdapter = new TaskDayAdapter();
        bindingView.recyclerViewTask.setAdapter(taskAdapter);//设置adapter
        taskAdapter.setOnItemClickListener(new TaskDayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if(mBean_day.size() > position){
                    SetItemClick(mBean_day.get(position).getStatus(),mBean_day.get(position).getType(),mBean_day.get(position).getTask_id());
                }
            }
        });
    }
    //初始化监听器
    private void initDisposable() {

        viewModel.getTaskList().observe(getViewLifecycleOwner(), new Observer<TaskBean>() {
            @Override
            public void onChanged(TaskBean mBean) {
                // Runs first so the refresh spinner stops even when the bean is null.
                bindingView.refreshLayout.setRefreshing(false);
                if (mBean != null) {

                    //我的金币
                    bindingView.tvJinbiNum.setText(mBean.getPoints() + "");
                    //我的活跃度
                    bindingView.tvActiveNum.setText(mBean.getActive() + "");

                    //活跃奖励有6个

                    List<TaskBean.ActiveTaskListBean> mlist = mBean.getActive_task_list();
                    // Fewer than six entries leave all six bubbles as they were, and entries past
                    // the sixth are ignored.
                    if(mlist.size() >= 6){
                        SetFloaTask(bindingView.llTask1,bindingView.rlTaskIntegral1,bindingView.tvTaskIntegral1,bindingView.tvTaskName1,mlist.get(0));
                        SetFloaTask(bindingView.llTask2,bindingView.rlTaskIntegral2,bindingView.tvTaskIntegral2,bindingView.tvTaskName2,mlist.get(1));
                        SetFloaTask(bindingView.llTask3,bindingView.rlTaskIntegral3,bindingView.tvTaskIntegral3,bindingView.tvTaskName3,mlist.get(2));
                        SetFloaTask(bindingView.llTask4,bindingView.rlTaskIntegral4,bindingView.tvTaskIntegral4,bindingView.tvTaskName4,mlist.get(3));
                        SetFloaTask(bindingView.llTask5,bindingView.rlTaskIntegral5,bindingView.tvTaskIntegral5,bindingView.tvTaskName5,mlist.get(4));
                        SetFloaTask(bindingView.llTask6,bindingView.rlTaskIntegral6,bindingView.tvTaskIntegral6,bindingView.tvTaskName6,mlist.get(5));
                    }


                    List<TaskBean.SignListBean> mlist_sign = mBean.getSign_list();
                    if (mlist_sign.size() >= 7) {
                        signAdapter.setData(mlist_sign, mBean.getCan_sign());
                    }

                    // The field is replaced even when the new list is empty. In that case the
                    // adapter keeps its old rows, but clicks on them fail the size check.
                    mBean_wifi = mBean.getPoint_task_list();
                    if(mBean_wifi.size() > 0) {
                        wifiAdapter.setData(mBean_wifi);
                    }
                    mBean_day = mBean.getDay_task_list();

                    if(mBean_day.size() > 0){
                        taskAdapter.setData(mBean_day);
                    }
                    // The one-second delay gives the layout time to show the bubbles before
                    // StartTime animates them.
                    if(!is_play){

                        bindingView.tvJinbiNum.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                StartTime();
                            }
                        },1000);
                    }
                }
            }
        });


        viewModel.getTaskAwardData().observe(getViewLifecycleOwner(), new Observer<AwardBean>() {
            @Override
            public void onChanged(AwardBean awardBean) {
                if (awardBean != null) {
                    new Dialog_Reward(getActivity(), awardBean.getPrize_type(), awardBean.getPrize_num(), "").show();
                    // Setting null fires this observer again; the null check skips that call, so
                    // the dialog does not open twice.
                    viewModel.getTaskAwardData().setValue(null); //已弹出，视图重建时不再弹出
                }
            }
        });

        viewModel.getSignData().observe(getViewLifecycleOwner(), new Observer<AwardBean>() {
            @Override
            public void onChanged(AwardBean awardBean) {
                if (awardBean != null) {
                    new Dialog_Reward(getActivity(), awardBean.getPrize_type(), awardBean.getPrize_num(), "").show();
                    viewModel.getSignData().setValue(null); //已弹出，视图重建时不再弹出
                }
            }
        });

        viewModel.getVideoAwardData().observe(getViewLifecycleOwner(), new Observer<AwardBean>() {
            @Override
            public void onChanged(AwardBean awardBean) {
                if (awardBean != null) {
                    new Dialog_Reward(getActivity(), awardBean.getPrize_type(), awardBean.getPrize_num() , "").show();
                    viewModel.getVideoAwardData().setValue(null); //已弹出，视图重建时不再弹出
                }
            }
        });


        // Code 1 reloads after five seconds and any other code reloads at once. In this class,
        // share success and type 201 post code 1, while getTaskCallBack posts code 0.
        addSubscription(RxBus.getDefault().toObservable(50004, RxBusBaseMessage.class)
                .subscribe(new Consumer<RxBusBaseMessage>() {
                    @Override
                    public void accept(RxBusBaseMessage rxBusBaseMessage) throws Exception {
                        if(rxBusBaseMessage.getCode() == 1){
                            bindingView.rlActivity.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getData();
                                }
                            },5000);
                        }else {
                            getData();
                        }
                    }
                }));

        // Only codes 2 and 38 act: code 2 starts a sign-in request and code 38 asks for the video
        // award. Every other code is ignored.
        addSubscription(RxBus.getDefault().toObservable(50000, RxBusBaseMessage.class)
                .subscribe(new Consumer<RxBusBaseMessage>() {
                    @Override
                    public void accept(RxBusBaseMessage rxBusBaseMessage) throws Exception {
                        if (rxBusBaseMessage != null) {
                            if(rxBusBaseMessage.getCode() == 2){
                                viewModel.GotoSignData();
                            }else if(rxBusBaseMessage.getCode() == 38 ){
                                viewModel.GetVideoAward();
                            }
                        }
                    }
                }));
    }

    //设置浮动任务
    private void SetFloaTask(LinearLayout ll, RelativeLayout rl, TextView tv_num,TextView tv_name,TaskBean.ActiveTaskListBean data){

        // Status 0 shows the bubble with one background and routes its click to SetItemClick.
        // Status 1 hides it. Status 2 shows the other background, and a click animates the bubble
        // and claims the award. Any other status leaves visibility and the listener as they were.
        // The lambdas capture this data object, so a click uses the status from the last bind.
        tv_num.setText("+" + data.getPrize_num());
        tv_name.setText(data.getCondition_name());
        if (data.getStatus() == 0) {
            rl.setBackgroundResource(R.mipmap.fuli_h);
            ll.setVisibility(View.VISIBLE);
            ll.setOnClickListener(v -> SetItemClick(data.getStatus(),data.getType(),data.getTask_id()));
        } else if (data.getStatus() == 1) {
            ll.setVisibility(View.GONE);
        } else if (data.getStatus() == 2) {
            rl.setBackgroundResource(R.mipmap.fuli_l);
            ll.setVisibility(View.VISIBLE);
            ll.setOnClickListener(v -> CompleteFloaTask(rl,tv_name,data.getTask_id()));
        }
    }

    //完成浮动任务（动画+领取奖励）
    private void CompleteFloaTask(RelativeLayout rl,TextView tv_name,String task_id){
        SoundPoolUtils.playPaopaoMusic();
        tv_name.setVisibility(View.GONE);
        AnimationUtils.animToTagOnWindows(getActivity(), rl, bindingView.rlActivity, 0);
        bindingView.rlActivity.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewModel.GetTaskAward(task_id);
            }
        },1000);
    }
    //点击事件处理
    public void SetItemClick(int status, int type, String task_id) {
        // Only status 0 (open the task) and status 2 (claim the award) do anything. A type not
        // listed under status 0 does nothing either.
        if (status == 0) {
            if (type == 5) {
                GG_Utils.ShowGG(3,getActivity(),null,2);
            } else if (type == 8) {
                new AdViewModel().ClickLog(1,1,0);
              PageJumpUtil.junmp(getActivity(),LuckyDrawActivity.class,false);

            } else if (type == 12) {
                PageJumpUtil.junmp(getActivity(),GuessActivity.class,false);
            }  else if (type == 13) {
                // Each click adds another observer on the share callback. On success it posts code
                // 1 on channel 50004, which reloads the tasks five seconds later.
                UmengUtils.GetImgUrl(getActivity());
                viewModel.getShareCallBack().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isSuccess) {
                        if (isSuccess) {
                            RxBus.getDefault().post(50004, new RxBusBaseMessage(1, ""));
                        }
                    }
                });
            } else if (type == 14) {
                // The adapter's isShow flag allows one call until the flag is cleared. While it is
                // set, a toast tells the user the time is not up yet.
                if (!taskAdapter.getIsShow()) {

                    GG_Utils.ShowGG(3,getActivity(),null,38);
                    taskAdapter.setIsShow(true);
                } else {
                    ToastUtil.showToast("时间还没到，请稍后再试！");
                }

            } else if (type == 201) {
                GG_Utils.ShowGG(3,getActivity(),null,39);
                // The reload message is posted right after the call, without waiting for a result.
                // Code 1 delays the reload by five seconds.
                RxBus.getDefault().post(50004, new RxBusBaseMessage(1, ""));
            } else if (type == 202) {
                // Types 202 to 207 each open a page and then watch the view model's callback for
                // that type; see getTaskCallBack.
                PageJumpUtil.junmp(getActivity(), AccelerateActivity.class, false);
                getTaskCallBack(type);
            } else if (type == 203) {
                PageJumpUtil.junmp(getActivity(), SafetyInspectionActivity.class, false);
                getTaskCallBack(type);
            } else if (type == 204) {
                PageJumpUtil.junmp(getActivity(), WeChatCleanActivity.class, false);
                getTaskCallBack(type);
            } else if (type == 205) {
                PageJumpUtil.junmp(getActivity(), PhoneCoolActivity.class, false);
                getTaskCallBack(type);
            } else if (type == 206) {
                PageJumpUtil.junmp(getActivity(), DeepCleanActivity.class, false);
                getTaskCallBack(type);
            } else if (type == 207) {
                PageJumpUtil.junmp(getActivity(), NetworkOptimizeActivity.class, false);
                getTaskCallBack(type);
            }
        } else if (status == 2) {//去领取任务奖励
            // This claim runs at once, with no animation, unlike the status-2 path for the
            // floating bubbles.
            viewModel.GetTaskAward(task_id);
        }
    }

    /**
     * Success posts code 0 on channel 50004, so the task lists reload at once, with no delay.
     */
    private void getTaskCallBack(int task_type) {
        viewModel.getTaskCallBack(task_type).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                if (isSuccess) {
                    RxBus.getDefault().post(50004, new RxBusBaseMessage(0, ""));

                }
            }
        });
    }


    //活跃度浮动动画
    private void StartTime() {
        // Set before anything else, so a load that arrives during the animation does not schedule
        // a second one.
        is_play = true;
        AnimationUtils.animFloat(bindingView.llTask1);
        CountDownTimer mTime = new CountDownTimer(1000, 100) {//（总毫秒数，间隔毫秒数）
            @Override
            public void onTick(long millisUntilFinished) {//每隔100毫秒调用一次
                LogUtils.e("millisUntilFinished = " + millisUntilFinished);
                // Turns the remaining time into tenths of a second. For example, 850 ms left gives
                // 8, which animates the second bubble. Bubbles two to five start at about 8, 6, 4
                // and 2, roughly 200 ms apart, after the first bubble starts at once.
                int times = (int) (millisUntilFinished / 100);
                if(times == 8){
                    AnimationUtils.animFloat(bindingView.llTask2);
                }else if(times == 6){
                    AnimationUtils.animFloat(bindingView.llTask3);
                }else if(times == 4){
                    AnimationUtils.animFloat(bindingView.llTask4);
                }else if(times == 2){
                    AnimationUtils.animFloat(bindingView.llTask5);
                }
            }

            @Override
            public void onFinish() {//计时完毕（即倒计时完后）时调用
                // The sixth bubble starts when the one-second countdown ends.
                AnimationUtils.animFloat(bindingView.llTask6);
            }
        };
        mTime.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the task adapter's timer when the view is destroyed, because the adapter outlives
        // the view it was bound to.
        taskAdapter.cancelTime();
    }

    @Override
    public int setContent() {
        // The layout that FragmentBlindboxBinding is generated from.
        return R.layout.fragment_blindbox;
    }

    @Override
    public void setRefreshView() {

    }

}
