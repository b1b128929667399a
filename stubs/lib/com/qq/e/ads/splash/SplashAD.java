/*
 * Stand-in for the GDT (优量汇) ad SDK, which cannot be had here: only the members the app calls.
 * Loads succeed without network and call back on the main thread; views are plain placeholders.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.StandIn;

import java.util.Collections;
import java.util.Map;

public class SplashAD {

    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    /**
     * Adds a full-size placeholder to the container, then onADLoaded, onADPresent, onADExposure and
     * onADTick; SHOW_MS later onADDismissed.
     */
    public void fetchAndShowIn(ViewGroup container) {
        StandIn.post(() -> {
            container.addView(StandIn.look(new TextView(container.getContext())),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
            listener.onADPresent();
            listener.onADExposure();
            listener.onADTick(StandIn.SHOW_MS);
        });
        StandIn.post(listener::onADDismissed, StandIn.SHOW_MS);
    }

    public Map<String, Object> getExt() {
        return Collections.emptyMap();
    }

    public int getECPMLevel() {
        return 0;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }
}
