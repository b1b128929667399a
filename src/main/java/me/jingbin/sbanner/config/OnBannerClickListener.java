/*
 * Callback for a tap on a banner item, receiving the tapped item's position.
 */
package me.jingbin.sbanner.config;

public interface OnBannerClickListener {

    void onBannerClick(int position);
}
