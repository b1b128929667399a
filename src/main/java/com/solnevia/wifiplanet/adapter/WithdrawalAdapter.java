/*
 * Lists withdrawal amounts from WithdrawalBean items, one row per bean, showing the amount with a
 * prefix character and the matching coin count. A tap on a row is passed to the registered
 * OnItemClickListener as the row position. The listener is attached while a row is bound, so it
 * has to be set before rows bind.
 */
package com.solnevia.wifiplanet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.bean.WithdrawalBean;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private OnItemClickListener mListener;
    private List<WithdrawalBean> mData = new ArrayList<>();
    private int pos = 0;

    public WithdrawalAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<WithdrawalBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener li) {
        mListener = li;
    }


    @Override
    public int getItemCount() {
        // A null list set through setData counts as zero rows instead of throwing here.
        return null != mData ? mData.size() : 0;
    }

    private View getLayout(int resId) {
        return LayoutInflater.from(mContext).inflate(resId, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHold(getLayout(R.layout.withdrawal_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows bound before setOnItemClickListener was called keep no click handler until they are
        // bound again, because setting the listener does not trigger a refresh.
        if (mListener != null) {
            holder.itemView.setOnClickListener((v) -> mListener.onItemClick(position));
        }
        // The coin label is the amount times 10000. For example, jinbi 5 gives tv1 the prefix plus
        // "5" and tv2 "50000金币".
        int jinbi = mData.get(position).getJinbi();
        ((ViewHold)holder).tv1.setText("\uffe5" + jinbi);
        ((ViewHold)holder).tv2.setText(jinbi * 10000 + "金币");
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position);
    }
    public class ViewHold extends RecyclerView.ViewHolder {
        public TextView tv1,tv2;

        public ViewHold(View itemView) {
            super(itemView);
            tv1 = itemView.findViewById(R.id.tv1);
            tv2 = itemView.findViewById(R.id.tv2);
        }
    }
}
