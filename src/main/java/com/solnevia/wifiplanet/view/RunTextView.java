/*
 * Counts the displayed number from one value to another over 1.5 s with a float ValueAnimator,
 * replacing the text on each frame.
 */
package com.solnevia.wifiplanet.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 数字滚动的TextView：RunAnimation(from, to, isFloat) 把显示的数字从 from 数到 to。
 */
public class RunTextView extends TextView {

    private ValueAnimator mAnimator;

    public RunTextView(Context context) {
        super(context);
    }

    public RunTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** isFloat: 显示一位小数，否则显示整数 */
    public void RunAnimation(int from, int to, boolean isFloat) {
        if (mAnimator != null) {
            // Cancelling an earlier count stops its listener from writing over the new one's text.
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(from, to);
        mAnimator.setDuration(1500);
        mAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // Whole numbers come from Math.round, for example 2.5 → "3"; float mode uses
            // String.format with the default locale, so the decimal separator follows that locale.
            setText(isFloat ? String.format("%.1f", value) : String.valueOf(Math.round(value)));
        });
        mAnimator.start();
    }
}
