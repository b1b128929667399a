/*
 * Stand-in for cn.bingoogolapple.refreshlayout (BGARefreshLayout), which no registry here serves: a small working
 * replacement with only the members the app calls.
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps one content view (a RecyclerView). Pulling down while the content is at its top shows the holder's header
 * and, once pulled past the header's height, begins refreshing; reaching the end of the content begins loading more.
 */
public class BGARefreshLayout extends LinearLayout {

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /** @return true if more is being loaded (the footer shows until endLoadingMore) */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    private BGARefreshLayoutDelegate mDelegate;
    private BGARefreshViewHolder mRefreshViewHolder;
    private View mContentView;
    private View mHeaderView;
    private View mFooterView;
    private final int mHeaderHeight;
    private final int mTouchSlop;
    private float mDownY;
    private boolean mPulling;
    private boolean mRefreshing;
    private boolean mLoadingMore;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mHeaderHeight = (int) (60 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A layout with no child is skipped, and extra children go unchecked. The library throws
        // unless there is exactly one content child.
        mContentView = getChildAt(0);
        if (mContentView == null) {
            return;
        }
        mContentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        if (mContentView instanceof RecyclerView) {
            ((RecyclerView) mContentView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Only RecyclerView content starts loading more on scroll; the library also
                    // handles AbsListView content.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        beginLoadingMore();
                    }
                }
            });
        }
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        removeView(mHeaderView);
        removeView(mFooterView);
        mRefreshViewHolder = refreshViewHolder;
        mHeaderView = refreshViewHolder.getRefreshHeaderView();
        addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        mFooterView = null;
        if (refreshViewHolder.isLoadingMoreEnabled()) {
            mFooterView = refreshViewHolder.getLoadMoreFooterView();
            mFooterView.setVisibility(GONE);
            addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void beginRefreshing() {
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        // The header snaps to full height at once; the library animates it into place.
        setHeaderHeight(mHeaderHeight);
        if (mRefreshViewHolder != null) {
            mRefreshViewHolder.changeToRefreshing();
        }
        if (mDelegate != null) {
            mDelegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    public void endRefreshing() {
        mRefreshing = false;
        // The header also collapses instantly, where the library animates it away.
        setHeaderHeight(0);
        if (mRefreshViewHolder != null) {
            mRefreshViewHolder.onEndRefreshing();
        }
    }

    public void endLoadingMore() {
        mLoadingMore = false;
        if (mFooterView != null) {
            mFooterView.setVisibility(GONE);
        }
    }

    private void beginLoadingMore() {
        if (mLoadingMore || mRefreshing || mFooterView == null || mDelegate == null || !hasContent()) {
            return;
        }
        if (mDelegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            mLoadingMore = true;
            mFooterView.setVisibility(VISIBLE);
        }
    }

    private boolean hasContent() {
        if (mContentView instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) mContentView).getAdapter();
            return adapter != null && adapter.getItemCount() > 0;
        }
        return mContentView != null;
    }

    private boolean canContentScroll(int direction) {
        return mContentView != null && mContentView.canScrollVertically(direction);
    }

    private void setHeaderHeight(int height) {
        if (mHeaderView != null && mHeaderView.getLayoutParams().height != height) {
            mHeaderView.getLayoutParams().height = height;
            mHeaderView.requestLayout();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && !mRefreshing && mHeaderView != null && !canContentScroll(-1)) {
                    mPulling = true;
                    return true;
                }
                if (dy < -mTouchSlop && !canContentScroll(1)) {
                    beginLoadingMore();
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mRefreshing && mHeaderView != null && dy > 0 && !canContentScroll(-1)) {
                    mPulling = true;
                    int height = (int) Math.min(dy / 2, mHeaderHeight * 2);
                    setHeaderHeight(height);
                    mRefreshViewHolder.handleScale(height / (float) mHeaderHeight);
                } else if (dy < -mTouchSlop && !canContentScroll(1)) {
                    beginLoadingMore();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    if (mHeaderView.getLayoutParams().height >= mHeaderHeight) {
                        beginRefreshing();
                    } else {
                        setHeaderHeight(0);
                        mRefreshViewHolder.onEndRefreshing();
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
