/*
 * Encodes text into QR code bitmaps with ZXing and overlays a centred logo. createImage uses the
 * size set by the width constructor and paints black and white ARGB pixels. createQRImage ignores
 * that size and always renders 360 by 360 with no margin and a fixed dark colour. addLogo then
 * draws a scaled logo over the middle of a source bitmap.
 */
package com.solnevia.wifiplanet.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * @des       分享的二维码生成及logo添加
 *
 */
public class TwoCodeUtil {

    public int QR_WIDTH;
    public int QR_HEIGHT;

    public TwoCodeUtil() {

    }

    public TwoCodeUtil(Context context, int width) {
        // Both sides are the truncated quarter of the given width, so 1080 gives 270 by 270.
        double code_width = width * 0.25;
        QR_WIDTH = (int) code_width;
        QR_HEIGHT = (int) code_width;

    }

    //生成二维码信息
    public Bitmap createImage(String text) {
        Bitmap bitmap = null;
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            //指定字符编码为“utf-8”
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //指定二维码的边距为1
            hints.put(EncodeHintType.MARGIN, 1);
            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            //生成二维码
            BitMatrix bitMatrix = qrCodeWriter.encode(text, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
            // The matrix is copied row by row into a flat array indexed y * QR_WIDTH + x, which is
            // the layout setPixels reads with stride QR_WIDTH.
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];

            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * QR_WIDTH + x] = Color.BLACK; //黑块
                    } else {
                        pixels[y * QR_WIDTH + x] = Color.WHITE; //白块
                    }
                }
            }
            bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
        } catch (WriterException e) {
            // On an encoding failure the stack trace is printed and the method returns null.
            e.printStackTrace();
        }
        //返回二维码Bitmap
        return bitmap;
    }


    public Bitmap createQRImage(String url) {
        try {
            // Null or empty input returns null before any encoding is attempted.
            if (url == null || "".equals(url) || url.length() < 1) {
                return null;
            }
            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hst.put(EncodeHintType.MARGIN, 0);
            // 图像数据转换，使用了矩阵转换
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 360, 360, hst);
            int[] pixels = new int[360 * 360];
            for (int y = 0; y < 360; y++) {
                for (int x = 0; x < 360; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * 360 + x] = 0x00AE0814;
                    } else {
                        pixels[y * 360 + x] = Color.WHITE;
                    }
                }
            }
            // 生成二维码图片的格式，使用RGB_565
            Bitmap bitmap = Bitmap.createBitmap(360, 360, Bitmap.Config.RGB_565);
            bitmap.setPixels(pixels, 0, 360, 0, 0, 360, 360);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    public Bitmap addLogo(Bitmap src, Bitmap logo, float ratio) {

        if (src == null) {
            return null;
        }
        if (logo == null) {
            return src;
        }
        //获取图片的宽高
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        if (srcWidth == 0 || srcHeight == 0) {
            return null;
        }

        if (logoWidth == 0 || logoHeight == 0) {
            return src;
        }
        //logo宽度为二维码宽度的ratio倍
        float scaleSize = srcWidth * ratio / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(src, 0, 0, null);
            // The canvas is scaled about the centre, and the logo is drawn at the centred position
            // in unscaled coordinates, so it stays centred after scaling; the QR is drawn first so
            // the logo covers it.
            canvas.scale(scaleSize, scaleSize, srcWidth / 2, srcHeight / 2);
            canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            // Any drawing failure is logged and null is returned in place of a partial image.
            bitmap = null;
        }
        return bitmap;
    }
}
