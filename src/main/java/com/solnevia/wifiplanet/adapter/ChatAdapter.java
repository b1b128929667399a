/*
 * Renders a chat history in a RecyclerView, placing each message on the left or right as either an
 * image or text. Every row inflates one layout that holds all four bubble containers.
 * onBindViewHolder shows the one that matches the message's sender id and type and hides the other
 * three. Each branch sets all four visibilities because holders are reused for different messages.
 * The constructor's context is used for inflation, image loading and opening the image viewer.
 * Tapping a right-side image opens ImgActivity with the message content as its "imgurl" extra.
 */
package com.solnevia.wifiplanet.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.bean.MsgBean;
import com.solnevia.wifiplanet.ui.fourth.child.ImgActivity;
import com.solnevia.wifiplanet.utils.DensityUtil;
import com.solnevia.wifiplanet.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private List<MsgBean.MsgListDTO> mData = new ArrayList<>();
    private int pos = 0;
    private OnItemClickListener mListener;

    /**
     * This context must be able to start activities, because the image tap calls startActivity on
     * it.
     */
    public ChatAdapter(Context context) {
        mContext = context;
    }

    //设置数据的方法
    public void setData(List<MsgBean.MsgListDTO> data) {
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

    /**
     * A null list from setData counts as empty.
     */
    public int getItemCount() {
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

        return new ViewHold(getLayout(R.layout.chat_item));
    }

    public long getItemId(int i) {
        return 0;
    }

    //绑定ViewHolder
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (mListener != null) {
            // The handler is attached only when a listener is already registered, and it reports
            // the position captured at bind time.
            holder.itemView.setOnClickListener(view -> mListener.onItemClick(position));
        }

        // Both fields are compared with "1".equals, so a null sender or type falls into the else
        // branch instead of throwing.
        String sender_id = mData.get(position).getSender_id();
        String type = mData.get(position).getType();

        // Sender "1" goes on the left, and any other sender id, including null, goes on the right.
        // The right containers are hidden first so a holder reused from a right-side message shows
        // nothing stale.
        if ("1".equals(sender_id)) {//左边客服

            ((ViewHold) holder).rl_right_tu.setVisibility(View.GONE);
            ((ViewHold) holder).rl_right_text.setVisibility(View.GONE);

            // Type "1" treats the content as an image URL and loads it into the bubble; any other
            // type shows the content as text. For example, sender "2" with type "1" shows the
            // right-side image bubble.
            if ("1".equals(type)) {
                ((ViewHold) holder).rl_left_tu.setVisibility(View.VISIBLE);
                ((ViewHold) holder).rl_left_text.setVisibility(View.GONE);
                // The corner radius is 10dp converted to pixels for the screen density.
                GlideUtil.glideCircle(mContext, ((ViewHold) holder).img_left_kefu_tu, mData.get(position).getContent(),DensityUtil.dip2px(mContext,10));
            } else {
                ((ViewHold) holder).rl_left_text.setVisibility(View.VISIBLE);
                ((ViewHold) holder).rl_left_tu.setVisibility(View.GONE);
                ((ViewHold) holder).tv_left_text.setText(mData.get(position).getContent());
            }


        } else {//右边我的

            ((ViewHold) holder).rl_left_tu.setVisibility(View.GONE);
            ((ViewHold) holder).rl_left_text.setVisibility(View.GONE);

            if ("1".equals(type)) {
                ((ViewHold) holder).rl_right_tu.setVisibility(View.VISIBLE);
                ((ViewHold) holder).rl_right_text.setVisibility(View.GONE);
                GlideUtil.glideCircle(mContext, ((ViewHold) holder).img_right_my_tu, mData.get(position).getContent(),DensityUtil.dip2px(mContext,10));
            } else {
                ((ViewHold) holder).rl_right_tu.setVisibility(View.GONE);
                ((ViewHold) holder).rl_right_text.setVisibility(View.VISIBLE);
                ((ViewHold) holder).tv_right_my_text.setText(mData.get(position).getContent());
            }

        }

        ((ViewHold) holder).rl_right_tu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, ImgActivity.class);
                intent.putExtra("imgurl",mData.get(position).getContent());
                mContext.startActivity(intent);
            }
        });

    }




    /**
     * Holds all four message containers and their content views, which are looked up once per
     * inflated row.
     */
    public class ViewHold extends RecyclerView.ViewHolder {

        public RelativeLayout rl_left_tu;
        public RelativeLayout rl_right_tu;
        public RelativeLayout rl_left_text;
        public RelativeLayout rl_right_text;

        public ImageView img_left_kefu_tu;
        public ImageView img_right_my_tu;
        public TextView tv_left_text;
        public TextView tv_right_my_text;


        public ViewHold(View view) {
            super(view);
            rl_left_tu = view.findViewById(R.id.rl_left_tu);
            rl_right_tu = view.findViewById(R.id.rl_right_tu);
            rl_left_text = view.findViewById(R.id.rl_left_text);
            rl_right_text = view.findViewById(R.id.rl_right_text);

            img_left_kefu_tu = view.findViewById(R.id.img_left_kefu_tu);
            img_right_my_tu = view.findViewById(R.id.img_right_my_tu);

            tv_left_text = view.findViewById(R.id.tv_left_text);
            tv_right_my_text = view.findViewById(R.id.tv_right_my_text);

        }
    }
}
