/*
 * Shows a RecyclerView list of goods entries. Each row has a rounded image, a name, a point count,
 * a collect icon and an action button. setData replaces the whole list, setCollection updates one
 * entry's collect state in place, and both trigger a full rebind. onCreateViewHolder records the
 * parent's context, which getLayout and onBindViewHolder then use, so rows are only built after
 * the adapter is attached. Taps on the row, the collect icon and the button go to the listener
 * with the bound position.
 */
package com.solnevia.wifiplanet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.bean.ArticleBean;
import com.solnevia.wifiplanet.utils.DensityUtil;
import com.solnevia.wifiplanet.utils.GlideUtil;
import com.solnevia.wifiplanet.utils.SPUtils;
import com.solnevia.wifiplanet.utils.special.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    /**
     * setData replaces this list by reference, and setCollection edits its entries in place.
     */
    private List<ArticleBean.ArticleListDTO> mData = new ArrayList<>();
    private int pos = 0;
    private OnItemClickListener mListener;


    //设置数据的方法
    public void setData(List<ArticleBean.ArticleListDTO> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Scans every entry and sets is_collect on each one whose goods_id matches. The whole list is
     * refreshed after every match, so duplicate ids refresh it once each; for example, two entries
     * with id 5 give two notifyDataSetChanged calls.
     */
    public void setCollection(int goods_id, int is_collect) {
        for (int i = 0; i < mData.size(); i++) {
            if (goods_id == mData.get(i).getGoods_id()) {
                mData.get(i).setIs_collect(is_collect);
                notifyDataSetChanged();
            }
        }
    }

    public void SetPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    //设置子项点击事件的方法
    public void setOnItemClickListener(OnItemClickListener li) {
        mListener = li;
    }

    public interface OnItemClickListener<T> {
        void onBtnClick(int pos);

        void onItemClick(int pos);

        void onCollectClick(int pos);

    }

    public int getItemCount() {
        // A null list passed to setData counts as empty instead of failing.
        return mData == null ? 0 : mData.size();
    }

    private View getLayout(int id) {
        return LayoutInflater.from(mContext).inflate(id, null);
    }

    //创建ViewHolder
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken here because the class has no constructor for it, and getLayout
        // plus all the binding code depend on it being set first.
        mContext = parent.getContext();
        return new ViewHold(getLayout(R.layout.article_item));
    }

    public long getItemId(int i) {
        return 0;
    }

    //绑定ViewHolder
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (mListener != null) {
            // Handlers are attached only when a listener is already registered, and each captures
            // the position at bind time. A row bound before setOnItemClickListener gets no click
            // handling until it is bound again.
            holder.itemView.setOnClickListener(view -> mListener.onItemClick(position));

            ((ViewHold) holder).img_sc.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    mListener.onCollectClick(position);
                }
            });

            ((ViewHold) holder).btn.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    mListener.onBtnClick(position);
                }
            });
        }

        // The corner radius is 10dp converted to pixels for the current screen density.
        GlideUtil.glideCircle(mContext, ((ViewHold) holder).goods_img, mData.get(position).getGoods_img(), DensityUtil.dip2px(mContext,10));
        ((ViewHold) holder).tv_title.setText("" + mData.get(position).getGoods_name());
        ((ViewHold) holder).tv_jinbi.setText("" + mData.get(position).getPoint());

        // Only is_collect equal to 1 shows the collected icon; any other value shows the
        // uncollected one.
        if (mData.get(position).getIs_collect() == 1) {
            ((ViewHold) holder).img_sc.setImageResource(R.mipmap.img_sc_yes);
        } else {
            ((ViewHold) holder).img_sc.setImageResource(R.mipmap.img_sc_no);
        }

        // If can_exchange is 1, the button gets the first label. Otherwise the stored "is_show_ad"
        // flag decides: it defaults to 0 when missing, a value of 1 picks the second label, and
        // anything else picks the third.
        if (mData.get(position).getCan_exchange() == 1) {
            ((ViewHold) holder).btn.setText("立即兑换");
        } else {

            if (SPUtils.getInt("is_show_ad", 0) == 1) {
                ((ViewHold) holder).btn.setText("获取金币");
            } else {
                ((ViewHold) holder).btn.setText("观看详情");
            }

        }


    }


    public class ViewHold extends RecyclerView.ViewHolder {

        public Button btn;
        public ImageView goods_img;
        public ImageView img_sc;
        public TextView tv_jinbi;
        public TextView tv_title;

        public ViewHold(View view) {
            super(view);

            goods_img = view.findViewById(R.id.goods_img);
            img_sc = view.findViewById(R.id.img_sc);
            tv_jinbi = view.findViewById(R.id.tv_jinbi);
            tv_title = view.findViewById(R.id.tv_title);
            btn = view.findViewById(R.id.btn);


        }
    }
}
