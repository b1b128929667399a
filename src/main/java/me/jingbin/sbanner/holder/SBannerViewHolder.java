/*
 * Caller-supplied banner item: createView builds the view, and onBind fills it for a position.
 */
package me.jingbin.sbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * 对外提供的接口，使用者传入自定义 View
 */
public interface SBannerViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
