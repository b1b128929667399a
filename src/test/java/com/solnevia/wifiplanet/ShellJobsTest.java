/*
 * Robolectric tests run the app's start through LoginActivity (agreement dialog, config-driven
 * splash ad, update dialogs, failed login) and the MainActivity shell (tabs and their RxBus
 * switch, the ongoing notification, the storage permission request, the exit dialog), then web
 * pages, the reward video, sharing and a few utilities. Start tests first set SPUtils flags and
 * the server's config with setConfig, then build LoginActivity and check which activity it asks to
 * start or which dialog it shows. Ad behaviour is checked through the reports the app sends to the
 * server, found in its logs by adReports. Started activities are read from Robolectric's shadows
 * and are never launched.
 */
package com.solnevia.wifiplanet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.solnevia.wifiplanet.bean.ConfigBean;
import com.solnevia.wifiplanet.rxbus.RxBus;
import com.solnevia.wifiplanet.rxbus.RxBusBaseMessage;
import com.solnevia.wifiplanet.ui.LoginActivity;
import com.solnevia.wifiplanet.ui.MainActivity;
import com.solnevia.wifiplanet.ui.first.HomePageFragment;
import com.solnevia.wifiplanet.ui.first.child.AccelerateActivity;
import com.solnevia.wifiplanet.ui.first.child.PhoneCoolActivity;
import com.solnevia.wifiplanet.ui.first.child.SafetyInspectionActivity;
import com.solnevia.wifiplanet.ui.second.child.LuckyDrawActivity;
import com.solnevia.wifiplanet.ui.third.GameFragment;
import com.solnevia.wifiplanet.ui.fourth.MyFragment;
import com.solnevia.wifiplanet.utils.AnimationUtils;
import com.solnevia.wifiplanet.utils.SPUtils;
import com.solnevia.wifiplanet.utils.UmengUtils;
import com.solnevia.wifiplanet.utils.special.GG_Utils;
import com.solnevia.wifiplanet.viewmodel.MainViewModel;
import com.solnevia.wifiplanet.webview.WebViewActivity;
import com.solnevia.wifiplanet.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Start and shell jobs. */
public class ShellJobsTest extends AppTestCase {

    private static Intent nextStarted(Activity activity) {
        // Consumes the recorded intent, so a second call returns the next one or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> expected, Intent intent) {
        // Compares only the component's class name; a null intent fails here with an exception
        // rather than an assertion message.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    private static LoginActivity startLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The start flow gets a second of idle time before a test looks for its dialogs.
        idleFor(1000);
        return login;
    }

    /** Waits until the start flow leaves LoginActivity or shows a dialog other than the given one. */
    private static void waitForStart(LoginActivity login, Dialog shown) {
        // With shown set to null, any dialog at all ends the wait, because getLatestDialog is then
        // non-null; with no dialog it returns null, which equals null and does not end it.
        waitFor("the start flow", () -> shadowOf(login).peekNextStartedActivity() != null || login.isFinishing()
                || ShadowDialog.getLatestDialog() != shown);
    }

