/*
 * Lists point tasks, each showing an icon, the prize amount prefixed with "+", the task name and a
 * status button whose colour and label follow the task status. setData swaps the list and rebinds
 * all rows. onCreateViewHolder captures the Context that inflation and GlideUtil need. A tap
 * reports the bound position to a listener registered before binding.
 */
package com.solnevia.wifiplanet.adapter;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;

public class TaskWifiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<TaskBean.PointTaskListBean> mData = new ArrayList<>();
    private OnItemClickListener mListener;

    public TaskWifiAdapter() {

    }

    /**
     * Keeps the reference passed in; getItemCount treats null as an empty list.
     */
    public void setData(List<TaskBean.PointTaskListBean> date) {
        this.mData = date;
        notifyDataSetChanged();
    }

    /**
     * 设置回调监听
     *
     * @param li
     */
    public void setOnItemClickListener(OnItemClickListener li) {
        // Set this before binding, since rows bound while no listener exists get no click handler
        // until they are rebound.
        mListener = li;
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    private View getLayout(int layoutId) {
        // A null parent means the root's layout params are ignored; mContext must already be set,
        // which onCreateViewHolder does first.
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured here because getLayout and GlideUtil need a Context and no other method
        // supplies one.
        mContext = parent.getContext();
        return new TaskWifiAdapter.ViewHold(getLayout(R.layout.task_wifi_item));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //添加点击事件
        int layoutPosition = position;

        if (mListener != null) {
            holder.itemView.setOnClickListener(v -> mListener.onItemClick(layoutPosition));
        }

        TaskWifiAdapter.ViewHold hold = (TaskWifiAdapter.ViewHold) holder;
        GlideUtil.glide(mContext, hold.img, mData.get(position).getIcon());
        // Example: a prize_num of 20 reads "+20".
        hold.tv_num.setText("+" + mData.get(position).getPrize_num());
        hold.tv_name.setText("" + mData.get(position).getCondition_name());

        int status = mData.get(position).getStatus();
        // Status 0, 1 and 2 each get their own background colour and the labels "去完成", "已领取" and
        // "领奖励".
        if (status == 0) {
            hold.btn.setBackgroundResource(R.drawable.shape_bg_color_2fd5c4_5dp);
            hold.btn.setText("去完成");
        } else if (status == 1) {
            hold.btn.setBackgroundResource(R.drawable.shape_bg_color_d0d0d0_5dp);
            hold.btn.setText("已领取");
        } else if (status == 2) {
            hold.btn.setBackgroundResource(R.drawable.shape_bg_color_0ebbf5_5dp);
            hold.btn.setText("领奖励");
        }

    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public class ViewHold extends RecyclerView.ViewHolder {

        public TextView tv_num, tv_name, btn;
        public ImageView img;

        public ViewHold(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_name = itemView.findViewById(R.id.tv_name);
            btn = itemView.findViewById(R.id.btn);

        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position);
    }
}
