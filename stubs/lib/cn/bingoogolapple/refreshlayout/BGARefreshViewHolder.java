/*
 * Stand-in for cn.bingoogolapple.refreshlayout (BGARefreshLayout), which no registry here serves: a small working
 * replacement with only the members the app calls.
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** Makes the header shown while pulling down and refreshing, and the footer shown while loading more. */
public abstract class BGARefreshViewHolder {

    protected final Context mContext;
    protected int mRefreshViewBackgroundColorRes = android.R.color.transparent;
    private final boolean mIsLoadingMoreEnabled;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public void setRefreshViewBackgroundColorRes(int refreshViewBackgroundColorRes) {
        mRefreshViewBackgroundColorRes = refreshViewBackgroundColorRes;
    }

    boolean isLoadingMoreEnabled() {
        return mIsLoadingMoreEnabled;
    }

    abstract View getRefreshHeaderView();

    /** scale: how far the header is pulled, 1 = far enough to refresh on release */
    abstract void handleScale(float scale);

    abstract void changeToRefreshing();

    abstract void onEndRefreshing();

    View getLoadMoreFooterView() {
        TextView footer = new TextView(mContext);
        int padding = (int) (10 * mContext.getResources().getDisplayMetrics().density);
        footer.setPadding(0, padding, 0, padding);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(Color.GRAY);
        footer.setText("加载中...");
        return footer;
    }
}
