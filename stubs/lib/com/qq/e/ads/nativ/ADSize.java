/*
 * Stand-in for the GDT (优量汇) ad SDK, which cannot be had here: only the members the app calls.
 * Loads succeed without network and call back on the main thread; views are plain placeholders.
 */
package com.qq.e.ads.nativ;

/** An ad's size in dp. */
public class ADSize {

    public static final int AUTO_HEIGHT = -2;

    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
