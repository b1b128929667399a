/*
 * Drives the app's welfare tab end to end under Robolectric, against a backend reached through the
 * inherited server field. Each test logs in a user with its own name, opens MainActivity, switches
 * to the second tab and waits for five task rows. It then clicks views and checks text,
 * visibility, started intents, toasts and dialogs. Shared helpers find a list row by adapter
 * position, read and dismiss the reward dialog, and count every reward dialog shown, so a test can
 * tell a reward shown once from one shown twice. Frames are paused before each test, so animations
 * and delayed work move only when a test advances the clock.
 */
package com.solnevia.wifiplanet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.solnevia.wifiplanet.bean.LuckyBean;
import com.solnevia.wifiplanet.dialog.Dialog_Reward;
import com.solnevia.wifiplanet.dialog.Guess_Tips_Dialog;
import com.solnevia.wifiplanet.dialog.RuleDialog;
import com.solnevia.wifiplanet.http.HttpClient;
import com.solnevia.wifiplanet.rxbus.RxBus;
import com.solnevia.wifiplanet.rxbus.RxBusBaseMessage;
import com.solnevia.wifiplanet.ui.MainActivity;
import com.solnevia.wifiplanet.ui.MusicService;
import com.solnevia.wifiplanet.ui.first.child.AccelerateActivity;
import com.solnevia.wifiplanet.ui.second.BlindBoxFragment;
import com.solnevia.wifiplanet.ui.second.child.GuessActivity;
import com.solnevia.wifiplanet.ui.second.child.LuckyDrawActivity;
import com.solnevia.wifiplanet.utils.SPUtils;
import com.solnevia.wifiplanet.view.LuckyPanView;
import com.solnevia.wifiplanet.viewmodel.second.BlindBoxModel;

import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Welfare tab jobs against the replacement backend. */
public class WelfareJobsTest extends AppTestCase {

    // ------------------------------------------------------------------ helpers

    /** Frames run only as the clock is moved on, so the bubbles' endless float cannot move it by itself. */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** A new user logs in, opens the main screen and taps the second tab. */
    private MainActivity welfare(String user) {
        login(user);
        // setup() runs create, start, resume and visible, so the main screen is laid out and
        // clickable before the tab is tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radio_second).performClick();
        // Both checks are needed: the list must exist and have laid out five child rows. That
        // means the data has arrived and a layout pass has run, not just that the fragment view
        // exists.
        waitOnClock("the welfare page", () -> main.findViewById(R.id.recycler_view_task) != null
                && ((RecyclerView) main.findViewById(R.id.recycler_view_task)).getChildCount() == 5);
        return main;
    }

