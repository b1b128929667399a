/*
 * Draws a prize wheel from the caller-filled lists and spins it with a ValueAnimator that writes
 * mStartAngle, which onDraw reads to place every slice. luckyStart stores the target slice and
 * starts an endless linear turn; luckyEnd replaces it with a 2.5 s decelerating turn whose end
 * value puts the centre of that slice under the top pointer. Each new animation cancels the
 * previous one, so only one animator writes the angle at a time. isStart goes back to false only
 * when the slowing-down animation ends, and luckyEnd with no earlier luckyStart aims at slice 0.
 */
package com.solnevia.wifiplanet.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * 幸运大转盘：mStrs / mColors / mImgBitmap 是各个奖品格的文字、颜色和图片。
 * luckyStart(index) 开始转动，luckyEnd() 减速并停在 index 格（指针在正上方）。
 */
public class LuckyPanView extends View {

    /**
     * These lists are public and read on every draw; mStrs sets the slice count, and colours or
     * bitmaps missing for an index fall back to a default or are left out.
     */
    public List<String> mStrs = new ArrayList<>();
    public List<Integer> mColors = new ArrayList<>();
    public List<Bitmap> mImgBitmap = new ArrayList<>();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final RectF mImgRect = new RectF();
    private final Path mPointer = new Path();

    /**
     * Always kept within [0, 360) by the update listener; it is the angle at which slice 0 begins.
     */
    private float mStartAngle = 0;
    private int mTarget;
    private boolean isStart = false;
    private boolean isShouldEnd = false;
    private ValueAnimator mAnimator;

    public LuckyPanView(Context context) {
        this(context, null);
    }

    public LuckyPanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(13 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** 开始转动，最后停在第 index 格 */
    public void luckyStart(int index) {
        mTarget = index;
        isStart = true;
        isShouldEnd = false;
        final float base = mStartAngle;
        // The turn starts from the current angle and covers exactly 360° each 600 ms cycle, so
        // moving into it, and from one cycle to the next, shows no jump.
        startAnimator(ValueAnimator.ofFloat(base, base + 360), 600, ValueAnimator.INFINITE, new LinearInterpolator());
    }

    /** 减速，停在 luckyStart 给的格子上 */
    public void luckyEnd() {
        isShouldEnd = true;
        // With an empty list the count is treated as 1 so the division cannot fail.
        int count = Math.max(1, mStrs.size());
        float sweep = 360f / count;
        // 第 i 格的中线在 mStartAngle + (i + 0.5) * sweep，指针在 270°
        float want = 270 - (mTarget + 0.5f) * sweep;
        // Java's % keeps the sign, hence the double modulo to get a value in [0, 360), plus three
        // full turns. Example: 6 slices give a 60° sweep; with target 2, want is 120; from
        // mStartAngle 200, (−80 % 360 + 360) % 360 = 280, and adding 1080 gives 1360. The turn
        // ends at 1560 ≡ 120, and slice 2's centre is then at 120 + 150 = 270.
        float delta = ((want - mStartAngle) % 360 + 360) % 360 + 360 * 3;
        startAnimator(ValueAnimator.ofFloat(mStartAngle, mStartAngle + delta), 2500, 0, new DecelerateInterpolator());
        // The listener is added after start; it still runs when this animation finishes or is
        // cancelled.
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isStart = false;
            }
        });
    }

    public boolean isStart() {
        return isStart;
    }

    public boolean isShouldEnd() {
        return isShouldEnd;
    }

    private void startAnimator(ValueAnimator animator, long duration, int repeat, TimeInterpolator interpolator) {
        if (mAnimator != null) {
            // Cancelling first stops the old animator's update listener from fighting the new one
            // over mStartAngle.
            mAnimator.cancel();
        }
        mAnimator = animator;
        mAnimator.setDuration(duration);
        mAnimator.setRepeatCount(repeat);
        mAnimator.setInterpolator(interpolator);
        mAnimator.addUpdateListener(a -> {
            // The animated value can exceed 360 (for example base + 1360), so it is reduced before
            // being stored.
            mStartAngle = ((float) a.getAnimatedValue()) % 360;
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a running spin so it no longer updates or invalidates a view that has been
        // detached.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2;
        mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);

        int count = mStrs.size();
        // With no prizes, a plain filled circle is drawn and the loop below does nothing.
        if (count == 0) {
            mPaint.setColor(0xFFFFC300);
            canvas.drawCircle(cx, cy, radius, mPaint);
        }
        float sweep = count == 0 ? 360 : 360f / count;
        for (int i = 0; i < count; i++) {
            float angle = mStartAngle + i * sweep;
            mPaint.setColor(i < mColors.size() ? mColors.get(i) : 0xFFFFC300);
            canvas.drawArc(mRect, angle, sweep, true, mPaint);

            double mid = Math.toRadians(angle + sweep / 2);
            float tx = cx + (float) (radius * 0.75 * Math.cos(mid));
            float ty = cy + (float) (radius * 0.75 * Math.sin(mid));
            canvas.save();
            // Rotating by the slice's middle angle plus 90° makes the text upright when its slice
            // sits at the top, under the pointer.
            canvas.rotate(angle + sweep / 2 + 90, tx, ty);
            canvas.drawText(mStrs.get(i), tx, ty, mTextPaint);
            canvas.restore();

            Bitmap bitmap = i < mImgBitmap.size() ? mImgBitmap.get(i) : null;
            if (bitmap != null) {
                float ix = cx + (float) (radius * 0.45 * Math.cos(mid));
                float iy = cy + (float) (radius * 0.45 * Math.sin(mid));
                // Each image is drawn as a square radius/4 wide, centred at 0.45 of the radius,
                // which keeps it inside the text ring at 0.75.
                float half = radius / 8;
                mImgRect.set(ix - half, iy - half, ix + half, iy + half);
                canvas.drawBitmap(bitmap, null, mImgRect, null);
            }
        }

        // 正上方的指针
        float p = radius / 8;
        mPointer.reset();
        // A downward triangle p wide sits on the top edge of the wheel with its tip p inside,
        // marking the 270° direction that luckyEnd aims at.
        mPointer.moveTo(cx - p / 2, cy - radius);
        mPointer.lineTo(cx + p / 2, cy - radius);
        mPointer.lineTo(cx, cy - radius + p);
        mPointer.close();
        mPaint.setColor(Color.parseColor("#C71950"));
        canvas.drawPath(mPointer, mPaint);
    }
}
