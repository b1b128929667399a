/*
 * Shows a grid of feature tiles whose icons come from the list given to setData, and routes a tap
 * on a tile by its numeric type. Type 5 posts an RxBus message, and types 204 to 207 each open
 * their own screen through PageJumpUtil. Any other type does nothing on tap. The Context passed in
 * is cast to Activity on each jump, so it has to be an Activity.
 */
package com.solnevia.wifiplanet.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.bean.WifiTaskBean;
import com.solnevia.wifiplanet.rxbus.RxBus;
import com.solnevia.wifiplanet.rxbus.RxBusBaseMessage;
import com.solnevia.wifiplanet.ui.first.child.DeepCleanActivity;
import com.solnevia.wifiplanet.ui.first.child.NetworkOptimizeActivity;
import com.solnevia.wifiplanet.ui.first.child.PhoneCoolActivity;
import com.solnevia.wifiplanet.ui.first.child.WeChatCleanActivity;
import com.solnevia.wifiplanet.utils.GlideUtil;
import com.solnevia.wifiplanet.utils.PageJumpUtil;

import java.util.ArrayList;
import java.util.List;

public class WifiTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private int pos = 0;

    /**
     * Starts as an empty list, so getItemCount returns 0 before setData is called. setData keeps
     * the caller's list object rather than a copy, so later edits to that list appear only after
     * another notify call.
     */
    private List<WifiTaskBean.FeatureTabListBean> mData = new ArrayList<>();

    public WifiTaskAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<WifiTaskBean.FeatureTabListBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private View getLayout(int resId) {
        return LayoutInflater.from(mContext).inflate(resId, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHold(getLayout(R.layout.wifi_task_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loads the row's icon value into the cached ImageView through GlideUtil, once per bind.
        GlideUtil.glide(mContext, ((ViewHold) holder).img, mData.get(position).getIcon());
        holder.itemView.setOnClickListener(v -> {
            // The type is read from mData when the tap happens, not when the row is bound, so it
            // reflects whatever list is current at that moment.
            int type = mData.get(position).getType();
            //RxBus事件
            if (type == 5) {
                // Type 5 opens no screen. It posts an RxBus event with code 1, carrying a message
                // with code 1 and an empty string, and whatever subscribes to that code reacts.
                RxBus.getDefault().post(1, new RxBusBaseMessage(1, ""));
            } else if (type == 204) {
                //微信清理
                PageJumpUtil.junmp((Activity) mContext, WeChatCleanActivity.class, false);
            } else if (type == 205) {
                //手机降温
                PageJumpUtil.junmp((Activity) mContext, PhoneCoolActivity.class, false);
            } else if (type == 206) {
                //垃圾清理 深度清理
                PageJumpUtil.junmp((Activity) mContext, DeepCleanActivity.class, false);
            } else if (type == 207) {
                //网络优化
                PageJumpUtil.junmp((Activity) mContext, NetworkOptimizeActivity.class, false);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position);
    }
    /**
     * Holds the tile's ImageView, looked up once when the holder is created so binding does not
     * repeat findViewById.
     */
    public class ViewHold extends RecyclerView.ViewHolder {
        public ImageView img;

        public ViewHold(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
        }
    }
}
