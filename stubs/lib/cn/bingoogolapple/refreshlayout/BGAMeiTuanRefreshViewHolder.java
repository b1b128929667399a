/*
 * Stand-in for cn.bingoogolapple.refreshlayout (BGARefreshLayout), which no registry here serves: a small working
 * replacement with only the members the app calls.
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** Header: the pull-down image grows with the pull; past the threshold and while refreshing it plays an animation. */
public class BGAMeiTuanRefreshViewHolder extends BGARefreshViewHolder {

    private int mPullDownImageResource;
    private int mChangeToReleaseRefreshAnimResId;
    private int mRefreshingAnimResId;
    private int mShownResId;
    private FrameLayout mHeaderView;
    private ImageView mImageView;

    public BGAMeiTuanRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    public void setPullDownImageResource(int resId) {
        mPullDownImageResource = resId;
    }

    public void setChangeToReleaseRefreshAnimResId(int resId) {
        mChangeToReleaseRefreshAnimResId = resId;
    }

    public void setRefreshingAnimResId(int resId) {
        mRefreshingAnimResId = resId;
    }

    @Override
    View getRefreshHeaderView() {
        // This stub builds the header in code, as a 40 dp image centred in a FrameLayout; the real
        // library inflates its own header layout instead.
        if (mHeaderView == null) {
            mHeaderView = new FrameLayout(mContext);
            mHeaderView.setBackgroundResource(mRefreshViewBackgroundColorRes);
            mImageView = new ImageView(mContext);
            int size = (int) (40 * mContext.getResources().getDisplayMetrics().density);
            mHeaderView.addView(mImageView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
            show(mPullDownImageResource);
        }
        return mHeaderView;
    }

    @Override
    void handleScale(float scale) {
        if (scale >= 1 && mChangeToReleaseRefreshAnimResId != 0) {
            show(mChangeToReleaseRefreshAnimResId);
            scale = 1;
        } else {
            show(mPullDownImageResource);
        }
        mImageView.setScaleX(scale);
        mImageView.setScaleY(scale);
    }

    @Override
    void changeToRefreshing() {
        getRefreshHeaderView();
        show(mRefreshingAnimResId);
        mImageView.setScaleX(1);
        mImageView.setScaleY(1);
    }

    @Override
    void onEndRefreshing() {
        if (mImageView != null) {
            show(mPullDownImageResource);
        }
    }

    private void show(int resId) {
        if (resId == mShownResId) {
            return;
        }
        Drawable old = mImageView.getDrawable();
        if (old instanceof AnimationDrawable) {
            ((AnimationDrawable) old).stop();
        }
        mShownResId = resId;
        mImageView.setImageResource(resId);
        Drawable drawable = mImageView.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }
}
