/*
 * Stand-in for the GDT (优量汇) ad SDK, which cannot be had here: only the members the app calls.
 * Loads succeed without network and call back on the main thread; views are plain placeholders.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.TextView;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.StandIn;

/** The placeholder itself, sized by the caller. loadAD() answers onADReceive, then onADExposure. */
public class UnifiedBannerView extends TextView {

    private final UnifiedBannerADListener listener;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
        StandIn.look(this);
    }

    public void loadAD() {
        StandIn.post(() -> {
            if (destroyed) {
                return;
            }
            listener.onADReceive();
            listener.onADExposure();
        });
    }

    public void destroy() {
        destroyed = true;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener confirmListener) {
    }
}
