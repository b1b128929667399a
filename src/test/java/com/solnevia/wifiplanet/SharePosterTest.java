package com.solnevia.wifiplanet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.solnevia.wifiplanet.utils.TwoCodeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The share poster's QR code is a quarter of the screen wide and carries the logo in its centre. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SharePosterTest {

    @Test
    public void qrIsAQuarterOfTheWidthAndTheLogoSitsInItsCentre() {
        TwoCodeUtil util = new TwoCodeUtil(RuntimeEnvironment.getApplication(), 1080);
        Bitmap qr = util.createImage("http://127.0.0.1:8080/share?code=ABC123");
        assertEquals(270, qr.getWidth());
        assertEquals(270, qr.getHeight());
        // a white quiet zone, then the finder pattern's black corner on the diagonal
        assertEquals(Color.WHITE, qr.getPixel(0, 0));
        int corner = 0;
        while (qr.getPixel(corner, corner) == Color.WHITE) corner++;
        assertEquals(Color.BLACK, qr.getPixel(corner, corner));
        assertTrue(corner < 30);

        Bitmap logo = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        Bitmap withLogo = util.addLogo(qr, logo, 0.2f);
        assertEquals(Color.RED, withLogo.getPixel(135, 135));
        assertNotEquals(Color.RED, withLogo.getPixel(135 - 40, 135));
        assertEquals(qr.getPixel(5, 5), withLogo.getPixel(5, 5));
    }
}
