/*
 * Cycles a list of lines in a TextSwitcher, sliding each new line up from below while the old one
 * slides out at the top. A self-reposting runnable moves the index, sets the text and schedules
 * itself again after the still time; detaching from the window removes it. Style values are
 * applied both to views made later by makeView and to existing children by the three-argument
 * setText.
 */
package com.solnevia.wifiplanet.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚动的跑马灯：setTextList 给出各行，startAutoScroll 之后每行停 textStillTime 毫秒，再向上滚出换下一行。
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private float mTextSize = 14;
    private int mPadding = 5;
    private int mTextColor = Color.BLACK;
    private long mStillTime = 3000;
    private final List<String> mTextList = new ArrayList<>();
    /**
     * Starts at −1 so the first tick shows item 0; setTextList sets it back to −1.
     */
    private int mIndex = -1;

    private final Runnable mScroll = new Runnable() {
        @Override
        public void run() {
            if (!mTextList.isEmpty()) {
                // Example: with 3 lines the index runs 0, 1, 2, 0, …
                mIndex = (mIndex + 1) % mTextList.size();
                setText(mTextList.get(mIndex));
            }
            // The runnable reposts even when the list is empty, so lines set later start showing
            // without another startAutoScroll. A new still time takes effect from the next repost.
            postDelayed(this, mStillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factory must be set before any setText so the switcher has child TextViews to show
        // text in.
        setFactory(this);
        setAnimTime(300);
    }

    /** 字号(sp)、内边距(px)、颜色 */
    public void setText(float textSize, int padding, int textColor) {
        mTextSize = textSize;
        mPadding = padding;
        mTextColor = textColor;
        // Restyles the children already made by the factory; views made later get the same values
        // through makeView.
        for (int i = 0; i < getChildCount(); i++) {
            style((TextView) getChildAt(i));
        }
    }

    public void setTextStillTime(long time) {
        mStillTime = time;
    }

    /** 进入和滚出的动画时长 */
    public void setAnimTime(long animDuration) {
        // The new line enters from one of its own heights below, and the old one leaves by one
        // height upward.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setTextList(List<String> titles) {
        mTextList.clear();
        mTextList.addAll(titles);
        mIndex = -1;
    }

    public void startAutoScroll() {
        // Removing the callback first keeps repeated calls from running two loops at double speed;
        // post makes the first line appear right away.
        removeCallbacks(mScroll);
        post(mScroll);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mScroll);
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setMaxLines(1);
        style(t);
        return t;
    }

    private void style(TextView t) {
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        t.setPadding(mPadding, mPadding, mPadding, mPadding);
        t.setTextColor(mTextColor);
    }
}
