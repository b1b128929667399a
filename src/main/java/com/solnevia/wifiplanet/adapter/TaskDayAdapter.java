/*
 * Lists daily tasks with an icon, title, subhead, optional progress and a status button, and runs
 * one shared three-minute countdown for a task of type 14 while is_show is true. Binding such a
 * row points tv_timer at that row's time view and starts the CountDownTimer if none is running.
 * The timer then writes into whichever view tv_timer refers to at each tick. The hosting page
 * switches the countdown with setIsShow, reads it with getIsShow and must call cancelTime when it
 * goes away. Taps report the bound position to the listener.
 */
package com.solnevia.wifiplanet.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.bean.TaskBean;
import com.solnevia.wifiplanet.utils.GlideUtil;
import com.solnevia.wifiplanet.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<TaskBean.DayTaskListBean> mData = new ArrayList<>();
    private OnItemClickListener mListener;
    /**
     * True while the countdown runs; it keeps rebinds of the type-14 row from starting a second
     * timer.
     */
    private boolean is_play = false;
    /**
     * Whether the type-14 row shows its countdown; the timer clears it when it finishes.
     */
    private boolean is_show = false;
    private CountDownTimer timer;
    private TextView tv_timer; //倒计时显示在当前绑定的视图上

    public TaskDayAdapter() {

    }

    /**
     * Keeps the reference passed in; getItemCount treats null as zero rows.
     */
    public void setData(List<TaskBean.DayTaskListBean> date) {
        this.mData = date;
        notifyDataSetChanged();
    }

    public boolean getIsShow(){
        return is_show;
    }
    /**
     * Rebinds every row so the type-14 row shows or hides its time view. Setting true after the
     * timer has finished starts a fresh countdown on the next bind, because is_play is false
     * again.
     */
    public void setIsShow(boolean isShow){
        is_show = isShow;
        notifyDataSetChanged();
    }
    /**
     * 设置回调监听
     *
     * @param li
     */
    public void setOnItemClickListener(OnItemClickListener li) {
        mListener = li;
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    private View getLayout(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured for getLayout and image loading, which have no other source of a Context.
        mContext = parent.getContext();
        return new TaskDayAdapter.ViewHold(getLayout(R.layout.task_day_item));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //添加点击事件
        int layoutPosition = position;

        if (mListener != null) {
            holder.itemView.setOnClickListener(v -> mListener.onItemClick(layoutPosition));
        }

        TaskDayAdapter.ViewHold hold = (TaskDayAdapter.ViewHold) holder;
        GlideUtil.glide(mContext, hold.img, mData.get(position).getIcon());
        hold.tv_name.setText("" + mData.get(position).getCondition_name());
        hold.tv_content.setText("" + mData.get(position).getSubhead());

        // Progress text appears only when a total exists: complete 2 and total 5 show "2/5", while
        // a total of 0 hides the view.
        if (mData.get(position).getTotal_num() > 0) {
            hold.tv_num.setVisibility(View.VISIBLE);
            hold.tv_num.setText(mData.get(position).getComplete_num() + "/" + mData.get(position).getTotal_num());
        } else {
            hold.tv_num.setVisibility(View.GONE);
        }

        if(mData.get(position).getType()==14 && is_show){
            //启动倒计时
            tv_timer = hold.tv_time;
            if(!is_play){
                StartTime();
            }
            hold.tv_time.setVisibility(View.VISIBLE);
        }else {
            hold.tv_time.setVisibility(View.GONE);
        }

        // Status 0, 1 and 2 each select their own button background and the labels "去完成", "已完成"
        // and "领奖励".
        int status = mData.get(position).getStatus();
        if (status == 0) {
            hold.btn.setBackgroundResource(R.drawable.shape_bg_color_2fd5c4_25dp);
            hold.btn.setText("去完成");
        } else if (status == 1) {
            hold.btn.setBackgroundResource(R.drawable.shape_bg_color_d0d0d0_25dp);
            hold.btn.setText("已完成");
        } else if (status == 2) {
            hold.btn.setBackgroundResource(R.drawable.shape_bg_color_0ebbf5_25dp);
            hold.btn.setText("领奖励");
        }

    }

    private void StartTime() {
        is_play = true;
        // Runs for 180000 ms with a tick every 1000 ms; a tick at 179500 ms remaining shows 179
        // seconds after integer division.
        timer = new CountDownTimer(180000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000);
                tv_timer.setText(TimeUtils.formatTime2(seconds));
            }

            @Override
            public void onFinish() {
                // Resetting both flags lets a later setIsShow(true) start a new countdown, and
                // makes the next rebind hide the time view.
                is_play = false;
                is_show = false;
                tv_timer.setText("（0:00）");
            }
        };
        timer.start();
    }

    //页面销毁时停止倒计时
    public void cancelTime() {
        // Null when no countdown was ever started, so the page can call this whether or not the
        // timer ran.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public class ViewHold extends RecyclerView.ViewHolder {

        public TextView tv_num, tv_name, btn,tv_time,tv_content;
        public ImageView img;

        public ViewHold(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            tv_num = itemView.findViewById(R.id.tv_num);

            tv_time = itemView.findViewById(R.id.tv_time);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_content = itemView.findViewById(R.id.tv_content);
            btn = itemView.findViewById(R.id.btn);

        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position);
    }
}
