/*
 * Stand-in for the GDT (优量汇) ad SDK, which cannot be had here: only the members the app calls.
 * Loads succeed without network and call back on the main thread; views are plain placeholders.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.StandIn;

/**
 * The placeholder itself (an open height becomes half the width). render() answers onRenderSuccess,
 * then onADExposure; destroy() stops what is pending. It is never a video ad.
 */
public class NativeExpressADView extends TextView {

    private final NativeExpressAD.NativeExpressADListener listener;
    private boolean destroyed;

    NativeExpressADView(Context context, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        StandIn.look(this);
        int h = size.height == ADSize.AUTO_HEIGHT ? size.width / 2 : size.height;
        setLayoutParams(new ViewGroup.LayoutParams(StandIn.dp(context, size.width), StandIn.dp(context, h)));
    }

    public void render() {
        StandIn.post(() -> {
            if (destroyed) {
                return;
            }
            listener.onRenderSuccess(this);
            listener.onADExposure(this);
        });
    }

    public void destroy() {
        destroyed = true;
    }

    /** Nothing to preload: not a video ad. */
    public void preloadVideo() {
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener confirmListener) {
    }

    public AdData getBoundData() {
        return new AdData() {
            @Override
            public int getAdPatternType() {
                return 1;
            }

            @Override
            public String getTitle() {
                return "广告";
            }

            @Override
            public String getDesc() {
                return "";
            }

            @Override
            public <T> T getProperty(Class<T> type) {
                return null;
            }

            @Override
            public int getECPMLevel() {
                return 0;
            }

            @Override
            public int getVideoDuration() {
                return 0;
            }
        };
    }
}