    private List<Map<String, Object>> adReports(String adType, String adClick) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> log : server.logs()) {
            Map<?, ?> p = (Map<?, ?>) log.get("params");
            // The server stores report params as strings, so the filter compares strings, for
            // example ad_type "1" with ad_click "2".
            if ("ad".equals(log.get("kind")) && adType.equals(p.get("ad_type")) && adClick.equals(p.get("ad_click"))) {
                found.add(log);
            }
        }
        return found;
    }

    private MainActivity startMain() {
        // Logs in before building MainActivity, so the shell starts with a stored session.
        login("shell-user");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // first start
    @Test
    public void firstStartShowsTheAgreementThenLogsInAndOpensTheMainScreen() {
        LoginActivity login = startLogin();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());

        agreement.findViewById(R.id.btn_ok).performClick();
        waitForStart(login, agreement);
        // Accepting the agreement stores a session and clears the flag that shows the agreement.
        assertFalse(SPUtils.getString("session_id", "").isEmpty());
        assertFalse(SPUtils.getBoolean("is_show_agreement", true));
        assertOpens(MainActivity.class, nextStarted(login));
        assertTrue(login.isFinishing());
    }

    // later start with ads on, splash reports
    @Test
    public void laterStartWithAdsGoesThroughTheSplashAd() {
        SPUtils.putBoolean("is_show_agreement", false);
        // Both flags set to false skip the agreement and first-load paths, so the start goes
        // straight to the config.
        SPUtils.putBoolean("is_first_load", false);
        LoginActivity login = startLogin();
        waitFor("the config", () -> SPUtils.getInt("is_show_ad", 0) == 1);
        idleFor(500);
        waitFor("the splash ad", () -> !adReports("1", "2").isEmpty());
        // While the splash ad runs nothing has been started yet, and its container is visible.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertEquals(View.VISIBLE, login.findViewById(R.id.splash_container).getVisibility());

        idleFor(1000);
        // The main screen opens only after the splash has had another second.
        assertOpens(MainActivity.class, nextStarted(login));
        Map<?, ?> report = (Map<?, ?>) adReports("1", "1").get(0).get("params");
        assertEquals("1", report.get("ad_platform"));
        assertEquals("887492876", report.get("ad_id"));
    }

    // ads off skips the splash even on a later start
    @Test
    public void laterStartWithAdsOffGoesStraightOn() {
        server.setConfig(0, 0, 0);
        SPUtils.putBoolean("is_show_agreement", false);
        SPUtils.putBoolean("is_first_load", false);
        LoginActivity login = startLogin();
        waitForStart(login, null);
        assertOpens(MainActivity.class, nextStarted(login));
        assertTrue(adReports("1", "1").isEmpty());
    }

    // a config without a version block still leads on to the main screen
    @Test
    public void configWithoutVersionGoesOn() {
        LoginActivity login = startLogin();
        // setValue delivers to active observers at once, so the main screen is asked for right
        // away without waiting.
        new ViewModelProvider(login).get(MainViewModel.class).getmConfig()
                .setValue(new Gson().fromJson("{\"is_show_ad\":0}", ConfigBean.class));
        assertOpens(MainActivity.class, nextStarted(login));
    }

    // a failed login is told, not dropped
    @Test
    public void failedLoginIsTold() {
        // The server stops before the start, so the login sent after the agreement's OK fails.
        server.stop();
        startLogin();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor("the login's failure", () -> ShadowToast.showedToast("登录失败，请检查网络后重试！"));
    }

    // decline exits, both links open the web page
    @Test
    public void agreementLinksOpenTheWebPagesAndDeclineExits() {
        LoginActivity login = startLogin();
        Dialog agreement = ShadowDialog.getLatestDialog();
        TextView content = agreement.findViewById(R.id.tv_content);
        // The spans come back in text order: the first opens type 1, the second type 2.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (int type = 1; type <= 2; type++) {
            links[type - 1].onClick(content);
            Intent web = nextStarted(login);
            assertOpens(WebViewActivity.class, web);
            assertEquals(type, web.getExtras().getInt("type"));
        }
        // Characters 44 to 50 hold the first link's six-character text.
        assertEquals("《用户协议》", content.getText().subSequence(44, 50).toString());

        // Declining finishes the login screen and dismisses the agreement.
        agreement.findViewById(R.id.btn_cancel).performClick();
        assertTrue(login.isFinishing());
        assertFalse(agreement.isShowing());
    }

    // optional update, later goes on
    @Test
    public void optionalUpdateLaterGoesOn() {
        server.setConfig(1, 0, 1);
        SPUtils.putBoolean("is_show_agreement", false);
        LoginActivity login = startLogin();
        waitForStart(login, null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("V 1.0.0", ((TextView) update.findViewById(R.id.tv_version)).getText().toString());
        // In the optional update dialog the later button is visible.
        assertEquals(View.VISIBLE, update.findViewById(R.id.tv_no).getVisibility());

        update.findViewById(R.id.tv_no).performClick();
        assertOpens(MainActivity.class, nextStarted(login));
    }

    // forced update hides later; update opens the link, notes the new policy and exits
    @Test
    public void forcedUpdateOpensTheApkLinkAndExits() {
        // This differs from optionalUpdateLaterGoesOn only in the second argument, which hides the
        // later button.
        server.setConfig(1, 1, 1);
        SPUtils.putBoolean("is_show_agreement", false);
        LoginActivity login = startLogin();
        waitForStart(login, null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, update.findViewById(R.id.tv_no).getVisibility());

        update.findViewById(R.id.tv_ok).performClick();
        Intent browser = nextStarted(login);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // OK opens the download address in an ACTION_VIEW intent.
        assertEquals("http://127.0.0.1:18080/download/wifiplanet.apk", browser.getDataString());
        assertTrue(login.isFinishing());
        assertEquals(1, SPUtils.getInt("policy_ver", 0));
        // The new policy version is stored and the agreement flag is set again, so the next start
        // shows the agreement.
        assertTrue(SPUtils.getBoolean("is_show_agreement", false));
    }

    // radio tabs and RxBus code 1
    @Test
    public void tabsShowTheirFragmentsAndOtherScreensSwitchThemThroughTheBus() {
        MainActivity main = startMain();
        // Before any tab is tapped the container holds the home fragment.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.contentContainer) instanceof HomePageFragment);

        main.findViewById(R.id.radio_four).performClick();
        idleFor(100);
        // Tabs are switched by hiding fragments, so the visible one is the only one that is not
        // hidden.
        assertTrue(visibleFragment(main) instanceof MyFragment);

        // Code 1 with value 2 selects the third radio button and its fragment.
        RxBus.getDefault().post(1, new RxBusBaseMessage(2, ""));
        idleFor(100);
        assertTrue(visibleFragment(main) instanceof GameFragment);
        assertEquals(R.id.radio_three, ((android.widget.RadioGroup) main.findViewById(R.id.radio)).getCheckedRadioButtonId());
    }

    // after a rotation one fragment shows, not the restored ones under a new home
    @Test
    public void recreatedShellShowsOneFragment() {
        login("shell-user");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.radio_four).performClick();
        idleFor(100);
        MainActivity main = controller.recreate().get();
        idleFor(100);
        // After a recreate only one fragment may be visible, even though the restored ones are
        // still held by the fragment manager.
        long shown = main.getSupportFragmentManager().getFragments().stream().filter(f -> !f.isHidden()).count();
        assertEquals(1, shown);
    }

    private static Object visibleFragment(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns the first fragment that is not hidden, in the fragment manager's order, or
            // null if all are hidden.
            if (!f.isHidden()) return f;
        }
        return null;
    }

    // ongoing notification with five shortcuts
    @Test
    public void notificationShortcutsOpenTheirScreens() {
        MainActivity main = startMain();
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification has id 1 and is marked ongoing.
        Notification notification = shadowOf(manager).getNotification(1);
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        FrameLayout host = new FrameLayout(main);
        // The RemoteViews are inflated into a throwaway host so their click intents can be fired.
        View shortcuts = notification.contentView.apply(main, host);
        int[] ids = {R.id.ll_shouye, R.id.ll_jiasu, R.id.ll_jiangwen, R.id.ll_jiance, R.id.ll_choujiang};
        Class<?>[] screens = {MainActivity.class, AccelerateActivity.class, PhoneCoolActivity.class,
                SafetyInspectionActivity.class, LuckyDrawActivity.class};
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < ids.length; i++) {
            shortcuts.findViewById(ids[i]).performClick();
            // The shortcuts start activities through the application, so the intents are read from
            // its shadow, not main's.
            assertOpens(screens[i], shadowOf(app).getNextStartedActivity());
        }
    }

    // first run asks once for the missing storage permissions
    @Test
    public void firstRunAsksForStorageOnce() {
        MainActivity main = startMain();
        Dialog permissions = ShadowDialog.getLatestDialog();
        // OK in the dialog asks for both storage permissions, read before write.
        permissions.findViewById(R.id.tv_ok).performClick();
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked[0]);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[1]);

        // The reset clears the latest dialog, so a null afterwards means the second start showed
        // none and asked for nothing.
        ShadowDialog.reset();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(again).getLastRequestedPermission());
    }

    // back opens the exit dialog; OK claims the video award, cancel exits
    @Test
    public void backOffersTheExitAwardOrExits() {
        MainActivity main = startMain();
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.btn_ok).performClick();
        // Waits for any dialog other than the exit one, which is the reward.
        waitFor("the reward", () -> ShadowDialog.getLatestDialog() != exit);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("100金币", ((TextView) reward.findViewById(R.id.tv)).getText().toString());
        // Claiming the award keeps the main screen open.
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // Cancel in a second exit dialog finishes the main screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(main.isFinishing());
    }

    // web pages; a goods page brings the popup ad
    @Test
    public void webPagesLoadTheirAddressesAndGoodsPagesShowThePopupAd() {
        login("web-user");
        Bundle privacy = new Bundle();
        privacy.putInt("type", 2);
        privacy.putString("title", "隐私政策");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtras(privacy)).setup().get();
        assertEquals("http://app.example/Public/doc/wifi/yszc.html",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        // Ads are switched on before the goods page opens, since only then does it show the popup
        // ad.
        SPUtils.putInt("is_show_ad", 1);
        Bundle goods = new Bundle();
        goods.putString("url", "http://127.0.0.1:18080/goods/1.html");
        goods.putString("title", "商品");
        WebViewActivity detail = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtras(goods)).setup().get();
        assertEquals("http://127.0.0.1:18080/goods/1.html",
                shadowOf((android.webkit.WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl());
        waitFor("the popup ad's report", () -> !adReports("5", "2").isEmpty());
        // The popup ad's report carries ad_location "4".
        assertEquals("4", ((Map<?, ?>) adReports("5", "2").get(0).get("params")).get("ad_location"));
    }

    // the reward video by the config's weights; its close posts 50000 with the location
    @Test
    public void rewardVideoFollowsTheWeightsAndItsCloseReachesTheBus() {
        MainActivity main = startMain();
        List<Integer> closed = new ArrayList<>();
        RxBus.getDefault().toObservable(50000, RxBusBaseMessage.class).subscribe(m -> closed.add(m.getCode()));

        // Called before ads are enabled here, the call posts the location 38 at once as the
        // message code and sends no load report.
        GG_Utils.ShowGG(3, main, null, 38);
        assertEquals(List.of(38), closed);
        assertTrue(adReports("3", "1").isEmpty());

        SPUtils.putInt("is_show_ad", 1);
        // The weights give byte_ad 0 and qq_ad 1, so the video must come from the second entry,
        // reported as ad_platform "2".
        GG_Utils.initGG(new Gson().fromJson("{\"weight\":{\"byte_ad\":0,\"qq_ad\":1},\"qq_ad_list\":{\"video_ad\":\"7031996852190502\"}}",
                ConfigBean.AdDTO.class));
        GG_Utils.ShowGG(3, main, null, 43);
        waitFor("the video", () -> !adReports("3", "2").isEmpty());
        // The close has not happened yet: only the earlier message has arrived.
        assertEquals(1, closed.size());
        idleFor(1000);
        waitFor("the video's close", () -> closed.size() == 2);
        // The close posts the location 43 passed to ShowGG.
        assertEquals(43, (int) closed.get(1));
        Map<?, ?> load = (Map<?, ?>) adReports("3", "1").get(0).get("params");
        assertEquals("2", load.get("ad_platform"));
        assertEquals("43", load.get("ad_location"));
    }

    // share poster
    @Test
    public void sharePosterEndsInSuccess() {
        MainActivity main = startMain();
        UmengUtils.GetImgUrl(main);
        // Checks the latest toast rather than the whole history.
        waitFor("the share result", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    // utils: a bubble's copy shrinks toward its target by the factor given
    @Test
    public void animToTagShrinksByTheScale() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View bubble = new View(activity);
        bubble.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        // A 200 × 200 bubble is measured and laid out so the copy has a real size.
        bubble.layout(0, 0, 200, 200);
        AnimationUtils.animToTagOnWindows(activity, bubble, 100, 100, 0.1f);
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        // The copy is added as the last child of the window's root, which is where its animation
        // is read from.
        Animation shrink = root.getChildAt(root.getChildCount() - 1).getAnimation();
        shrink.initialize(200, 200, 200, 200);
        shrink.setStartTime(0);
        Transformation end = new Transformation();
        // The animation is driven by hand from start time 0, and its transformation is sampled at
        // 1000 ms as the end state.
        shrink.getTransformation(1000, end);
        float[] m = new float[9];
        end.getMatrix().getValues(m);
        // At the end the scale equals the 0.1 passed in, within 0.001.
        assertEquals(0.1f, m[Matrix.MSCALE_X], 0.001f);
    }

    // the WeChat callback activity is registered and starts
    @Test
    public void weChatCallbackActivityIsRegisteredAndStarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The activity is looked up by its class name in the manifest, not by its class object.
        ActivityInfo info = app.getPackageManager().getActivityInfo(
                new ComponentName(app, "com.solnevia.wifiplanet.wxapi.WXEntryActivity"), 0);
        assertTrue(info.exported);
        // Setup must not finish the activity at once.
        assertFalse(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }
    // the guess music service runs from GuessActivity: WelfareJobsTest.hintRuleAndMusicControls
}
