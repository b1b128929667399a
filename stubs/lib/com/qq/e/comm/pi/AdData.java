/*
 * Stand-in for the GDT (优量汇) ad SDK, which cannot be had here: only the members the app calls.
 * Loads succeed without network and call back on the main thread; views are plain placeholders.
 */
package com.qq.e.comm.pi;

public interface AdData {

    /** 2 is a video ad. */
    int getAdPatternType();

    String getTitle();

    String getDesc();

    <T> T getProperty(Class<T> type);

    int getECPMLevel();

    int getVideoDuration();

    interface VideoPlayer {

        int getVideoState();

        int getDuration();

        int getCurrentPosition();
    }
}
