/*
 * Stand-in for the Pangle (穿山甲) ad SDK, which cannot be had here: only the members the app calls.
 * Loads succeed without network and call back on the main thread; views are plain placeholders.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {

    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
    public static final int VERTICAL = 1;

    public enum RitScenes {
        CUSTOMIZE_SCENES, GAME_GIFT_BONUS
    }
}
