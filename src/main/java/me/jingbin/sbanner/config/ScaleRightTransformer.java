/*
 * Shrinks each ViewPager page horizontally in proportion to how far its center is from the pager's
 * center, so off-center pages look narrower.
 */
package me.jingbin.sbanner.config;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 对 ViewPager 内的 item 视图做缩放处理
 */
public class ScaleRightTransformer implements ViewPager.PageTransformer {

    private static final float SCALE_X = 0.08f;
    /**
     * Taken from the first page's parent on the first transformPage call and reused afterwards.
     */
    private ViewPager viewPager;

    @Override
    public void transformPage(View view, float position) {
        if (viewPager == null) {
            viewPager = (ViewPager) view.getParent();
        }

        int leftInScreen = view.getLeft() - viewPager.getScrollX();
        int centerXInViewPager = leftInScreen + view.getMeasuredWidth() / 2;
        // 中心点
        int centerXViewPager = viewPager.getMeasuredWidth() / 2;
        // 从 0 开始
        float offset = (centerXInViewPager - centerXViewPager) * SCALE_X / viewPager.getMeasuredWidth();
        // Example: pager width 1000 and a page centered at 1500 give offset (1500 - 500) * 0.08 /
        // 1000 = 0.08, so scaleX is 0.92; a centered page keeps 1.
        float scaleX = 1 - Math.abs(offset);
        // A zero or negative scale is never applied; that page keeps its previous scaleX.
        if (scaleX > 0) {
            view.setScaleX(scaleX);
        }
    }
}
