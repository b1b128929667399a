/*
 * Stand-in for the Umeng SDK (analytics, share and sign-in), which cannot be had here: only the members
 * the app calls. Nothing is counted, shared or signed in; answers come on the main thread.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public CompressStyle compressStyle;
    public Bitmap.CompressFormat compressFormat;

    public UMImage(Context context, Bitmap bitmap) {
    }

    public enum CompressStyle {
        SCALE
    }
}
