/*
 * Shows a list of strings as tags and highlights the one at the index given to setPos. pos starts
 * at -1, so nothing is highlighted until setPos is called. Both setPos and setData rebind every
 * row. Tapping a row sends its bound position to the listener. The highlight changes only if the
 * caller passes that position back to setPos.
 */
package com.solnevia.wifiplanet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevia.wifiplanet.R;

import java.util.ArrayList;
import java.util.List;

public class MySearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private List<String> mData = new ArrayList<>();
    private int pos = -1;
    private OnItemClickListener mListener;

    public MySearchAdapter(Context context) {
        mContext = context;
    }

    //设置数据的方法
    public void setData(List<String> data) {
        mData = data;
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
        void onItemClick(int pos);

    }

    public int getItemCount() {
        // Counts the list directly, so setData must be given a non-null list.
        return mData.size();
    }

    private View getLayout(int id) {
        return LayoutInflater.from(mContext).inflate(id, null);
    }

    //创建ViewHolder
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHold(getLayout(R.layout.search_item));
    }

    public long getItemId(int i) {
        return 0;
    }

    //绑定ViewHolder
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (mListener != null) {
            // The handler is attached only when a listener is already registered, and it captures
            // the position at bind time.
            holder.itemView.setOnClickListener(view -> mListener.onItemClick(position));
        }

        ((ViewHold) holder).tv.setText(mData.get(position));

        // Both branches set text size, color and background, so a reused row never keeps a stale
        // highlight. For example, after setPos(2), only row 2 gets 16sp white text on the
        // highlight background, and every other row gets 15sp gray text.
        if (pos == position) {
            ((ViewHold) holder).tv.setTextSize(16);
            ((ViewHold) holder).tv.setTextColor(mContext.getResources().getColor(R.color.white));
            ((ViewHold) holder).tv.setBackgroundResource(R.drawable.shape_bg_color_ffa602_15dp);
        } else {
            ((ViewHold) holder).tv.setTextSize(15);
            ((ViewHold) holder).tv.setTextColor(mContext.getResources().getColor(R.color.text_color_999999));
            ((ViewHold) holder).tv.setBackgroundResource(R.drawable.shape_bg_color_gray_15dp);
        }
    }



    public class ViewHold extends RecyclerView.ViewHolder {

        public TextView tv;


        public ViewHold(View view) {
            super(view);
            tv = view.findViewById(R.id.tv);
        }
    }
}
