/*
 * Static helpers that start view animations: a fly-to-target effect, plus looping swing, spin,
 * drift, shake, pulse and float effects. The fly-to-target pair works in screen coordinates. The
 * first overload reduces the target view to its center point. The second overload snapshots the
 * source view with loadBitmapFromView, lays that copy over the window's decor view, hides the
 * source, and shrinks the copy toward the point, removing it when the animation ends.
 */
package com.solnevia.wifiplanet.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 动画帮助类
 */
public class AnimationUtils {

    /**
     * 生成一个和原来View大小相同的ImageView播放动画
     *
     * @param tagView     原来的图
     * @param targetViews 目标控件
     * @param scale       动画缩放大小
     */
    public static void animToTagOnWindows(Activity activity, View tagView, View targetViews, float scale) {
        // Runs only after the source view has been laid out with a nonzero size, and otherwise
        // does nothing. loadBitmapFromView needs this, since a bitmap cannot be created with zero
        // width or height.
        if (tagView != null && tagView.getWidth() > 0 && tagView.getHeight() > 0) {
            int[] location = new int[2];
            targetViews.getLocationOnScreen(location);
            //目标地点的中心坐标,为targetViews的中心坐标
            int targetCenterX = (int) (location[0] + targetViews.getMeasuredWidth() / 2f);
            int targetCenterY = (int) (location[1] + targetViews.getMeasuredHeight() / 2f);
            animToTagOnWindows(activity, tagView, targetCenterX, targetCenterY, scale);
        }
    }

    /**
     * 生成一个和原来View大小相同的ImageView播放动画
     *
     * @param tagView 原来的图
     * @param scale   动画缩放大小
     */
    public static void animToTagOnWindows(Activity activity, View tagView, int targetCenterX, int targetCenterY, float scale) {
        int[] location = new int[2];
        tagView.getLocationOnScreen(location);
        //tagView相对于目标缩小的比例
        float toX = scale;
        float toY = scale;
        //缩放锚点为目标中心相对tagView的比例位置
        float midX = (targetCenterX - location[0]) * 1f / tagView.getMeasuredWidth();
        float midY = (targetCenterY - location[1]) * 1f / tagView.getMeasuredHeight();

        // Scales both axes from full size down to scale around that pivot; with scale 0 the copy
        // collapses into the target point.
        ScaleAnimation animation = new ScaleAnimation(1, toX, 1, toY,
                Animation.RELATIVE_TO_SELF, midX,
                Animation.RELATIVE_TO_SELF, midY);
        //添加一个和原来tagView大小位置相同的ImageView播放动画
        final ImageView tempMoveView = new ImageView(activity);
        tempMoveView.setScaleType(ImageView.ScaleType.FIT_XY);
        // FIT_XY stretches the snapshot to the layout size, which equals tagView's measured size.
        tempMoveView.setImageBitmap(loadBitmapFromView(tagView));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(tagView.getMeasuredWidth(), tagView.getMeasuredHeight());
        // The left and top margins place the copy at tagView's screen position inside the decor
        // view.
        params.setMargins(location[0], location[1], location[0] + tagView.getMeasuredWidth(), location[1] + tagView.getMeasuredHeight());
        tempMoveView.setLayoutParams(params);
        // Nothing here makes the original visible again, so callers restore it when needed.
        tagView.setVisibility(View.INVISIBLE);
        final FrameLayout frameLayout = (FrameLayout) activity.getWindow().getDecorView().getRootView();
        frameLayout.addView(tempMoveView);

        animation.setDuration(1000);
        // fillAfter keeps the shrunken last frame drawn until the listener removes the copy.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                frameLayout.removeView(tempMoveView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        tempMoveView.startAnimation(animation);
    }

    //获取View的Bitmap 方式一：
    private static Bitmap getViewBitmap(View v) {
        // Copies the cache into a new bitmap before disabling it, so the result outlives the
        // cache.
        v.setDrawingCacheEnabled(true);
        Bitmap bmp = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        return bmp;
    }

