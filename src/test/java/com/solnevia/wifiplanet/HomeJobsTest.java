/*
 * Drives the home tab of the app and each tool screen it opens, under Robolectric, against a fake
 * Wi-Fi device that is rebuilt before every test. The fake device has eight scan results and a
 * connection to "Home" at 72 Mbps with RSSI -55. A test logs in a user, builds MainActivity, taps
 * through small helpers, then checks text and visibility. The helpers find a view in an activity,
 * dialog or row, click it and idle the looper. A screen opened by a tap is read from the shadow's
 * queue of started intents and built with that same intent, so it runs with whatever the home tab
 * passed. Dialogs are checked through ShadowDialog's latest and shown lists.
 */
package com.solnevia.wifiplanet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevia.wifiplanet.bean.ConfigBean;
import com.solnevia.wifiplanet.bean.WifiTaskBean;
import com.solnevia.wifiplanet.dialog.Dialog_Connection;
import com.solnevia.wifiplanet.dialog.Dialog_Failure;
import com.solnevia.wifiplanet.dialog.Dialog_NewRedEnvelopes;
import com.solnevia.wifiplanet.dialog.Dialog_Password;
import com.solnevia.wifiplanet.dialog.Dialog_Reward;
import com.solnevia.wifiplanet.dialog.Dialog_Tips;
import com.solnevia.wifiplanet.http.HttpClient;
import com.solnevia.wifiplanet.ui.MainActivity;
import com.solnevia.wifiplanet.ui.first.child.AccelerateActivity;
import com.solnevia.wifiplanet.ui.first.child.DeepCleanActivity;
import com.solnevia.wifiplanet.ui.first.child.NetworkOptimizeActivity;
import com.solnevia.wifiplanet.ui.first.child.NetworkTestActivity;
import com.solnevia.wifiplanet.ui.first.child.PhoneCoolActivity;
import com.solnevia.wifiplanet.ui.first.child.PreventCNActivity;
import com.solnevia.wifiplanet.ui.first.child.SafetyInspectionActivity;
import com.solnevia.wifiplanet.ui.first.child.WeChatCleanActivity;
import com.solnevia.wifiplanet.ui.first.child.WifiInfoActivity;
import com.solnevia.wifiplanet.ui.fourth.child.SettingActivity;
import com.solnevia.wifiplanet.utils.SPUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.SpeedTestSocket;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;
import fr.bmartel.speedtest.model.SpeedTestMode;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/** Home tab jobs; the device's side is given through Robolectric's shadows. */
public class HomeJobsTest extends AppTestCase {

    /** Nearby networks: the connected "Home" is third, rows from the seventh on show signal and lock. */
    private static final String[] CAPS = {"[WEP][ESS]", "[ESS]", "[WPA2-PSK-CCMP][ESS]", "[ESS]", "[ESS]",
            "[ESS]", "[WPA-PSK-TKIP][ESS]", "[ESS]"};
    /**
     * Index into CAPS of the connected network: device() names only this scan result "Home", and
     * its BSSID ends in 2 to match the WifiInfo that linkSpeed builds.
     */
    private static final int CONNECTED = 2;

    /**
     * The application's WifiManager, shared by device() and by tests that switch Wi-Fi or read
     * back, through its shadow, the networks the app configured.
     */
    private WifiManager wifi;

    @Before
    public void device() {
        // Runs before each test: Wi-Fi on, one ScanResult per CAPS entry, then the connection at
        // 72 Mbps.
        wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        List<ScanResult> nets = new ArrayList<>();
        for (int i = 0; i < CAPS.length; i++) {
            ScanResult r = new ScanResult();
            r.SSID = i == CONNECTED ? "Home" : "Net" + i;
            // The index is appended as one digit, so the BSSID stays a two-digit octet only while
            // CAPS has fewer than ten entries.
            r.BSSID = "02:00:00:00:00:0" + i;
            r.capabilities = CAPS[i];
            // Signal falls by one per index (index 0 gives -40, index 7 gives -47), so the
            // strongest network is first and the scan order is kept.
            r.level = -40 - i;
            nets.add(r);
        }
        shadowOf(wifi).setScanResults(nets);
        // At 72 Mbps the speed test reaches its fastest verdict, which the speed test checks.
        linkSpeed(72);
    }

