/*
 * Binds a list of sign-in reward days into a RecyclerView, showing each day's prize image, day
 * index and prize name plus a status badge. setData supplies both the list and a can_sign flag,
 * then rebinds everything. onCreateViewHolder captures the parent's Context, which getLayout and
 * the image loader then use. During binding only the earliest unsigned day can be made clickable,
 * and only when can_sign is 1 and a listener is registered, so the caller receives the position of
 * the one day that can be signed.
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

public class SignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference as passed to setData; getItemCount accepts a null list and then reports
     * zero rows.
     */
    private List<TaskBean.SignListBean> mData = new ArrayList<>();
    private SignAdapter.OnItemClickListener mListener;
    private int can_sign = 0;   //1可以签到

    /**
     * Stores the list and the flag together so that each rebind judges clickability from the same
     * pair of values; notifyDataSetChanged rebinds every visible row.
     */
    public void setData(List<TaskBean.SignListBean>data,int can_sign){
        mData = data;
        this.can_sign = can_sign;
        notifyDataSetChanged();
    }


    /**
     * 设置回调监听
     * @param li
     */
    public void setOnItemClickListener(SignAdapter.OnItemClickListener li) {
        mListener = li;
    }

    @Override
    public int getItemCount() {
        return mData==null ? 0 : mData.size();
    }
    /**
     * Inflates without a parent, so the item root's layout params are not applied; mContext must
     * already be set, which onCreateViewHolder does before calling this.
     */
    private View getLayout(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId,null);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured here because getLayout and GlideUtil need a Context and no other method
        // supplies one.
        mContext = parent.getContext();
        return new SignAdapter.ViewHold(getLayout(R.layout.sign_item));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //添加点击事件
        int layoutPosition = position;

        SignAdapter.ViewHold hold = (SignAdapter.ViewHold) holder;
        GlideUtil.glide(mContext,hold.img,mData.get(position).getPrize_img());
        hold.tv_time.setText("第"+mData.get(position).getPrize_index()+"天");
        hold.tv_num.setText(""+mData.get(position).getPrize_name());

        int status = mData.get(position).getStatus(); //0未签到,1已签到
        // Scans from the start for the first day with status 0. With statuses [1,1,0,0] it stops
        // at 2; if every day is signed it ends at mData.size(), which matches no position.
        int first = 0; //第一个未签到的位置
        while (first < mData.size() && mData.get(first).getStatus() != 0) first++;
        // Cleared on every bind because holders are recycled; without this, a row that once was
        // the clickable day would keep its old listener.
        holder.itemView.setOnClickListener(null); //只有"点我"的一天可点
        if(status==1){
            hold.tv_type.setVisibility(View.VISIBLE);
            hold.tv_type.setBackgroundResource(R.mipmap.sign_h);
            hold.tv_type.setText("已签");
        }else if(status==0 && can_sign==1 && position==first){
            hold.tv_type.setVisibility(View.VISIBLE);
            hold.tv_type.setBackgroundResource(R.mipmap.sign_l);
            hold.tv_type.setText("点我");
            if (mListener!=null){
                holder.itemView.setOnClickListener(v -> mListener.onItemClick(layoutPosition));
            }
        }else {
            hold.tv_type.setVisibility(View.GONE);
        }


    }

    public class ViewHold extends RecyclerView.ViewHolder{

        public TextView tv_time,tv_num,tv_type;
        public ImageView img;

        public ViewHold(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_num = itemView.findViewById(R.id.tv_num);

        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position);
    }


}
