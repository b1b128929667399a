/*
 * Draws a QR bitmap onto a new bitmap that holds a copy of the background.
 */
package com.solnevia.wifiplanet.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * 分享海报：把二维码画在背景图上
 */
public class AddWatermarkUtil {

    //二维码居中放在背景图下部
    public static Bitmap createWaterMaskImage2(Bitmap background, Bitmap qrCode) {
        int width = background.getWidth();
        int height = background.getHeight();
        Bitmap poster = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(poster);
        canvas.drawBitmap(background, 0, 0, null);
        // The QR is scaled to a square half the background's width. For example, a 1080×1920
        // background gives 540×540 drawn at x=270 and y=1920−540−192=1188, so its bottom edge sits
        // a tenth of the height above the bottom.
        Bitmap qr = Bitmap.createScaledBitmap(qrCode, width / 2, width / 2, true);
        canvas.drawBitmap(qr, (width - qr.getWidth()) / 2f, height - qr.getHeight() - height / 10f, null);
        return poster;
    }
}