    /**
     * Returns the view bound at an adapter position, or null when no holder is laid out there, for
     * example before the list's data arrives or for a row outside the visible area.
     */
    private static View row(Activity a, int list, int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Waits for the reward dialog, reads its text and closes it. */
    private static String rewardText() {
        // The wait needs isShowing as well as the type, because getLatestDialog keeps returning
        // the last dialog after it is dismissed; without it an earlier, closed reward would
        // satisfy the wait at once.
        waitOnClock("the reward dialog", () -> ShadowDialog.getLatestDialog() instanceof Dialog_Reward
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        // The text is read from the dialog's decor view before its button is tapped, because the
        // tap closes it.
        String t = text(d.getWindow().getDecorView(), R.id.tv);
        d.findViewById(R.id.btn).performClick();
        return t;
    }

    private static void toast(String expected) {
        // Waits instead of asserting at once because the toast may only follow an asynchronous
        // answer; only the newest toast is compared.
        waitOnClock("toast " + expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Intent started(Activity a) {
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // call yields the next start and a second call for the same start finds nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    private static long rewardsShown() {
        // Counts every Dialog_Reward the shadow has recorded as shown, dismissed or not, so
        // comparing counts before and after an action exposes a reward shown twice.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof Dialog_Reward).count();
    }

    // ------------------------------------------------------------------ welfare page

    @Test
    public void welfarePageShowsBalancesBubblesSignGridAndTasks() {
        MainActivity main = welfare("welfare");
        // A new account starts with zero coins and zero activity points.
        assertEquals("0", text(main, R.id.tv_jinbi_num));
        assertEquals("0", text(main, R.id.tv_active_num));
        assertEquals("活跃度10", text(main, R.id.tv_task_name1));
        assertEquals("+150", text(main, R.id.tv_task_integral6));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_task6).getVisibility());
        // Day one of the sign grid offers 100 coins and carries the tap label, while day seven's
        // label is hidden; only the first unsigned day is offered.
        View day1 = row(main, R.id.recycler_view_sign, 0);
        assertEquals("第1天", text(day1, R.id.tv_time));
        assertEquals("100金币", text(day1, R.id.tv_num));
        assertEquals("点我", text(day1, R.id.tv_type));
        assertEquals(View.GONE, row(main, R.id.recycler_view_sign, 6).findViewById(R.id.tv_type).getVisibility());
        // Row 1 of the task list opens the lucky wheel and starts at zero of three.
        View wheel = row(main, R.id.recycler_view_task, 1);
        assertEquals("幸运大转盘", text(wheel, R.id.tv_name));
        assertEquals("0/3", text(wheel, R.id.tv_num));
        assertEquals("去完成", text(wheel, R.id.btn));
        assertEquals("手机加速", text(row(main, R.id.recycler_view_wifi, 0), R.id.tv_name));
        // getItemCount counts adapter items, not laid-out rows, so all six tool tasks count even
        // if some are not on screen.
        assertEquals(6, ((RecyclerView) main.findViewById(R.id.recycler_view_wifi)).getAdapter().getItemCount());

        // the balance changes elsewhere (the exit video award); pull to refresh and RxBus 50004 show it
        HttpClient.Builder.getService().GetVideoAward("YOUR_A_TOKEN", "0", "", 1).blockingFirst();
        // Message 50004 carrying 1 asks the page for a delayed reload. After 4 s the balance still
        // reads 0; the reload at 5 s shows the award that the direct service call above made on
        // the backend.
        RxBus.getDefault().post(50004, new RxBusBaseMessage(1, ""));
        idleFor(4000);
        assertEquals("0", text(main, R.id.tv_jinbi_num));
        idleFor(1000);
        // From 0 to 100: the single video award was credited on the backend, and only a reload
        // makes the page show it.
        waitOnClock("the reload after 5 s", () -> text(main, R.id.tv_jinbi_num).equals("100"));
        // A second award moves the expected balance to 200, so the pulled reload can be told apart
        // from the delayed one.
        HttpClient.Builder.getService().GetVideoAward("YOUR_A_TOKEN", "0", "", 1).blockingFirst();
        SwipeRefreshLayout refresh = main.findViewById(R.id.refresh_layout);
        // a pull shows the spinner and then calls the fragment (the end of a view animation Robolectric does not draw)
        refresh.setRefreshing(true);
        // Filters MainActivity's fragments by type to find the welfare page and calls onRefresh on
        // it, as a pull would.
        main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof BlindBoxFragment)
                .forEach(f -> ((BlindBoxFragment) f).onRefresh());
        waitOnClock("the pulled reload", () -> text(main, R.id.tv_jinbi_num).equals("200"));
        // Once the pulled reload has answered, the page must clear the spinner that was set before
        // the pull.
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void pageViewRecreatedShowsEachRewardOnceAndAFailedPullStopsItsSpinner() {
        MainActivity main = welfare("recreated");
        row(main, R.id.recycler_view_sign, 0).performClick();
        assertEquals("100金币", rewardText());
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment page = fm.getFragments().stream().filter(f -> f instanceof BlindBoxFragment).findFirst().get();
        // Detaching destroys the fragment's view but keeps the fragment and its ViewModel, so the
        // same LiveData outlives the view.
        fm.beginTransaction().detach(page).commitNow();
        // No observers after the detach shows that they were tied to the destroyed view's
        // lifecycle.
        assertFalse(new ViewModelProvider(page).get(BlindBoxModel.class).getTaskList().hasObservers()); // none outlives the view
        // Reattaching builds a new view that observes the same ViewModel. LiveData hands a new
        // observer its current value, which is how a past reward could reappear.
        fm.beginTransaction().attach(page).commitNow();
        // A claimable button in row 0 shows the new view has bound the task list; the sign-in done
        // above has finished that task.
        waitOnClock("the new page", () -> "领奖励".equals(text(row(main, R.id.recycler_view_task, 0), R.id.btn)));
        // After the new view binds, the reward count must still be 1, shown on the first sign-in.
        assertEquals(1, rewardsShown()); // the sign-in reward does not come back
        row(main, R.id.recycler_view_task, 0).performClick();
        assertEquals("10活跃度", rewardText());
        assertEquals(2, rewardsShown()); // nor is the next one shown twice

        // With the backend stopped the next request fails, so the spinner must also be cleared on
        // the error path.
        server.stop();
        SwipeRefreshLayout refresh = main.findViewById(R.id.refresh_layout);
        refresh.setRefreshing(true);
        ((BlindBoxFragment) page).onRefresh();
        waitOnClock("the failed pull", () -> !refresh.isRefreshing());
    }

    // ------------------------------------------------------------------ sign-in

    @Test
    public void signInAfterTheVideoCreditsTheDayAndMarksIt() {
        MainActivity main = welfare("sign");
        // With is_show_ad set to 1, tapping a day plays a video first, and the sign-in follows
        // when the video closes.
        SPUtils.putInt("is_show_ad", 1);
        row(main, R.id.recycler_view_sign, 0).performClick();
        idleFor(1000); // the stand-in video closes after 1 s
        assertEquals("100金币", rewardText());
        // The reload after the reward turns day one's label into the signed label and credits 100
        // coins.
        waitOnClock("the day signed", () -> "已签".equals(text(row(main, R.id.recycler_view_sign, 0), R.id.tv_type)));
        assertEquals("100", text(main, R.id.tv_jinbi_num));
        // Day two stays unlabelled on the same day; a second day is not offered until the next
        // day.
        assertEquals(View.GONE, row(main, R.id.recycler_view_sign, 1).findViewById(R.id.tv_type).getVisibility());
        // Signing in completes the first task, so row 0 becomes claimable.
        assertEquals("领奖励", text(row(main, R.id.recycler_view_task, 0), R.id.btn));
    }

    @Test
    public void signGridOffersTheFirstUnsignedDayAndRefusesASecondSignInTheSameDay() {
        MainActivity main = welfare("sign-twice");
        // a double tap: two videos close, the backend signs once and refuses the second
        row(main, R.id.recycler_view_sign, 0).performClick();
        row(main, R.id.recycler_view_sign, 0).performClick();
        // The refusal toast from the second tap is awaited first, then the reward from the
        // accepted tap is read. A balance of 100 shows one credit, not two.
        toast("今天已经签到过了，明天再来吧！");
        assertEquals("100金币", rewardText());
        waitOnClock("the reload", () -> text(main, R.id.tv_jinbi_num).equals("100"));

        // Clock.offset moves the backend's clock one day ahead, so its next answer treats the day
        // as new. The page is told to reload through message 50004, here carrying 0.
        server.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(1)));
        RxBus.getDefault().post(50004, new RxBusBaseMessage(0, ""));
        // Day two now carries the tap label, day one keeps its signed label and day three stays
        // hidden.
        waitOnClock("the next day's grid", () -> "点我".equals(text(row(main, R.id.recycler_view_sign, 1), R.id.tv_type)));
        assertEquals("已签", text(row(main, R.id.recycler_view_sign, 0), R.id.tv_type));
        assertEquals(View.GONE, row(main, R.id.recycler_view_sign, 2).findViewById(R.id.tv_type).getVisibility());
    }

