/*
 * Draws a speed dial: a grey 240° track, an orange arc over the share given by setProgress, and a
 * needle at the end of that arc. Angles follow Canvas rules, measured clockwise from three
 * o'clock.
 */
package com.solnevia.wifiplanet.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 测速仪表盘：一段 240° 的刻度弧，setProgress(0..100) 画出进度弧和指针，超出的值按 0 / 100 算。
 */
public class InstrumentView extends View {

    /**
     * The track runs from 150° to 390°, that is 30°, which leaves a 120° gap centred at the
     * bottom.
     */
    private static final float START_ANGLE = 150f;
    private static final float SWEEP_ANGLE = 240f;

    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mNeedlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress;

    public InstrumentView(Context context) {
        this(context, null);
    }

    public InstrumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(12 * density);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mNeedlePaint.setStrokeWidth(3 * density);
        mNeedlePaint.setColor(Color.parseColor("#FF4D6A"));
    }

    public void setProgress(int progress) {
        // Values are clamped before storage, so onDraw can rely on 0 to 100; invalidate then
        // schedules a redraw.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float inset = mArcPaint.getStrokeWidth();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The square is inset by one stroke width on each side so the round-capped 12dp stroke is
        // not clipped at the view's edge.
        mRect.set(cx - size / 2 + inset, cy - size / 2 + inset, cx + size / 2 - inset, cy + size / 2 - inset);

        mArcPaint.setColor(Color.parseColor("#D0D0D0"));
        canvas.drawArc(mRect, START_ANGLE, SWEEP_ANGLE, false, mArcPaint);
        // Example: progress 50 gives a 120° sweep, so the needle points to 270°, which is straight
        // up.
        float sweep = SWEEP_ANGLE * mProgress / 100f;
        mArcPaint.setColor(Color.parseColor("#FFA602"));
        canvas.drawArc(mRect, START_ANGLE, sweep, false, mArcPaint);

        double angle = Math.toRadians(START_ANGLE + sweep);
        // The needle is two stroke widths shorter than the arc radius, so its tip stays inside the
        // coloured band.
        float length = mRect.width() / 2 - inset * 2;
        canvas.drawLine(cx, cy, cx + (float) (length * Math.cos(angle)), cy + (float) (length * Math.sin(angle)), mNeedlePaint);
        // The hub circle's radius is half the stroke width and is drawn with the needle's colour.
        canvas.drawCircle(cx, cy, inset / 2, mNeedlePaint);
    }
}
