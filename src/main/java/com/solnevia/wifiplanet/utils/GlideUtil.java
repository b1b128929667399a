/*
 * Loads images into ImageViews with Glide. Remote URLs go through buildGlideUrl, which adds a
 * fixed Referer header, and getDefaultPic supplies placeholder and error resources by index. The
 * URL loaders run only when the context is an Activity that is not finishing; any other context
 * makes them do nothing. Every loader is static, so the lazily created singleton holds no state
 * they use.
 */
package com.solnevia.wifiplanet.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.solnevia.wifiplanet.R;

public class GlideUtil {
    private static GlideUtil instance;

    private GlideUtil() {
    }

    public static GlideUtil getInstance() {
        if (instance == null) {
            instance = new GlideUtil();
        }
        return instance;
    }

    /**
     * 构建带Referer请求头的GlideUrl
     */
    private static GlideUrl buildGlideUrl(String img_url) {
        // An empty or null URL yields null, which is passed to Glide's load unchanged.
        if (TextUtils.isEmpty(img_url)) {
            return null;
        } else {
            // LazyHeaders attaches the Referer header to the requests Glide makes for this URL.
            return new GlideUrl(img_url, new LazyHeaders.Builder()
                    .addHeader("Referer", "http://img.example")
                    .build());
        }
    }

    /**
     * 加载图片
     *
     * @param context
     * @param imageView
     * @param localUrl
     */
    public static void glide(Context context, ImageView imageView, String localUrl) {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            Glide.with(context)
                    .load(buildGlideUrl(localUrl))
                    .placeholder(getDefaultPic(0))
                    .error(getDefaultPic(0))
                    .thumbnail(0.1f)
                    .into(imageView);
        }
    }

    /**
     * 加载圆角图片
     *
     * @param context
     * @param imageView
     * @param localUrl
     */
    public static void glideCircle(Context context, ImageView imageView, String localUrl, int cornerRadius) {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            // No placeholder is set. The last transform fits the image within the view and then
            // rounds its corners by cornerRadius pixels, with a 500 ms cross-fade.
            Glide.with(context)
                    .load(buildGlideUrl(localUrl))
                    //添加淡入淡出过度动画
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .error(getDefaultPic(0))
                    .apply(RequestOptions.bitmapTransform(new FitCenter()))
                    .transform(new FitCenter(), new RoundedCorners(cornerRadius))
                    .into(imageView);
        }
    }

    /**
     * 加载头像
     *
     * @param context
     * @param imageView
     * @param localUrl
     */
    public static void glideHeader(Context context, ImageView imageView, String localUrl) {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            Glide.with(context)
                    .load(buildGlideUrl(localUrl))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(getDefaultPic(1))
                    .error(getDefaultPic(1))
                    .thumbnail(0.1f)
                    .centerCrop()//设置 图片缩放模式 为 居中裁剪 模式
                    .into(imageView);
        }
    }


    /**
     * 加载GIF
     *
     * @param context
     * @param imageView
     * @param res       资源
     */
    public static void GlideFun(Context context, ImageView imageView, int res) {
        // Loads a resource id without the Activity check the URL loaders use.
        Glide.with(context)//Glide context->Activity
                .load(res)//加载的图片
                .listener(new RequestListener<Drawable>() {//添加监听
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false from both callbacks keeps Glide's normal handling, so a
                        // loaded drawable is still set on the ImageView.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (resource instanceof GifDrawable) {
                        }
                        return false;
                    }
                })
                .into(imageView);//加载到哪个控件去
    }

    /**
     * Index 0 gives the default cover, 1 the avatar, and any other value the load-error image.
     */
    private static int getDefaultPic(int i) {
        switch (i) {
            case 0:
                return R.mipmap.img_default_logo;//默认封面=空
            case 1:
                return R.mipmap.touxiang;
            default:
                return R.mipmap.load_err;//默认封面=错误图片
        }
    }
}