    @Test
    public void signGridKeepsItsTapMeDayWhenRebound() {
        MainActivity main = welfare("rebound");
        ((RecyclerView) main.findViewById(R.id.recycler_view_sign)).getAdapter().notifyDataSetChanged();
        // 100 ms of clock lets the rebind's layout pass run while frames are paused.
        idleFor(100);
        View day1 = row(main, R.id.recycler_view_sign, 0);
        assertEquals(View.VISIBLE, day1.findViewById(R.id.tv_type).getVisibility());
        assertEquals("点我", text(day1, R.id.tv_type));
    }

    // ------------------------------------------------------------------ bubbles

    @Test
    public void aReadyBubbleFliesAwayAndCreditsItsCoins() {
        MainActivity main = welfare("bubble");
        row(main, R.id.recycler_view_sign, 0).performClick();
        assertEquals("100金币", rewardText());
        // the sign task is done: its row claims 10 activity points, which readies the first bubble
        waitOnClock("the sign task to claim", () -> "领奖励".equals(text(row(main, R.id.recycler_view_task, 0), R.id.btn)));
        row(main, R.id.recycler_view_task, 0).performClick();
        assertEquals("10活跃度", rewardText());
        waitOnClock("the sign task claimed", () -> "已完成".equals(text(row(main, R.id.recycler_view_task, 0), R.id.btn)));
        assertEquals("10", text(main, R.id.tv_active_num));

        // Tapping the ready bubble hides its name and makes its value invisible straight away. The
        // reward dialog appears only after 1 s of clock.
        main.findViewById(R.id.ll_task1).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.tv_task_name1).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.rl_task_integral1).getVisibility());
        // The latest dialog here is still the claim reward closed above, so isShowing being false
        // means no new dialog has opened yet.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        idleFor(1000);
        assertEquals("20金币", rewardText());
        // 120 is the 100 coins from the sign-in plus the bubble's 20.
        waitOnClock("the claimed bubble gone", () -> text(main, R.id.tv_jinbi_num).equals("120"));
        // The claimed bubble ends GONE, out of the layout rather than just invisible.
        assertEquals(View.GONE, main.findViewById(R.id.ll_task1).getVisibility());

        // a bubble still to do runs its task: the second one (type 8) opens the lucky wheel
        main.findViewById(R.id.ll_task2).performClick();
        assertEquals(LuckyDrawActivity.class.getName(), started(main).getComponent().getClassName());
    }

    // ------------------------------------------------------------------ task rows

    @Test
    public void taskRowsOpenTheirScreensAndToolTasksReportAndClaim() {
        MainActivity main = welfare("tasks");
        row(main, R.id.recycler_view_task, 1).performClick();
        assertEquals(LuckyDrawActivity.class.getName(), started(main).getComponent().getClassName());
        // Opening the wheel from its row also reports an action to the backend; the server's log
        // is searched for an entry whose kind is action.
        waitOnClock("the wheel's action report", () -> server.logs().stream().anyMatch(l -> "action".equals(l.get("kind"))));
        row(main, R.id.recycler_view_task, 2).performClick();
        assertEquals(GuessActivity.class.getName(), started(main).getComponent().getClassName());

        // The first tool task starts unfinished. Opening its screen reports it done, after which
        // the row becomes claimable.
        View accelerate = row(main, R.id.recycler_view_wifi, 0);
        assertEquals("去完成", text(accelerate, R.id.btn));
        accelerate.performClick();
        assertEquals(AccelerateActivity.class.getName(), started(main).getComponent().getClassName());
        waitOnClock("the tool task reported", () -> "领奖励".equals(text(row(main, R.id.recycler_view_wifi, 0), R.id.btn)));
        row(main, R.id.recycler_view_wifi, 0).performClick();
        assertEquals("50金币", rewardText());
        waitOnClock("the tool task claimed", () -> "已领取".equals(text(row(main, R.id.recycler_view_wifi, 0), R.id.btn)));
        // The tool task's 50 coins are this user's only credit, so the balance reads 50.
        assertEquals("50", text(main, R.id.tv_jinbi_num));
    }

    @Test
    public void shareTaskSharesThePosterAndIsReportedAtOnce() {
        MainActivity main = welfare("share");
        // Row 3 shares a poster and shows a success toast. The task's count changes only after the
        // page reloads.
        row(main, R.id.recycler_view_task, 3).performClick();
        toast("分享成功");
        idleFor(5000); // share/callback asks for a reload after 5 s
        waitOnClock("the share task done", () -> "领奖励".equals(text(row(main, R.id.recycler_view_task, 3), R.id.btn)));
        // The share task completes at one of one.
        assertEquals("1/1", text(row(main, R.id.recycler_view_task, 3), R.id.tv_num));
    }

    @Test
    public void videoTaskPaysAfterTheVideoThenWaitsThreeMinutes() {
        MainActivity main = welfare("video");
        // Row 4 pays 100 coins when the video ends and counts one of five. Its time label then
        // shows the wait.
        row(main, R.id.recycler_view_task, 4).performClick();
        assertEquals("100金币", rewardText());
        waitOnClock("the count", () -> "1/5".equals(text(row(main, R.id.recycler_view_task, 4), R.id.tv_num)));
        View video = row(main, R.id.recycler_view_task, 4);
        assertEquals(View.VISIBLE, video.findViewById(R.id.tv_time).getVisibility());

        video.performClick();
        // A tap during the wait gets a toast and no video.
        assertEquals("时间还没到，请稍后再试！", ShadowToast.getTextOfLatestToast());
        // 179 s is one second short of three minutes, so a tap now must still be refused, and the
        // reward count stays at 1.
        idleFor(179_000);
        row(main, R.id.recycler_view_task, 4).performClick();
        assertEquals("时间还没到，请稍后再试！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof Dialog_Reward).count());
        // The last second ends the wait at 180 s, and the next tap pays another 100 and counts two
        // of five.
        idleFor(1000);
        row(main, R.id.recycler_view_task, 4).performClick();
        assertEquals("100金币", rewardText());
        waitOnClock("the second count", () -> "2/5".equals(text(row(main, R.id.recycler_view_task, 4), R.id.tv_num)));
    }

    // ------------------------------------------------------------------ lucky wheel

    private LuckyDrawActivity wheel(MainActivity main) {
        row(main, R.id.recycler_view_task, 1).performClick();
        // Builds the wheel from the intent its task row started, so the activity receives the same
        // extras. Waiting for eight slot images means each picture has loaded before any spin.
        LuckyDrawActivity lucky = Robolectric.buildActivity(LuckyDrawActivity.class, started(main)).setup().get();
        LuckyPanView pan = lucky.findViewById(R.id.img_luckypan);
        waitOnClock("the wheel's eight slots", () -> pan.mImgBitmap.size() == 8);
        return lucky;
    }

    /** The name of the slot under the pointer (at the top, 270°). */
    private static String slotUnderPointer(LuckyPanView pan) throws ReflectiveOperationException {
        // mStartAngle is private, so it is read by reflection; mStrs and mImgBitmap are read
        // directly.
        java.lang.reflect.Field f = LuckyPanView.class.getDeclaredField("mStartAngle");
        f.setAccessible(true);
        float start = (float) f.get(pan);
        // Normalises the angle from the start edge to the pointer into 0 up to 360, then divides
        // by the slot width. Java's remainder keeps the sign of the dividend, hence the extra +360
        // and %360. With 8 slots of 45°, a start of 300° gives -30 % 360 = -30, then 330, and 330
        // / 45 = 7.33 truncates to slot 7. A start of 0° gives 270 / 45 = slot 6.
        int slot = (int) ((((270 - start) % 360) + 360) % 360 / (360f / pan.mStrs.size()));
        return pan.mStrs.get(slot);
    }

    @Test
    public void wheelSpinsOntoACoinSlotAndPaysTheBackendsAward() throws Exception {
        LuckyDrawActivity lucky = wheel(welfare("wheel"));
        LuckyPanView pan = lucky.findViewById(R.id.img_luckypan);
        // A new account has five draws.
        assertEquals("5", text(lucky, R.id.tv_num));
        assertEquals(8, pan.mStrs.size());
        assertFalse(pan.mImgBitmap.contains(null));
        assertEquals("每天5次免费抽奖，金币天天领",
                ((TextView) ((android.widget.TextSwitcher) lucky.findViewById(R.id.text)).getCurrentView()).getText().toString());
        lucky.findViewById(R.id.tv_guize).performClick();
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_title).startsWith("1. 每天可免费抽奖5次"));

        // The first press starts the spin. A second press while it turns is refused with a toast
        // and does not start another.
        lucky.findViewById(R.id.btn).performClick();
        assertTrue(pan.isStart());
        lucky.findViewById(R.id.btn).performClick();
        assertEquals("您正在抽奖！", ShadowToast.getTextOfLatestToast());
        waitOnClock("the wheel to stop", () -> !pan.isStart());
        // The wheel must come to rest on a coin slot. The dialog shows the backend's 20 coins, and
        // the draws drop from 5 to 4.
        assertEquals("金币", slotUnderPointer(pan));
        assertEquals("20金币", rewardText());
        assertEquals("4", text(lucky, R.id.tv_num));
    }

    @Test
    public void wheelAtNoDrawsLeftSaysSo() {
        login("no-draws");
        // Five awards drawn through the service before the screen opens use up the user's draws,
        // so the counter opens at 0.
        for (int i = 0; i < 5; i++) {
            HttpClient.Builder.getService().GetLuckyAward().blockingFirst();
        }
        // welfare logs the same user in again, so the spent draws belong to the account shown.
        LuckyDrawActivity lucky = wheel(welfare("no-draws"));
        assertEquals("0", text(lucky, R.id.tv_num));
        lucky.findViewById(R.id.btn).performClick();
        assertEquals("今日抽奖次数已用完，明日中奖概率更高呦！", ShadowToast.getTextOfLatestToast());
        // At zero draws a press only shows the toast and the wheel stays still.
        assertFalse(((LuckyPanView) lucky.findViewById(R.id.img_luckypan)).isStart());
    }

    @Test
    public void wheelWithNoCoinSlotStillSpinsAndItsLampsStopWhenLeft() {
        MainActivity main = welfare("no-coin-slot");
        row(main, R.id.recycler_view_task, 1).performClick();
        server.stop(); // only the answer below reaches the wheel
        ActivityController<LuckyDrawActivity> c = Robolectric.buildActivity(LuckyDrawActivity.class, started(main)).setup();
        LuckyDrawActivity lucky = c.get();
        // the backend names no slot as the coin prize
        new ViewModelProvider(lucky).get(BlindBoxModel.class).getLuckyData().setValue(new Gson().fromJson("{\"can_open\":1,\"goods_list\":["
                + String.join(",", Collections.nCopies(8, "{\"prize_name\":\"谢谢参与\"}")) + "]}", LuckyBean.class));
        // All eight slots are no-prize names, so there is no coin slot to aim at; a press must
        // still start the spin.
        lucky.findViewById(R.id.btn).performClick();
        assertTrue(((LuckyPanView) lucky.findViewById(R.id.img_luckypan)).isStart());

        ImageView lamps = lucky.findViewById(R.id.img_dh);
        // The activity is paused, stopped and destroyed while the lamp image is still changing.
        c.pause().stop().destroy();
        Drawable d = lamps.getDrawable();
        idleFor(2000);
        // After 2 s of clock the lamp view must hold the same drawable, so its swapping has
        // stopped with the screen.
        assertSame(d, lamps.getDrawable());
    }

    // ------------------------------------------------------------------ word-guess game

    /** Taps the grid cells that spell word (read off the grid before the first tap). */
    private static void tap(GuessActivity game, String word) {
        GridView grid = game.findViewById(R.id.gridview);
        List<Integer> picks = new ArrayList<>();
        // split("") gives each character of the word as its own string. For each, the first cell
        // showing it that is not already picked is taken, so the two 一 in 一心一意 map to different
        // cells.
        for (String c : word.split("")) {
            for (int i = 0; i < grid.getCount(); i++) {
                // getView(i, null, grid) inflates a fresh cell just to read its text, so a cell's
                // text can be read even if it is not laid out.
                if (!picks.contains(i) && c.equals(text(grid.getAdapter().getView(i, null, grid), R.id.tv))) {
                    picks.add(i);
                    break;
                }
            }
        }
        // Four picks means every character was found; a word not on the grid fails here, before
        // any tap.
        assertEquals(4, picks.size());
        for (int p : picks) {
            // performItemClick with a null view still passes the position to the grid's item click
            // listener.
            grid.performItemClick(null, p, 0);
        }
    }

    private static GuessActivity game(MainActivity main) {
        row(main, R.id.recycler_view_task, 2).performClick();
        GuessActivity game = Robolectric.buildActivity(GuessActivity.class, started(main)).setup().get();
        // The intro waits for the day's idiom text. Tapping the start button then loads the first
        // question, whose grid holds twelve characters.
        waitOnClock("the day's idiom", () -> !text(game, R.id.tv_content).isEmpty());
        game.findViewById(R.id.img_btn).performClick();
        waitOnClock("the first question", () -> ((GridView) game.findViewById(R.id.gridview)).getCount() == 12);
        return game;
    }

    private static int color(int res) {
        return RuntimeEnvironment.getApplication().getColor(res);
    }

    @Test
    public void rightAnswerTurnsBluePaysAndMovesOnThenJumpsToTheGoodsTab() {
        MainActivity main = welfare("guess");
        GuessActivity game = game(main);
        assertEquals(View.GONE, game.findViewById(R.id.rl_shouye).getVisibility());
        assertEquals("1/5", text(game, R.id.tv_progress));
        // Each verdict costs one strength, so a verdict shows as the count falling from 5 to 4.
        assertEquals("5", text(game, R.id.tv_tili));
        tap(game, "一心一意");
        waitOnClock("the verdict", () -> text(game, R.id.tv_tili).equals("4"));
        assertEquals("意", text(game, R.id.tv_answer4));
        // A right answer turns the boxes white. After 1 s the 50-coin reward shows, and the next
        // question clears the boxes and moves the progress to two of five.
        assertEquals(color(R.color.white), ((TextView) game.findViewById(R.id.tv_answer1)).getCurrentTextColor());
        idleFor(1000);
        assertEquals("50金币", rewardText());
        waitOnClock("the next question", () -> text(game, R.id.tv_progress).equals("2/5"));
        assertEquals("", text(game, R.id.tv_answer1));

        // The jump button finishes the game and leaves MainActivity with its third tab checked.
        game.findViewById(R.id.img_jump).performClick();
        assertTrue(game.isFinishing());
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.radio_three)).isChecked());
    }

    @Test
    public void wrongGuessTurnsRedAndVibratesUntilTheBoxesAreTappedClear() {
        GuessActivity game = game(welfare("wrong"));
        // A wrong word stays in the boxes in red and starts the vibrator.
        tap(game, "二三四五");
        waitOnClock("the verdict", () -> text(game, R.id.tv_tili).equals("4"));
        TextView box = game.findViewById(R.id.tv_answer1);
        assertEquals("二", box.getText().toString());
        assertEquals(color(R.color.text_color_ff4d6a), box.getCurrentTextColor());
        assertTrue(shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        // the full boxes take no fifth character
        ((GridView) game.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        // The fourth box still holds the last character of the word, so the extra tap was dropped.
        assertEquals("五", text(game, R.id.tv_answer4));

        // Tapping the answer area clears the boxes and restores the grey colour. A right answer
        // afterwards turns them white.
        game.findViewById(R.id.ll_daan).performClick();
        assertEquals("", box.getText().toString());
        assertEquals(color(R.color.text_color_666666), box.getCurrentTextColor());
        tap(game, "一心一意");
        waitOnClock("the right answer", () -> color(R.color.white) == box.getCurrentTextColor());
    }

    @Test
    public void noStrengthOffersAVideoThatRefillsItUntilTheRefillsRunOut() {
        login("strength");
        // Five wrong answers sent through the service before the screen opens spend all five
        // points of strength.
        for (int i = 0; i < 5; i++) {
            HttpClient.Builder.getService().getResult("1", "二三四五").blockingFirst();
        }
        MainActivity main = welfare("strength");
        GuessActivity game = game(main);
        assertEquals("0", text(game, R.id.tv_tili));
        // With no strength the taps are refused with a toast, a tips dialog opens, and no
        // character reaches the boxes.
        tap(game, "一心一意");
        toast("体力不足，请先增加体力");
        Dialog noStrength = ShadowDialog.getLatestDialog();
        assertTrue(noStrength instanceof Guess_Tips_Dialog);
        assertEquals("", text(game, R.id.tv_answer1));
        // Accepting the dialog's offer refills 3 strength, and a dialog then shows +3.
        noStrength.findViewById(R.id.tv_ok).performClick();
        waitOnClock("the refill", () -> text(game, R.id.tv_tili).equals("3"));
        assertEquals("+3", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_tili));

        // A second refill from the strength button brings the count to 6. The third is refused
        // because the refills have run out.
        game.findViewById(R.id.rl_tili).performClick();
        waitOnClock("the second refill", () -> text(game, R.id.tv_tili).equals("6"));
        game.findViewById(R.id.rl_tili).performClick();
        assertEquals("增加体力的次数已用完！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, game.findViewById(R.id.rl_shouye).getVisibility());
        // Six wrong answers spend the six strength. Each one is awaited by its red colour, and the
        // boxes are cleared before the next tap.
        for (int i = 0; i < 6; i++) {
            tap(game, "二三四五");
            waitOnClock("a wrong answer", () -> color(R.color.text_color_ff4d6a) == ((TextView) game.findViewById(R.id.tv_answer1)).getCurrentTextColor());
            game.findViewById(R.id.ll_daan).performClick();
        }
        assertEquals("0", text(game, R.id.tv_tili));
        game.findViewById(R.id.rl_tili).performClick();
        // At zero strength with no refills left, the button makes rl_shouye visible.
        assertEquals(View.VISIBLE, game.findViewById(R.id.rl_shouye).getVisibility());
    }

    @Test
    public void leavingTheGameAfterARightAnswerShowsNoRewardOnTheClosedScreen() {
        MainActivity main = welfare("leave");
        row(main, R.id.recycler_view_task, 2).performClick();
        ActivityController<GuessActivity> c = Robolectric.buildActivity(GuessActivity.class, started(main)).setup();
        GuessActivity game = c.get();
        game.findViewById(R.id.img_btn).performClick();
        waitOnClock("the first question", () -> ((GridView) game.findViewById(R.id.gridview)).getCount() == 12);
        tap(game, "一心一意");
        waitOnClock("the verdict", () -> text(game, R.id.tv_tili).equals("4"));
        // The screen is destroyed right after a right answer, before the reward's 1 s delay has
        // run.
        c.pause().stop().destroy();
        idleFor(1000);
        // Robolectric also drives System.currentTimeMillis from its clock, so this waits until the
        // clock has moved 2 s further, letting any late answer arrive. No reward dialog may have
        // been shown.
        long end = System.currentTimeMillis() + 2000;
        waitOnClock("the award's answer", () -> System.currentTimeMillis() > end);
        assertEquals(0, rewardsShown());
    }

    @Test
    public void hintRuleAndMusicControls() {
        GuessActivity game = game(welfare("hint"));
        game.findViewById(R.id.img_tips).performClick();
        waitOnClock("the hint", () -> ShadowDialog.getLatestDialog() instanceof Guess_Tips_Dialog);
        View hint = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The hint dialog spells out the whole answer across its four boxes.
        assertEquals("一心一意", text(hint, R.id.tv_answer1) + text(hint, R.id.tv_answer2) + text(hint, R.id.tv_answer3)
                + text(hint, R.id.tv_answer4));

        game.findViewById(R.id.tv_guize).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RuleDialog);
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_title).startsWith("1. 看图猜出四字成语"));

        // Opening the game started MusicService with PlayMusic 0. That intent is taken from the
        // queue here and reused below.
        Intent resume = shadowOf(game).getNextStartedService();
        assertEquals(0, resume.getIntExtra("PlayMusic", -1));
        // The music button flips the guess_music preference: switching off sends PlayMusic 2, and
        // switching back on sends 0.
        game.findViewById(R.id.img_music).performClick();
        assertEquals("已关闭音乐", ShadowToast.getTextOfLatestToast());
        assertFalse(SPUtils.getBoolean("guess_music", true));
        assertEquals(2, shadowOf(game).getNextStartedService().getIntExtra("PlayMusic", -1));
        game.findViewById(R.id.img_music).performClick();
        assertEquals("已开启音乐", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf(game).getNextStartedService().getIntExtra("PlayMusic", -1));

        // the service plays R.raw.guess, pauses it and stops it
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Every data source gets an empty MediaInfo, and the create listener collects each
        // MediaPlayer the service makes, in creation order.
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // startCommand(0, 1) delivers the resume intent with start id 1; the service's first
        // player is started and set to loop.
        MusicService music = Robolectric.buildService(MusicService.class, resume).create().startCommand(0, 1).get();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
        assertTrue(players.get(0).isLooping());
        // PlayMusic 1 pauses and PlayMusic 2 stops the same player.
        music.onStartCommand(new Intent().putExtra("PlayMusic", 1), 0, 2);
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(players.get(0)).getState());
        music.onStartCommand(new Intent().putExtra("PlayMusic", 2), 0, 3);
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(players.get(0)).getState());
        // After a stop, a new 0 starts a second player, so players.get(1) is checked instead of
        // the stopped first one.
        music.onStartCommand(resume, 0, 4);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(1)).getState());
    }
}