    /**
     * Replaces the connection info with a new WifiInfo for "Home" at the given speed, with
     * everything else the same, so the verdict test can change only the link speed between
     * retests.
     */
    private void linkSpeed(int mbps) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setBSSID("02:00:00:00:00:02");
        try {
            shadowOf(info).setInetAddress(InetAddress.getByAddress(new byte[]{(byte) 192, 0, 2, 23}));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(info).setLinkSpeed(mbps);
        // The details screen shows this value as "-55dbm".
        shadowOf(info).setRssi(-55);
        shadowOf(wifi).setConnectionInfo(info);
    }

    // ------------------------------------------------------------------ helpers

    /**
     * A logged-in user on the home tab, its tool strip loaded and the network-state broadcast received (a device
     * posts the sticky one after registerReceiver returns; Robolectric would deliver it inside, before the list exists).
     */
    private MainActivity home(String user) {
        login(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The strip fills from the backend after setup returns; without this wait, tapTool would
        // bind an empty adapter.
        waitFor("the tool strip", () -> toolStrip(main).getAdapter().getItemCount() > 0);
        main.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        idleFor(100);
        return main;
    }

    private static RecyclerView toolStrip(Activity main) {
        return main.findViewById(R.id.recyclerView);
    }

    /** Taps the tool of the given type in the home tool strip (the types come from wifiindex/index). */
    @SuppressWarnings("unchecked")
    private static void tapTool(MainActivity main, int type) {
        // Finds the tool's position by fetching the same task list the strip is built from, which
        // assumes the adapter keeps the list's order; a type not in the list gives position -1.
        List<Integer> types = HttpClient.Builder.getService().getWifiTask().blockingFirst().getData()
                .getFeature_tab_list().stream().map(WifiTaskBean.FeatureTabListBean::getType).collect(Collectors.toList());
        RecyclerView strip = toolStrip(main);
        RecyclerView.Adapter adapter = strip.getAdapter();
        // Binding a fresh holder and clicking its item view runs the click listener set during
        // binding, with no need to lay out the RecyclerView.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(strip, 0);
        adapter.bindViewHolder(holder, types.indexOf(type));
        holder.itemView.performClick();
    }

    private static View row(MainActivity main, int position) {
        // The row is built new from the adapter (no convertView), so it shows the adapter's
        // current data and visibility rules rather than a child on screen.
        ListView list = main.findViewById(R.id.listView);
        return list.getAdapter().getView(position, null, list);
    }

    private static void tapRow(MainActivity main, int position) {
        ListView list = main.findViewById(R.id.listView);
        // The position is passed as the id too; the idle lets the dialogs or screen starts posted
        // by the listener happen before the test looks.
        list.performItemClick(row(main, position), position, position);
        idleFor(100);
    }

    /** The screen the last tap opened, started with the intent the app passed. */
    private static <T extends Activity> T opened(Activity from, Class<T> screen) {
        // Taking the next started intent removes it from the shadow's queue, so each call sees
        // only the start caused by the latest tap.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building with the intent the app sent carries its extras into the screen under test.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** A view of a screen, a dialog or a row. */
    private static View view(Object in, int id) {
        // Anything that is neither an Activity nor a Dialog is cast to View, so a wrong argument
        // type fails with ClassCastException.
        return in instanceof Activity ? ((Activity) in).findViewById(id)
                : in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id);
    }

    private static String text(Object in, int id) {
        return ((TextView) view(in, id)).getText().toString();
    }

    private static int shown(Object in, int id) {
        return view(in, id).getVisibility();
    }

    private static void tap(Object in, int id) {
        view(in, id).performClick();
        // Clicks post follow-up work, so each tap idles 100 ms before the test reads the result.
        idleFor(100);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Dialog> T latest(Class<T> type) {
        // The newest dialog must be exactly the given class (a subclass fails) and still showing;
        // that class check backs the unchecked cast.
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(type, d.getClass());
        assertTrue(d.isShowing());
        return (T) d;
    }

    private static long dialogsOf(Class<?> type) {
        // The isShowing filter leaves out dialogs that were shown and later dismissed, so the
        // count is of the ones open now.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.getClass() == type && d.isShowing()).count();
    }

    /** What LoginActivity keeps from the config for a new user. */
    private static void keepConfig() {
        // Fetches the config with a blocking call and stores its ad flag and new-user award under
        // the same keys; tests that expect the envelope call this before building MainActivity,
        // and call it again to act as the next start.
        ConfigBean config = HttpClient.Builder.getService().GetConfig().blockingFirst().getData();
        SPUtils.putInt("is_show_ad", config.getIs_show_ad());
        SPUtils.putFloat("new_award", config.getNew_award());
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void homeShowsTheConnectedNetworkAndTheNearbyList() {
        MainActivity main = home("nearby");
        // The status line is "已连接：" followed by the connected SSID.
        assertEquals("已连接：Home", text(main, R.id.tv_wifi));
        ListView list = main.findViewById(R.id.listView);
        // One row per scan result, with none filtered out.
        assertEquals(CAPS.length, list.getCount());
        View connected = row(main, CONNECTED);
        assertEquals("Home", text(connected, R.id.name));
        assertEquals("02:00:00:00:00:02", text(connected, R.id.address));
        // The connected row shows its tick and hides its connect icon.
        assertEquals(View.VISIBLE, shown(connected, R.id.tv_ok));
        assertEquals(View.GONE, shown(connected, R.id.img_connection));

        // Turning Wi-Fi off and rebroadcasting must clear both the status line and the connected
        // row's tick.
        wifi.setWifiEnabled(false);
        main.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        idleFor(100);
        assertEquals("您未连接WIFI", text(main, R.id.tv_wifi));
        assertEquals(View.GONE, shown(row(main, CONNECTED), R.id.tv_ok));
    }

    @Test
    public void tappingAnotherNetworkRunsTheConnectFlowToTheFailureDialog() {
        MainActivity main = home("join");
        // Row 1 is the open Net1; confirming the tips dialog opens the connecting dialog for that
        // network.
        tapRow(main, 1);
        tap(latest(Dialog_Tips.class), R.id.btn_ok);
        Dialog_Connection connecting = latest(Dialog_Connection.class);
        assertEquals("Net1", text(connecting, R.id.tv_wifi));
        // No connection to Net1 ever arrives, so after 10 s the connecting dialog closes and the
        // failure dialog is the newest one.
        idleFor(10_000);
        assertFalse(connecting.isShowing());
        latest(Dialog_Failure.class);
    }

    @Test
    public void theConnectedNetworkOpensItsDetailsAndTheButtonTurnsWifiOff() {
        MainActivity main = home("details");
        // Tapping the connected row opens its details instead of the connect dialogs.
        tapRow(main, CONNECTED);
        WifiInfoActivity details = opened(main, WifiInfoActivity.class);
        assertEquals("Home", text(details, R.id.tv_wifi));
        assertEquals("02:00:00:00:00:02", text(details, R.id.tv_mac));
        assertEquals("192.0.2.23", text(details, R.id.tv_ipdz));
        assertEquals("72Mbps", text(details, R.id.tv_ljsd));
        assertEquals("-55dbm", text(details, R.id.tv_xhqd));
        // The encryption label "WPA2" comes from Home's "[WPA2-PSK-CCMP][ESS]" capability string
        // in CAPS.
        assertEquals("WPA2", text(details, R.id.tv_jmfs));

        // The button turns Wi-Fi off and closes the screen.
        tap(details, R.id.btn);
        assertFalse(wifi.isWifiEnabled());
        assertTrue(details.isFinishing());
    }

    @Test
    public void newUserRedEnvelopeAfterTheVideoGivesTheAward() {
        // home() is not used here: the envelope appears at startup from the stored config, with no
        // tool strip or broadcast needed.
        login("envelope");
        keepConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog_NewRedEnvelopes envelope = latest(Dialog_NewRedEnvelopes.class);
        assertEquals("0.5元", text(envelope, R.id.tv_num));
        // img_hb is visible while the award has not been claimed and is gone once the reward is
        // given.
        assertEquals(View.VISIBLE, shown(main, R.id.img_hb));

        tap(envelope, R.id.btn_ok);
        idleFor(1500); // the reward video closes
        // The reward shows as a coin amount with a note that the envelope went into the coin
        // account.
        waitFor("the reward dialog", () -> ShadowDialog.getLatestDialog() instanceof Dialog_Reward);
        Dialog_Reward reward = latest(Dialog_Reward.class);
        assertEquals("5000金币", text(reward, R.id.tv));
        assertEquals("新人红包已存入您的金币账户", text(reward, R.id.tv_tips));
        assertEquals(View.GONE, shown(main, R.id.img_hb));
    }

    @Test
    public void toolStripOpensItsToolsAndTheWelfareTab() {
        MainActivity main = home("tools");
        Class<?>[] screens = {WeChatCleanActivity.class, PhoneCoolActivity.class, DeepCleanActivity.class,
                NetworkOptimizeActivity.class};
        // Types 204 to 207 map in order to the screens array through type - 204; for example, 206
        // opens DeepCleanActivity.
        for (int type = 204; type <= 207; type++) {
            tapTool(main, type);
            assertEquals(screens[type - 204].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Type 5 switches to the welfare tab instead of starting a screen; assertNull shows that
        // no start was queued.
        tapTool(main, 5);
        idleFor(100);
        assertTrue(((RadioButton) main.findViewById(R.id.radio_second)).isChecked());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void deviceScanListsTheArpTable() throws Exception {
        MainActivity main = home("scan");
        // The device scan names this phone by the connected BSSID with a "（本机）" mark, and shows
        // the connection's IP.
        tap(main, R.id.tv_fcw);
        PreventCNActivity scan = opened(main, PreventCNActivity.class);
        assertEquals("02:00:00:00:00:02（本机）", text(scan, R.id.tv_user));
        assertEquals("192.0.2.23", text(scan, R.id.tv_user_ip));
        // Real time for the scan's own thread before the looper is idled.
        Thread.sleep(300); // the scan reads the ARP table on its own thread
        idleFor(10_000);
        // ll_ok shows once the scan has ended, whether or not the table could be read.
        assertEquals(View.VISIBLE, shown(scan, R.id.ll_ok));

        // this host's ARP table: the complete entries (flag 0x2), as ip and mac
        List<String[]> arp = new ArrayList<>();
        boolean table = true;
        // Reads the same file on the test host; after the header line, the columns are IP,
        // hardware type, flags, hardware address, mask and device, so c[0] is the IP and c[3] is
        // the MAC.
        try (BufferedReader in = new BufferedReader(new FileReader("/proc/net/arp"))) {
            in.lines().skip(1).map(l -> l.trim().split("\\s+")).filter(c -> c.length >= 6 && c[2].equals("0x2"))
                    .forEach(arp::add);
        } catch (IOException absent) {
            table = false; // no ARP table on this host: the scan says it failed
        }
        // The count is "--" when the file could not be read, and otherwise the number of complete
        // entries, which may be zero.
        assertEquals(table ? String.valueOf(arp.size()) : "--", text(scan, R.id.tv_num));
        RecyclerView devices = scan.findViewById(R.id.rcview);
        assertEquals(arp.size(), devices.getAdapter().getItemCount());
        // Each device row shows, in file order, the entry's IP and MAC.
        for (int i = 0; i < arp.size(); i++) {
            RecyclerView.ViewHolder holder = devices.getAdapter().createViewHolder(devices, 0);
            devices.getAdapter().bindViewHolder(holder, i);
            assertEquals(arp.get(i)[0], text(holder.itemView, R.id.tv_ip));
            assertEquals(arp.get(i)[3], text(holder.itemView, R.id.tv));
        }
    }

    @Test
    public void safetyCheckRunsItsStepsToSafe() {
        MainActivity main = home("safety");
        // The safety check names the connected SSID. After 20 s, all six steps read 安全, and the
        // result panel replaces the scrolling step list.
        tap(main, R.id.tv_aqjc);
        SafetyInspectionActivity check = opened(main, SafetyInspectionActivity.class);
        assertEquals("Home", text(check, R.id.tv));
        idleFor(20_000);
        for (int id : new int[]{R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6}) {
            assertEquals("安全", text(check, id));
        }
        assertEquals(View.VISIBLE, shown(check, R.id.rl_ok));
        assertEquals(View.GONE, shown(check, R.id.scrollView));
    }

    /** Runs a speed test from where it starts (gateway delay) to its verdict. */
    private static void runSpeedTest(NetworkTestActivity test) {
        // Each stage's text leaves "--" once that stage has a value; the stages are waited for in
        // order: delay, download, upload, with a second idled between them.
        waitFor("the gateway delay", () -> !text(test, R.id.tv_delay).equals("--"));
        idleFor(1000);
        waitFor("the download", () -> !text(test, R.id.tv_download).equals("--"));
        idleFor(1000);
        waitFor("the upload", () -> !text(test, R.id.tv_upload).equals("--"));
    }

    @Test
    public void speedTestMeasuresDelayDownloadAndUploadAgainstThisMachine() throws Exception {
        MainActivity main = home("speed");
        tap(main, R.id.tv_wljc);
        NetworkTestActivity test = opened(main, NetworkTestActivity.class);
        assertEquals("Home", text(test, R.id.tv_wifi));
        SpeedTestReport[] done = new SpeedTestReport[2]; // the download's and the upload's last report
        // The socket is a private field, so reflection is used to add a second listener that
        // records the final report of each mode: index 0 for download, 1 for upload.
        Field socket = NetworkTestActivity.class.getDeclaredField("speedTestSocket");
        socket.setAccessible(true);
        ((SpeedTestSocket) socket.get(test)).addSpeedTestListener(new ISpeedTestListener() {
            public void onCompletion(SpeedTestReport r) {
                done[r.getSpeedTestMode() == SpeedTestMode.DOWNLOAD ? 0 : 1] = r;
            }

            public void onProgress(float percent, SpeedTestReport r) { }

            public void onError(SpeedTestError e, String message) { }
        });
        runSpeedTest(test);
        waitFor("the upload's report", () -> done[1] != null);
        for (int i = 0; i < 2; i++) { // both rates in bytes per second, under the same unit labels
            // Rounds the report's rate in bytes per second up to a whole number and formats it
            // with the screen's own byteToString; for example, 1536.2 B/s becomes 1537 and reads
            // "1.50".
            long octets = done[i].getTransferRateOctet().setScale(0, RoundingMode.UP).longValue();
            assertEquals(test.byteToString(octets), text(test, i == 0 ? R.id.tv_download : R.id.tv_upload));
        }
        assertEquals("0", text(test, R.id.tv_delay)); // no ping on this host
        assertTrue(Double.parseDouble(text(test, R.id.tv_download)) > 0);
        assertTrue(Double.parseDouble(text(test, R.id.tv_upload)) > 0);
        assertEquals("网速简直快的飞起，看视频爽翻天", text(test, R.id.tv_tips));
        // When the test is done, the progress area is hidden and the retest button shows.
        assertEquals(View.GONE, shown(test, R.id.rl));
        assertEquals(View.VISIBLE, shown(test, R.id.btn));
    }

    @Test
    public void accelerateRunsToItsResult() {
        MainActivity main = home("accelerate");
        // Acceleration names the connected SSID. After 15 s it reports completion and a gain from
        // 5 to 34 percent.
        tap(main, R.id.tv_js);
        AccelerateActivity speedUp = opened(main, AccelerateActivity.class);
        assertEquals("Home", text(speedUp, R.id.tv_wifi));
        idleFor(15_000);
        assertEquals("加速完成", text(speedUp, R.id.tv));
        assertEquals(View.VISIBLE, shown(speedUp, R.id.ll_ok));
        int percent = Integer.parseInt(text(speedUp, R.id.tv_num).replace("%", ""));
        assertTrue(percent >= 5 && percent < 35);
    }

    @Test
    public void deepCleanAddsUpTheInstalledPackagesCachesAndCleans() throws Exception {
        // Registers three packages with the package manager shadow: the app's own real PackageInfo
        // and two made-up installed ones, each with a cache size that the clean screen adds up.
        Context app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        long total = 0;
        String[] names = {app.getPackageName(), "com.example.notes", "com.example.video"};
        for (int i = 0; i < names.length; i++) {
            PackageInfo pkg = i == 0 ? pm.getPackageInfo(names[0], 0) : new PackageInfo();
            if (i > 0) {
                pkg.packageName = names[i];
                pkg.applicationInfo = new ApplicationInfo();
                pkg.applicationInfo.packageName = names[i];
                pkg.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
            }
            PackageStats stats = new PackageStats(names[i]);
            // Cache sizes are 3, 6 and 9 MiB (3145728, 6291456 and 9437184 bytes), so total is 18
            // MiB, or 18874368 bytes.
            stats.cacheSize = (i + 1) * 3L * 1024 * 1024;
            total += stats.cacheSize;
            shadowOf(pm).addPackage(pkg, stats);
        }
        MainActivity main = home("deep-clean");
        tapTool(main, 206);
        DeepCleanActivity clean = opened(main, DeepCleanActivity.class);
        tap(clean, R.id.btn);
        // Formatter gives the same text the screen shows for that total on this locale.
        String found = Formatter.formatFileSize(app, total);
        // tv_num reaches the formatted total only after every package's stats have been added; the
        // 60 s idle then runs the scan's remaining timed steps.
        waitFor("every package scanned", () -> text(clean, R.id.tv_num).equals(found));
        idleFor(60_000);
        assertEquals("共发现 " + found + " 垃圾", text(clean, R.id.tv_tips));
        assertEquals("立即清理", text(clean, R.id.btn));

        // The same button now cleans: the done image shows and the button is hidden.
        tap(clean, R.id.btn);
        assertEquals(View.VISIBLE, shown(clean, R.id.img_ok));
        assertEquals(View.GONE, shown(clean, R.id.btn));
    }

    @Test
    public void networkOptimizeRaisesTheScoreToTheFull() {
        MainActivity main = home("optimize");
        tapTool(main, 207);
        NetworkOptimizeActivity optimize = opened(main, NetworkOptimizeActivity.class);
        idleFor(1500);
        // After 1.5 s, the bar and tv_num show the same starting score.
        int score = ((ProgressBar) optimize.findViewById(R.id.progressBar)).getProgress();
        assertEquals(String.valueOf(score), text(optimize, R.id.tv_num));
        tap(optimize, R.id.btn);
        assertEquals(View.VISIBLE, shown(optimize, R.id.scrollView));
        idleFor(20_000);
        assertEquals(View.VISIBLE, shown(optimize, R.id.rl_ok));
        // The gain is whatever the score lacked from 100; a starting score of 73 gives "+27".
        assertEquals("+" + (100 - score), text(optimize, R.id.tv_add));
    }

    @Test
    public void phoneCoolDownEndsCooler() {
        MainActivity main = home("cool");
        tapTool(main, 205);
        PhoneCoolActivity cool = opened(main, PhoneCoolActivity.class);
        tap(cool, R.id.btn);
        idleFor(10_000);
        assertEquals(View.VISIBLE, shown(cool, R.id.rl_ok));
        // The reported drop is a whole number of degrees from 1 to 4.
        assertTrue(text(cool, R.id.tv_num).matches("已降温 [1-4]℃"));
    }

    @Test
    public void weChatCleanFindsAndCleansItsMegabytes() {
        MainActivity main = home("wechat-clean");
        tapTool(main, 204);
        WeChatCleanActivity clean = opened(main, WeChatCleanActivity.class);
        idleFor(10_000);
        int sum = 0;
        for (int id : new int[]{R.id.tv1, R.id.tv2, R.id.tv3}) {
            // The three category sizes add up to the total; for example, 12, 30 and 8 give "50MB",
            // and cleaning reports that same sum as freed.
            sum += Integer.parseInt(text(clean, id));
        }
        assertEquals(sum + "MB", text(clean, R.id.tv_num2));
        tap(clean, R.id.btn);
        assertEquals(View.VISIBLE, shown(clean, R.id.rl_ok));
        assertEquals(sum + "MB", text(clean, R.id.tv_add));
    }

    @Test
    public void avatarOpensSettings() {
        MainActivity main = home("avatar");
        tap(main, R.id.iv_photo);
        // opened() itself asserts the screen class, which is the whole check.
        opened(main, SettingActivity.class);
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void listRowsOfferConnectingToTheFirstSixAndShowSignalAndLockBelow() {
        MainActivity main = home("rows");
        // Row 0 (WEP) offers connecting and shows no lock.
        assertEquals(View.VISIBLE, shown(row(main, 0), R.id.img_connection));
        assertEquals(View.GONE, shown(row(main, 0), R.id.img_suo));
        // Row 6 ([WPA-PSK-TKIP]) shows signal and lock. Row 7 (open) shows signal, and its lock is
        // INVISIBLE rather than GONE.
        View locked = row(main, 6), open = row(main, 7);
        assertEquals(View.VISIBLE, shown(locked, R.id.img_xinhao));
        assertEquals(View.VISIBLE, shown(locked, R.id.img_suo));
        assertEquals(View.VISIBLE, shown(open, R.id.img_xinhao));
        assertEquals(View.INVISIBLE, shown(open, R.id.img_suo));
    }

    @Test
    public void connectFlowBranchesPasswordRetryAndCancel() {
        MainActivity main = home("connect");
        // Net0 is the WEP network; cancelling the tips dialog leads to the password dialog instead
        // of the connect attempt.
        tapRow(main, 0);
        tap(latest(Dialog_Tips.class), R.id.btn_cancel);
        Dialog_Password password = latest(Dialog_Password.class);
        assertEquals("Net0", text(password, R.id.tv_wifi));
        tap(password, R.id.btn_ok);
        // An empty password only shows a toast and keeps the same dialog open.
        assertEquals("请先输入密码", ShadowToast.getTextOfLatestToast());
        assertSame(password, latest(Dialog_Password.class));

        // Wi-Fi is turned off first, so the next assertion shows that submitting the password
        // turns it back on.
        wifi.setWifiEnabled(false);
        ((EditText) password.findViewById(R.id.edt_password)).setText("12345678");
        tap(password, R.id.btn_ok);
        assertTrue(wifi.isWifiEnabled());
        // The app's saved configuration is read through the network it last enabled; SSID and key
        // are quoted strings.
        WifiConfiguration joined = shadowOf(wifi).getWifiConfiguration(shadowOf(wifi).getLastEnabledNetwork().first);
        assertEquals("\"Net0\"", joined.SSID);
        assertEquals("\"12345678\"", joined.wepKeys[0]); // Net0 is WEP: the password is its key
        assertFalse(password.isShowing());
        Dialog_Connection connecting = latest(Dialog_Connection.class);

        // Tapping the connecting dialog's button ends the attempt at once, and 重新尝试 starts a new
        // one.
        tap(connecting, R.id.btn_ok); // 连接 gives up at once
        tap(latest(Dialog_Failure.class), R.id.btn_ok); // 重新尝试
        latest(Dialog_Connection.class);
        idleFor(10_000);
        assertEquals(1, dialogsOf(Dialog_Failure.class)); // the first try's timer opens no second one
        tap(latest(Dialog_Failure.class), R.id.btn_cancel);
        // Cancelling the failure dialog leaves neither dialog showing.
        assertEquals(0, dialogsOf(Dialog_Failure.class) + dialogsOf(Dialog_Connection.class));
    }

    @Test
    public void redEnvelopeIsRefusedTheSecondTimeAndGoneAfterTheNextStart() {
        login("twice");
        keepConfig();
        // The first start claims the envelope and gets the reward; the activity is then destroyed.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        tap(latest(Dialog_NewRedEnvelopes.class), R.id.btn_ok);
        idleFor(1500);
        waitFor("the reward dialog", () -> ShadowDialog.getLatestDialog() instanceof Dialog_Reward);
        first.pause().stop().destroy();

        // home opened again without a new start: the envelope still shows, the backend refuses it
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(latest(Dialog_NewRedEnvelopes.class), R.id.btn_ok);
        idleFor(1500);
        waitFor("the refusal", () -> "您已领取过新人红包".equals(ShadowToast.getTextOfLatestToast()));
        // getShownDialogs keeps dialogs that have been dismissed, so this counts every reward
        // dialog ever shown: only the first claim's.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof Dialog_Reward).count());
        assertEquals(View.VISIBLE, shown(again, R.id.img_hb));

        // the next start's config has no award left: no envelope
        keepConfig();
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, shown(next, R.id.img_hb));
        assertEquals(0, dialogsOf(Dialog_NewRedEnvelopes.class));
    }

    @Test
    public void speedVerdictFollowsTheLinkSpeedThresholdsOnEachRetestAndRatesGoIn1024Steps() throws Exception {
        MainActivity main = home("verdict");
        tap(main, R.id.tv_wljc);
        NetworkTestActivity test = opened(main, NetworkTestActivity.class);
        runSpeedTest(test);
        // Rates step by 1024: below 1024 the number is shown as is; 1024 gives "1.00", 1536 KiB
        // gives "1.50", and 2 GiB gives "2.00".
        assertEquals("1023", test.byteToString(1023)); // rates in 1024 steps: b/s, kb/s, mb/s, gb/s
        assertEquals("1.00", test.byteToString(1024));
        assertEquals("1.50", test.byteToString(1536 * 1024));
        assertEquals("2.00", test.byteToString(2L * 1024 * 1024 * 1024));
        // Paired with verdicts: 1 Mbps is poor, 2 and 5 are fair, 6 and 20 are fast, and 21 is the
        // fastest, so the bands change between 1 and 2, 5 and 6, and 20 and 21.
        int[] speeds = {1, 2, 5, 6, 20, 21};
        String[] verdicts = {"网速较差，适合聊天社交", "网速一般，可以浏览网页和聊天", "网速一般，可以浏览网页和聊天",
                "网速很快，玩游戏妥妥的", "网速很快，玩游戏妥妥的", "网速简直快的飞起，看视频爽翻天"};
        for (int i = 0; i < speeds.length; i++) {
            linkSpeed(speeds[i]);
            tap(test, R.id.btn); // 重新测速
            // Retesting resets the verdict and the download at once, before the new run starts.
            assertEquals("网络测速中", text(test, R.id.tv_tips));
            assertEquals("--", text(test, R.id.tv_download));
            runSpeedTest(test);
            assertEquals(verdicts[i], text(test, R.id.tv_tips));
        }
        // This test adds no listener of its own, so index 0 comes from the app's own setup; a late
        // timeout sent to it must leave the last verdict unchanged.
        Field socket = NetworkTestActivity.class.getDeclaredField("speedTestSocket"), listeners = SpeedTestSocket.class.getDeclaredField("mListenerList");
        socket.setAccessible(true);
        listeners.setAccessible(true); // the upload's writer can still report a timeout once the upload has completed
        ((List<ISpeedTestListener>) listeners.get(socket.get(test))).get(0).onError(SpeedTestError.SOCKET_TIMEOUT, "late");
        idleFor(100);
        assertEquals(verdicts[5], text(test, R.id.tv_tips));
    }

    @Test
    public void networkDetailsOpenWhenTheScanListIsEmpty() {
        // With no scan results, details still takes the name from the connection info, and the
        // encryption label is empty because no scan result matches.
        shadowOf(wifi).setScanResults(new ArrayList<>());
        WifiInfoActivity details = Robolectric.buildActivity(WifiInfoActivity.class).setup().get();
        assertEquals("Home", text(details, R.id.tv_wifi));
        assertEquals("", text(details, R.id.tv_jmfs));
    }

    @Test
    public void homeStopsListeningToTheNetworkWhenDestroyed() {
        login("gone");
        // home() is not used, so no network broadcast is sent before the activity is destroyed.
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class).setup();
        TextView status = shell.get().findViewById(R.id.tv_wifi);
        String before = status.getText().toString();
        shell.pause().stop().destroy();
        wifi.setWifiEnabled(false);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        idleFor(100);
        // The status text is unchanged after destroy, so the home tab no longer reacts to the
        // broadcast.
        assertEquals(before, status.getText().toString());
    }

    @Test
    public void speedTestErrorEndsTheTestAndOffersARetest() {
        // With the test's backend stopped, the speed test screen, built without an intent, ends on
        // its error path: a no-network message, the progress area hidden and the retest button
        // shown.
        server.stop();
        NetworkTestActivity test = Robolectric.buildActivity(NetworkTestActivity.class).setup().get();
        waitOnClock("the error", () -> shown(test, R.id.btn) == View.VISIBLE);
        assertEquals("检测到您当前没有连接网络", text(test, R.id.tv_tips));
        assertEquals(View.GONE, shown(test, R.id.rl));
    }
}
