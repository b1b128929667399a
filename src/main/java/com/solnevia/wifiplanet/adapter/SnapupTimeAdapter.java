/*
 * Shows a row of snap-up time slots, each with its time and a label chosen from is_open, and
 * highlights the slot whose index equals pos. The Context comes from the constructor and serves
 * both inflation and colour lookups. setData and setPos each trigger a full rebind, so changing
 * the selection repaints every slot. Taps report the bound position to the registered listener.
 */
package com.solnevia.wifiplanet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.bean.SnapUpInfoBean;

import java.util.ArrayList;
import java.util.List;

public class SnapupTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<SnapUpInfoBean.ListBean> mData = new ArrayList<>();
    private OnItemClickListener mListener;
    /**
     * Index of the highlighted slot; it starts at 0, so the first slot is highlighted until setPos
     * is called.
     */
    private int pos = 0;

    public SnapupTimeAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The list must not be null, because getItemCount reads its size without a check.
     */
    public void setData(List<SnapUpInfoBean.ListBean> date) {
        this.mData = date;
        notifyDataSetChanged();
    }

    /**
     * 设置回调监听
     *
     * @param li
     */
    public void setOnItemClickListener(OnItemClickListener li) {
        // Register before the list is bound: the click handler is attached only during binding,
        // and only when a listener already exists.
        mListener = li;
    }


    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private View getLayout(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SnapupTimeAdapter.ViewHold(getLayout(R.layout.snapup_time_item));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //添加点击事件
        if (mListener != null) {
            holder.itemView.setOnClickListener(v -> mListener.onItemClick(position));
        }

        SnapupTimeAdapter.ViewHold hold = (SnapupTimeAdapter.ViewHold) holder;
        hold.tv_time.setText("" + mData.get(position).getGame_time());

        // is_open 0 yields "即将开始"; any other value yields "抢购中".
        if(mData.get(position).getIs_open()==0){
            hold.tv_btn.setText("即将开始");
        }else {
            hold.tv_btn.setText("抢购中");
        }


        // Both branches set the time colour, button colour and button background, so a recycled
        // holder never keeps the highlight of the slot it showed before.
        if (pos == position) {
            hold.tv_time.setTextColor(mContext.getResources().getColor(R.color.white));
            hold.tv_btn.setTextColor(mContext.getResources().getColor(R.color.text_color_c71950));
            hold.tv_btn.setBackgroundResource(R.mipmap.snapup_bg2);
        } else {
            hold.tv_time.setTextColor(mContext.getResources().getColor(R.color.translucent5));
            hold.tv_btn.setTextColor(mContext.getResources().getColor(R.color.translucent5));
            hold.tv_btn.setBackground(null);
        }
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public class ViewHold extends RecyclerView.ViewHolder {

        public TextView tv_time,tv_btn;

        public ViewHold(View itemView) {
            super(itemView);

            tv_time = itemView.findViewById(R.id.tv_time);
            tv_btn = itemView.findViewById(R.id.tv_btn);

        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position);
    }
}
