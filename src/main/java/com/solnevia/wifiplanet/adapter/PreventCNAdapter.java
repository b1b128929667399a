/*
 * Lists PreventCNBean entries in a RecyclerView, showing each entry's MAC text and IP text.
 * setData replaces the list and rebinds every row. When a listener is set, a row tap passes the
 * bound position and the row's view to it. The constructor's context is used only to inflate rows.
 */
package com.solnevia.wifiplanet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.bean.PreventCNBean;

import java.util.ArrayList;
import java.util.List;

public class PreventCNAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private List<PreventCNBean> Data = new ArrayList<>();
    private int pos = 0;
    private OnItemClickListener mListener;

    public PreventCNAdapter(Context context) {
        mContext = context;
    }

    //设置数据的方法
    public void setData(List<PreventCNBean> data) {
        Data = data;
        notifyDataSetChanged();
    }

    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    //设置子项点击事件的方法
    public void setOnItemClickListener(OnItemClickListener li) {
        mListener = li;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int pos, View v);

    }

    public int getItemCount() {
        // Counts the list directly, so setData must not receive null.
        return Data.size();
    }

    private View getLayout(int id) {
        return LayoutInflater.from(mContext).inflate(id, null);
    }

    //创建ViewHolder
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHold(getLayout(R.layout.pcn_item));
    }

    public long getItemId(int i) {
        return 0;
    }

    //绑定ViewHolder
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (mListener != null) {
            // The view passed on is the holder's row, which is the same view that was tapped. The
            // position is the one captured at bind time.
            holder.itemView.setOnClickListener(view -> mListener.onItemClick(position, holder.itemView));

        }

        ((ViewHold) holder).tv.setText(Data.get(position).getMac());
        ((ViewHold) holder).tv_ip.setText(Data.get(position).getIp());

    }


    public class ViewHold extends RecyclerView.ViewHolder {
        public ImageView img;
        public TextView tv;
        public TextView tv_ip;


        public ViewHold(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            tv = view.findViewById(R.id.tv);
            tv_ip = view.findViewById(R.id.tv_ip);


        }
    }
}
