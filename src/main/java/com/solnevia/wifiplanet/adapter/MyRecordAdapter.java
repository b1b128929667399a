/*
 * Shows a RecyclerView list of records. Each row has a rounded goods image, the goods name, a time
 * and a number. setData replaces the list and rebinds every row. When a listener is set, tapping a
 * whole row reports its bound position. The constructor's context is used to inflate rows and to
 * load images.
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
import com.solnevia.wifiplanet.bean.RecordBean;
import com.solnevia.wifiplanet.utils.DensityUtil;
import com.solnevia.wifiplanet.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class MyRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private List<RecordBean.ListDTO> mData = new ArrayList<>();
    private int pos = 0;
    private OnItemClickListener mListener;

    public MyRecordAdapter(Context context) {
        mContext = context;
    }

    //设置数据的方法
    public void setData(List<RecordBean.ListDTO> data) {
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
        // A null list from setData counts as empty.
        if (mData != null) {
            return mData.size();
        } else {
            return 0;
        }
    }

    private View getLayout(int id) {
        return LayoutInflater.from(mContext).inflate(id, null);
    }

    //创建ViewHolder
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHold(getLayout(R.layout.item_record));
    }

    public long getItemId(int i) {
        return 0;
    }

    //绑定ViewHolder
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (mListener != null) {
            // The handler is attached only if a listener is already registered, and it reports the
            // position captured at bind time.
            holder.itemView.setOnClickListener(view -> mListener.onItemClick(position));
        }

        // The corner radius is 10dp converted to pixels for the current screen density.
        GlideUtil.glideCircle(mContext, ((ViewHold) holder).img, mData.get(position).getGoods_img(),DensityUtil.dip2px(mContext,10));
        ((ViewHold) holder).tv_title.setText("" + mData.get(position).getGoods_name());
        ((ViewHold) holder).tv_time.setText("" + mData.get(position).getAdd_time());
        ((ViewHold) holder).tv_jinbi.setText("" + mData.get(position).getNum());


    }


    public class ViewHold extends RecyclerView.ViewHolder {

        public ImageView img;
        public TextView tv_title;
        public TextView tv_time;
        public TextView tv_jinbi;


        public ViewHold(View view) {
            super(view);

            img = view.findViewById(R.id.img);
            tv_title = view.findViewById(R.id.tv_title);
            tv_time = view.findViewById(R.id.tv_time);
            tv_jinbi = view.findViewById(R.id.tv_jinbi);


        }
    }
}
