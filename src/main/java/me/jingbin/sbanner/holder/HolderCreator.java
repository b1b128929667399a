/*
 * Factory that returns a banner view holder of the caller's type VH.
 */
package me.jingbin.sbanner.holder;

/**
 * 创建 holder
 */
public interface HolderCreator<VH extends SBannerViewHolder> {
    VH createViewHolder();
}
