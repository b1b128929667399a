/*
 * A Robolectric test that walks the app from launch to its main screen and records it. It steps
 * the looper in small ticks, accepts any dialog that has btn_ok, and builds each activity that the
 * current one starts. Once MainActivity appears or 20 s have passed, it logs the visible text and
 * saves a PNG of the screen.
 */
package com.solnevia.wifiplanet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnevia.wifiplanet.ui.LoginActivity;
import com.solnevia.wifiplanet.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in its host: the manifest's launcher, LoginActivity, against the replacement backend that is already
 * running on 127.0.0.1:18080, taps 同意 on the first run's agreement, follows the screens the app opens until the
 * main screen, then prints that screen's visible texts and writes target/app-start.png.
 * Run: mvn test -Dtest=AppRunner -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppRunner {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // This is wall-clock time; when it runs out the loop just stops, and the screen reached so
        // far is still printed and saved without failing the test.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!(activity instanceof MainActivity) && System.currentTimeMillis() < deadline) {
            // Moving the looper clock 100 ms lets delayed posts, such as splash timers, fire. The
            // real sleep that follows gives network threads time to deliver replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Checking isShowing keeps a dismissed dialog from being tapped again; the btn_ok
            // check limits taps to dialogs that have that button.
            if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btn_ok) != null) {
                System.out.println("dialog: " + texts(dialog.getWindow().getDecorView(), new StringBuilder()));
                System.out.println("tap 同意");
                dialog.findViewById(R.id.btn_ok).performClick();
            }
            // Reading the next started intent removes it, so each start is followed only once. The
            // new activity is built with that intent so its extras reach it, and the previous
            // activity stays where it is.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View decor = activity.getWindow().getDecorView();
        System.out.println("screen: " + activity.getClass().getSimpleName());
        System.out.println("texts: " + texts(decor, new StringBuilder()));
        // The decor view's size comes from the configured qualifiers; 360dp at xxhdpi (density 3)
        // is 1080 px wide.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, which under Maven is the
        // module directory.
        File png = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("png: " + png.getAbsolutePath());
    }

    /**
     * Walks the views depth first and joins each non-empty TextView text with " | ". isShown is
     * false when the view or any ancestor is not visible, so hidden subtrees are skipped whole.
     */
    private static StringBuilder texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
