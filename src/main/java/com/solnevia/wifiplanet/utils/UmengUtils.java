/*
 * Wraps the Umeng social SDK for WeChat binding and sharing. GetImgUrl requests the share link on
 * an io thread and handles the reply on the main thread. A non-empty link goes to createQRCode,
 * which builds a QR code with a centred logo and places it on the share background on a new
 * thread. It then returns to the UI thread to open a share panel for WeChat and QQ. Both listeners
 * are static, shared by every call, and report results only by toast.
 */
package com.solnevia.wifiplanet.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.bean.BaseHttpBean;
import com.solnevia.wifiplanet.bean.ImgUrlBean;
import com.solnevia.wifiplanet.http.HttpClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 用于分享绑定  登录授权
 */
public class UmengUtils {

    /***
     *
     * 微信授权绑定
     */
    public static void BindWX(Activity activity) {
        // Requests the WeChat user profile; the result arrives asynchronously in authListener.
        UMShareAPI umShareAPI = UMShareAPI.get(activity);
        umShareAPI.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, authListener);
    }


    //登录授权监听
    private static UMAuthListener authListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            ToastUtil.showToast("成功了");
            String openId = data.get("openid");
            String name = data.get("name");
            String iconUrl = data.get("iconurl");
            String sex = data.get("sex");
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.showToast("失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.showToast("取消了");
        }
    };


    //分享监听
    private static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.showToast("分享成功");

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showToast("分享失败");
            // The throwable is also logged, so the cause is kept beyond the short toast.
            LogUtils.e("分享失败" + t.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showToast("取消");
        }
    };

    /**
     * 分享到微信或QQ
     */
    public static void Share(Activity activity, Bitmap Qcode) {
        // The bitmap is wrapped as a Umeng image compressed by scaling and sent as PNG with fixed
        // text; only WeChat and QQ appear in the panel, and results go to shareListener.
        UMImage image = new UMImage(activity, Qcode);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        image.compressFormat = Bitmap.CompressFormat.PNG;
        new ShareAction(activity).withText("WIFI星球").withMedia(image).
                setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ).setCallback(shareListener).open();
    }


    /**
     * 获取数据
     */
    public static void GetImgUrl(Activity activity) {
        // A null response, null data, an empty share link and a request error all end in the same
        // failure toast.
        HttpClient.Builder.getService().getImgUrl().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseHttpBean>() {
            @Override
            public void accept(BaseHttpBean baseHttpBean) throws Exception {
                if (baseHttpBean != null && baseHttpBean.getData() != null) {
                    // The payload is cast to ImgUrlBean, so this request's data must carry that
                    // type.
                    ImgUrlBean data = (ImgUrlBean) baseHttpBean.getData();
                    if (!TextUtils.isEmpty(data.getShare_link())) {
                        createQRCode(activity, data.getShare_link());
                    } else {
                        ToastUtil.showToast("获取数据失败，请稍后再试！");
                    }
                } else {
                    ToastUtil.showToast("获取数据失败，请稍后再试！");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtil.showToast("获取数据失败，请稍后再试！");
            }
        });
    }

    private static void createQRCode(Activity context, String shareLink) {
        // Reading the screen width, encoding, logo scaling and compositing all run off the main
        // thread; the QR is a quarter of the screen width and the logo 0.2 of the QR width.
        new Thread(() -> {
            int screenWidth = GetSystemUtils.getWindowWidth(context);
            TwoCodeUtil mTwoCodeUtil = new TwoCodeUtil(context, screenWidth);
            final Bitmap RQ_CODE = mTwoCodeUtil.createImage(shareLink);
            Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
            //二维码中间添加logo
            Bitmap twoBitmap = mTwoCodeUtil.addLogo(RQ_CODE, logo, 0.2f);
            //二维码合成到分享背景图上
            Bitmap finalBitmap = AddWatermarkUtil.createWaterMaskImage2(BitmapFactory.decodeResource(context.getResources(), R.mipmap.bg_share_wx), twoBitmap);
            //页面已关闭时不再打开分享面板
            context.runOnUiThread(() -> {
                // The check runs on the UI thread after all bitmap work, so it reflects the
                // activity's state at the moment the panel would open.
                if (!context.isFinishing() && !context.isDestroyed()) {
                    Share(context, finalBitmap);
                }
            });
        }).start();
    }
}
