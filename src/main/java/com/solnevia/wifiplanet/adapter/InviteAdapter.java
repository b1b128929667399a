/*
 * Lists invite records with an optional header row at the top, followed by one row per invitee
 * showing name and time. Once a header view is set, position 0 is the header and every later
 * position is one past its index in the data list. Without a header, positions and indices match.
 */
package com.solnevia.wifiplanet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.bean.InviteBean;

import java.util.List;

/**
 * 邀请记录：第一行是头部（邀请统计与分享），其后每个被邀请人一行
 */
public class InviteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private Context mContext;
    private List<InviteBean.ListBean> mData;
    private View mHeaderView;

    public InviteAdapter(List<InviteBean.ListBean> data, Context context) {
        mData = data;
        mContext = context;
    }

    public void addHeaderView(View headerView) {
        mHeaderView = headerView;
        // A full refresh is needed because setting a header shifts every existing row down by one
        // position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mHeaderView != null && position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // Example: a header and 3 records give 4 rows; no header and a null list give 0.
        return (mHeaderView != null ? 1 : 0) + (mData != null ? mData.size() : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // Gives the header full width and its own height as RecyclerView layout params before
            // it is wrapped in a holder.
            mHeaderView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(mHeaderView) {
            };
        }
        return new ViewHold(LayoutInflater.from(mContext).inflate(R.layout.invite_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHold) {
            // Subtracts the header offset, so with a header, position 3 reads data index 2.
            // Concatenating with an empty string turns a null name or time into the text null.
            InviteBean.ListBean bean = mData.get(position - (mHeaderView != null ? 1 : 0));
            ((ViewHold) holder).tv_name.setText("" + bean.getUser_name());
            ((ViewHold) holder).tv_time.setText("" + bean.getAdd_time());
        }
    }

    public class ViewHold extends RecyclerView.ViewHolder {

        public TextView tv_name;
        public TextView tv_time;

        public ViewHold(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_time = view.findViewById(R.id.tv_time);
        }
    }
}
