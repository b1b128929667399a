/*
 * Renders one flat list that mixes String date headers with SnapUpMyBean purchase records,
 * choosing the row layout from each element's runtime type. getItemViewType maps a String to the
 * title type and a bean to the content type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it. Consecutive beans with equal start times form one session card. The
 * first row of a run shows the session header with a fully rounded background, following rows hide
 * the header, and the last row of a run gets a bottom-rounded background so the run reads as one
 * block.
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
import com.solnevia.wifiplanet.bean.SnapUpMyBean;
import com.solnevia.wifiplanet.utils.DensityUtil;
import com.solnevia.wifiplanet.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class SnapUpListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes that getItemViewType returns and onCreateViewHolder matches; the two values
     * must stay distinct.
     */
    private int ITEM_TITLE = 1;
    private int ITEM_CONTENT = 2;
    private Context mContext;

    /**
     * Elements are expected to be String or SnapUpMyBean, since binding casts by these two types.
     */
    private List<Object> objects = new ArrayList<>();


    /**
     * Replaces the list reference and rebinds all rows; getItemCount treats null as zero rows.
     */
    public void setDate(List<Object> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        //判断
        if (viewType == ITEM_TITLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.snapup_list_item, parent, false);
            holder = new ViewHolderTitle(view);
        } else if (viewType == ITEM_CONTENT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.snapup_list_item_item, parent, false);
            holder = new ViewHolderContent(view);
        }
        // Stored for image loading in onBindViewHolder; a row is bound only after its holder has
        // been created here, so the field is set by then.
        mContext = parent.getContext();
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderTitle) {
            //数据填充
            ((ViewHolderTitle) holder).tv_date.setText((String) objects.get(position));
        } else if (holder instanceof ViewHolderContent) {
            SnapUpMyBean zhouMyBuyChildBean = (SnapUpMyBean) objects.get(position);
            ViewHolderContent viewHolderContent = (ViewHolderContent) holder;

            viewHolderContent.tv_name.setText(zhouMyBuyChildBean.getUser_name());
            viewHolderContent.tv_goods_name.setText(zhouMyBuyChildBean.getGoods_name());
            viewHolderContent.tv_gold.setText(""+zhouMyBuyChildBean.getGem_num());
            GlideUtil.glideCircle(mContext,viewHolderContent.img,zhouMyBuyChildBean.getGoods_img(), DensityUtil.dip2px(mContext,5));

            //圆角控制
            viewHolderContent.tv2.setVisibility(View.GONE);
            // A row continues a session only when the element above it is also a bean with the
            // same start time; a header string above, or position 0, starts a new session.
            if (position > 0 && objects.get(position - 1) instanceof SnapUpMyBean) {
                SnapUpMyBean zhouMyBuyChildBeanUp = (SnapUpMyBean) objects.get(position - 1);
                if (zhouMyBuyChildBean.getStart_time().equals(zhouMyBuyChildBeanUp.getStart_time())) {
                    viewHolderContent.tv_time.setVisibility(View.GONE);
                    viewHolderContent.tv.setVisibility(View.GONE);
                    //同一场次
                    if (position == objects.size() - 1) {
                        viewHolderContent.rl.setBackgroundResource(R.drawable.shape_bg_color_white_12dp_bottom);

                        viewHolderContent.tv2.setVisibility(View.VISIBLE);
                        viewHolderContent.tv_line.setVisibility(View.GONE);
                    } else {
                        //item 但没有到 最后一个item
                        viewHolderContent.tv_line.setVisibility(View.VISIBLE);
                        // Example: for ["date", A 10:00, B 10:00, C 12:00], B at position 2
                        // compares with C, finds a different start time and gets the
                        // bottom-rounded shape, while A at position 1 opens the card with the
                        // header and the fully rounded shape.
                        if (position < objects.size() - 1) {
                            if (objects.get(position + 1) instanceof SnapUpMyBean) {
                                SnapUpMyBean zhouMyBuyChildBeanDown = (SnapUpMyBean) objects.get(position + 1);
                                if (zhouMyBuyChildBean.getStart_time().equals(zhouMyBuyChildBeanDown.getStart_time())) {
                                    // The next row belongs to the same session, so this middle row
                                    // takes square white corners.
                                    viewHolderContent.rl.setBackgroundResource(R.color.white);
                                } else {
                                    viewHolderContent.rl.setBackgroundResource(R.drawable.shape_bg_color_white_12dp_bottom);
                                }
                            } else {
                                // The next element is a header string, so the run ends here and
                                // this row closes the card with bottom corners.
                                viewHolderContent.rl.setBackgroundResource(R.drawable.shape_bg_color_white_12dp_bottom);
                            }
                        }
                    }
                } else {
                    // The start time differs from the row above, so this row opens a new session
                    // card with its own header and divider.
                    viewHolderContent.tv_time.setVisibility(View.VISIBLE);
                    viewHolderContent.tv.setVisibility(View.VISIBLE);
                    viewHolderContent.tv_line.setVisibility(View.VISIBLE);
                    viewHolderContent.tv_time.setText("场次："+zhouMyBuyChildBean.getStart_time());
                    viewHolderContent.rl.setBackgroundResource(R.drawable.shape_bg_color_white_12dp);
                }
            } else {
                // Position 0 or a header string above: this row is the first of its session.
                viewHolderContent.tv_time.setVisibility(View.VISIBLE);
                viewHolderContent.tv.setVisibility(View.VISIBLE);
                viewHolderContent.tv_line.setVisibility(View.VISIBLE);
                viewHolderContent.tv_time.setText("场次："+zhouMyBuyChildBean.getStart_time());
                viewHolderContent.rl.setBackgroundResource(R.drawable.shape_bg_color_white_12dp);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any other element type falls through to the superclass's default view type.
        if (objects.get(position) instanceof String) {
            //如果是一个时间类型
            return ITEM_TITLE;
        } else if (objects.get(position) instanceof SnapUpMyBean) {
            //内容类型
            return ITEM_CONTENT;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return objects==null ? 0 : objects.size() ;
    }

    //HOLDER
    public class ViewHolderTitle extends RecyclerView.ViewHolder {
        public TextView tv_date;

        public ViewHolderTitle(View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);

        }
    }


    public class ViewHolderContent extends RecyclerView.ViewHolder {
        public TextView tv,tv2,tv_line,tv_name,tv_goods_name,tv_gold,tv_time;
        public View rl;
        public ImageView img;
        public ViewHolderContent(View itemView) {
            super(itemView);
            rl = itemView.findViewById(R.id.rl);
            tv = itemView.findViewById(R.id.tv);
            tv2 = itemView.findViewById(R.id.tv2);
            tv_line = itemView.findViewById(R.id.tv_line);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_gold = itemView.findViewById(R.id.tv_gold);
            img = itemView.findViewById(R.id.img);
        }
    }

}
