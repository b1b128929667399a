/*
 * Feeds an AdapterView one text cell per string and blanks the cells whose indexes appear in the
 * position list. Neither setter notifies the view, so callers must call notifyDataSetChanged after
 * changing the data or the positions. Each recycled cell keeps its ArtViewHolder in the view tag,
 * so the lookup runs only once per inflated cell.
 */
package com.solnevia.wifiplanet.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevia.wifiplanet.R;

import java.util.ArrayList;
import java.util.List;

public class GuessAdapter extends BaseAdapter {

    private List<String> mData = new ArrayList<>();
    private List<Integer> mPos = new ArrayList<>();
    private Context mContext;

    public GuessAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<String> data) {
        mData = data;
    }

    public void SetPos(List<Integer> pos) {
        mPos = pos;
    }


    @Override
    public int getCount() {
        // A null data list counts as empty.
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ArtViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ArtViewHolder();
            // The context must be an Activity because the inflater comes from it; any other
            // Context fails this cast.
            view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.guess_item, null);
            viewHolder.tv = view.findViewById(R.id.tv);
            view.setTag(viewHolder);

        } else {
            viewHolder = (ArtViewHolder) convertView.getTag();
            view = convertView;
        }

        // A position listed in mPos shows an empty cell. For example, data [a, b, c] with
        // positions [1] gives the cells a, "", c.
        if (mPos.contains(position)) {
            viewHolder.tv.setText("");
        } else {
            viewHolder.tv.setText("" + mData.get(position));
        }

        return view;
    }

    public class ArtViewHolder {
        TextView tv;
    }
}
