/*
 * Stand-in for the GDT (优量汇) ad SDK, which cannot be had here: only the members the app calls.
 * Loads succeed without network and call back on the main thread; views are plain placeholders.
 */
package com.qq.e.comm.compliance;

/** Asked before an app download; the stand-in downloads nothing, so it has no member the app calls. */
public interface DownloadConfirmListener {
}
