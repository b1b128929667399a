package com.solnevia.wifiplanet;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.solnevia.wifiplanet.bean.BaseHttpBean;
import com.solnevia.wifiplanet.bean.UserInfoBean;
import com.solnevia.wifiplanet.http.HttpClient;
import com.solnevia.wifiplanet.http.MyHttps;
import com.solnevia.wifiplanet.rxbus.RxBus;
import com.solnevia.wifiplanet.utils.SPUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.ReplacementBackend;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the job tests: the replacement backend runs in-process on the address the app's setting names, and the
 * main looper is driven until what a job waits for has happened.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected ReplacementBackend server;

    @Before
    public void startServer() throws Exception {
        server = ReplacementBackend.start(ReplacementBackend.PORT);
    }

    @After
    public void stopServer() throws Exception {
        // the app's calls still on their way are answered in this test, not in the next one's start
        Field client = MyHttps.class.getDeclaredField("client");
        client.setAccessible(true);
        OkHttpClient http = (OkHttpClient) client.get(MyHttps.getInstance());
        if (http != null) {
            waitFor("the app's calls", () -> http.dispatcher().runningCallsCount() == 0);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop();
        // the bus outlives the test's activities: a fresh one keeps their subscribers from later tests
        Field bus = RxBus.class.getDeclaredField("instance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper (and lets the network threads work) until the condition holds, for at most 10 s. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Like waitFor, but the looper's clock runs on meanwhile, for the delayed posts that follow an answer. */
    protected static void waitOnClock(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            idleFor(20);
            return condition.getAsBoolean();
        });
    }

    /** The text of a TextView under root ("" while there is no root yet). */
    protected static String text(View root, int id) {
        return root == null ? "" : ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Lets the main looper's clock run on, so that delayed posts (timers, animations) fire. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Logs a new user in through the app's own login call and keeps the session as the app does. */
    @SuppressWarnings("unchecked")
    protected static void login(String uniKey) {
        BaseHttpBean<UserInfoBean> bean = HttpClient.Builder.getService()
                .login(uniKey, "robolectric", "", "", "android-id").blockingFirst();
        SPUtils.putString("session_id", bean.getData().getSession_id());
    }
}