    //获取View的Bitmap 方式二：
    public static Bitmap convertViewToBitmap(View view) {
        // Measuring with UNSPECIFIED gives the view its preferred size, and layout moves it to the
        // origin. This changes the view itself, and the cache bitmap is returned without copying.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    //获取View的Bitmap 方式三：
    public static Bitmap loadBitmapFromView(View v) {
        // Width and height must both be positive, or createBitmap throws.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // The negative scroll offsets draw the scrolled content at the bitmap's origin.
        c.translate(-v.getScrollX(), -v.getScrollY());
        v.draw(c);
        return b;
    }

    /**
     * View摇摆
     * v View视图
     */
    public static void Swing(View v) {
        //旋转动画
        RotateAnimation rotateAnimation = new RotateAnimation(-15f, 15f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        // Pivot is the bottom-left corner. It swings between -15 and 15 degrees, one second per
        // sweep, back and forth forever.
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);//重复次数
        //动画循环模式，从顶点循环到顶点
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        v.startAnimation(rotateAnimation);
    }

    /**
     * View旋转
     *
     * @param v View视图
     */
    public static void Rotating(View v) {
        //旋转动画
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // Pivot is the center, one turn every 2 seconds. The linear interpolator keeps the speed
        // constant so the restarted turns join smoothly.
        rotateAnimation.setDuration(2 * 1000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);//重复次数
        rotateAnimation.setRepeatMode(Animation.RESTART);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        v.startAnimation(rotateAnimation);
    }

    /**
     * 平移得有点欢快
     */
    public static void animTranslate(View v) {
        //结束点根据不同的图片不同设定
        TranslateAnimation Anim = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.00f, Animation.RELATIVE_TO_PARENT, 0.03f,
                Animation.RELATIVE_TO_PARENT, 0.00f, Animation.RELATIVE_TO_PARENT, -0.03f);
        // Moves 3% of the parent width right and 3% of the parent height up over 600 ms (400 * 3 /
        // 2), reversing forever.
        Anim.setDuration(400 * 3 / 2);
        Anim.setRepeatCount(Animation.INFINITE);//重复次数
        Anim.setRepeatMode(Animation.REVERSE);
        v.startAnimation(Anim);
    }

    /**
     * 水平平移
     *
     * @param v view视图
     */
    public static void animTranslateX(View v) {
        TranslateAnimation Anim = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -0.01f, Animation.RELATIVE_TO_PARENT, 0.01f,
                Animation.RELATIVE_TO_PARENT, 0.00f, Animation.RELATIVE_TO_PARENT, 0.00f);
        // A 100 ms sweep from -1% to +1% of the parent width, repeated 4 times in reverse, gives 5
        // sweeps in 500 ms ending at +1%. After that the view snaps back to its own position.
        Anim.setDuration(50 * 2);
        Anim.setRepeatCount(4);//重复次数
        Anim.setRepeatMode(Animation.REVERSE);
        v.startAnimation(Anim);
    }

    /**
     * 垂直平移
     *
     * @param v view视图
     */
    public static void animTranslateY(View v, boolean is_up) {
        //结束点根据不同的图片不同设定
        TranslateAnimation Anim;
        // true moves from 20% of the parent height above to a full parent height below; false does
        // the mirror move. Either way it runs once, in one second.
        if (is_up)
            Anim = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0.00f, Animation.RELATIVE_TO_PARENT, 0.00f,
                    Animation.RELATIVE_TO_PARENT, -0.2f, Animation.RELATIVE_TO_PARENT, 1f);
        else
            Anim = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0.00f, Animation.RELATIVE_TO_PARENT, 0.00f,
                    Animation.RELATIVE_TO_PARENT, 0.2f, Animation.RELATIVE_TO_PARENT, -1f);
        Anim.setDuration(1000);
        Anim.setRepeatCount(0);//重复次数
        Anim.setRepeatMode(Animation.RESTART);
        v.startAnimation(Anim);
    }

    /**
     * 缩放动画
     *
     * @param view  控件
     * @param from  缩放从
     * @param to    缩放到
     * @param times 缩放时间
     */
    public static void animChest(View view, float from, float to, int times) {
        AnimatorSet mAnimatorSet = new AnimatorSet();

        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(view,
                "scaleX", from, to, from);

        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(view,
                "scaleY", from, to, from);

        // Both children repeat forever, so the set never ends. The keyframes from, to, from make
        // each cycle return to its start.
        animatorScaleX.setRepeatCount(ValueAnimator.INFINITE);
        animatorScaleY.setRepeatCount(ValueAnimator.INFINITE);
        // The set's duration and interpolator are applied to both children, so times is the length
        // of one from-to-from cycle in milliseconds.
        mAnimatorSet.setDuration(times);
        mAnimatorSet.setInterpolator(new DecelerateInterpolator());
        mAnimatorSet.play(animatorScaleX).with(animatorScaleY);

        mAnimatorSet.start();

    }

    /**
     * 漂浮动画
     *
     * @param view
     */
    public static void animFloat(final View view) {
        List<Animator> animatorList = new ArrayList<>();
        // Horizontal drift of ±10 px per 2.5 s and vertical drift of ±5 px per 2 s realign only
        // every 10 s. The set below plays both again after a 500 ms delay.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "translationX", -10F, 10F, -10F);
        animatorX.setDuration(2500);
        animatorX.setRepeatCount(ValueAnimator.INFINITE);
        animatorX.start();
        animatorList.add(animatorX);

        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "translationY", -5F, 5F, -5F);
        animatorY.setDuration(2000);
        animatorY.setRepeatCount(ValueAnimator.INFINITE);
        animatorY.start();
        animatorList.add(animatorY);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.setStartDelay(500);
        animatorSet.start();
    }
}
