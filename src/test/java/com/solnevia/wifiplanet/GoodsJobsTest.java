/*
 * Drives the goods tab, search, exchange and flash-sale screens end to end under Robolectric
 * against the server held by AppTestCase, and checks views, toasts, dialogs and started intents. A
 * test logs a user in by name, may pin the server clock with setClock, and opens a screen. Because
 * answers arrive asynchronously, it then polls with waitFor. Helpers walk from a screen to its
 * pager, fragment, list row and widget by id, drive lists with synthetic drags, and read server
 * state back through the same HttpClient service the app uses. recordForms swaps an intercepting
 * OkHttp client into MyHttps so that assertSigned can recompute request signs, and the After hook
 * puts the original client back.
 */
package com.solnevia.wifiplanet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solnevia.wifiplanet.bean.SnapUpInfoBean;
import com.solnevia.wifiplanet.dialog.Dialog_Reward;
import com.solnevia.wifiplanet.dialog.Dialog_Underactivity;
import com.solnevia.wifiplanet.dialog.RuleDialog;
import com.solnevia.wifiplanet.http.HttpClient;
import com.solnevia.wifiplanet.http.MyHttps;
import com.solnevia.wifiplanet.rxbus.RxBus;
import com.solnevia.wifiplanet.rxbus.RxBusBaseMessage;
import com.solnevia.wifiplanet.ui.MainActivity;
import com.solnevia.wifiplanet.ui.third.GameFragment;
import com.solnevia.wifiplanet.ui.third.child.SearchActivity;
import com.solnevia.wifiplanet.ui.third.child.snapup.SnapUpActivity;
import com.solnevia.wifiplanet.ui.third.child.snapup.SnapUpItemFragment;
import com.solnevia.wifiplanet.ui.third.child.snapup.SnapUpListActivity;
import com.solnevia.wifiplanet.utils.MD5Util;
import com.solnevia.wifiplanet.utils.SPUtils;
import com.solnevia.wifiplanet.utils.SaveClassUtil;
import com.solnevia.wifiplanet.view.VerticalTextview;
import com.solnevia.wifiplanet.viewmodel.third.GameModel;
import com.solnevia.wifiplanet.webview.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Goods tab jobs. */
public class GoodsJobsTest extends AppTestCase {

    /**
     * Used both to turn setClock's local date-time into an instant and as the fixed clock's zone,
     * so times written in the tests read back as the same local times in the JVM's default zone.
     */
    private static final ZoneId ZONE = ZoneId.systemDefault();

    /**
     * Holds the last form seen for each encoded URL path; a later request to the same path
     * replaces the earlier form. It is a concurrent map because the interceptor may fill it on the
     * HTTP client's threads while the test thread reads it.
     */
    private final Map<String, Map<String, String>> forms = new ConcurrentHashMap<>();
    /**
     * Non-null only after recordForms has run, which tells restoreClient whether there is a client
     * to put back.
     */
    private OkHttpClient appClient;

    @Test
    public void thirdTabShowsTheCategoriesAsTabsEachAPagedGoodsGrid() {
        login("categories");
        MainActivity main = goodsTab();
        ViewPager vp = main.findViewById(R.id.vp);
        // The tab strip's first child holds one view per tab, so child 1 is the second category's
        // label.
        TextView secondTab = (TextView) ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(1);
        assertEquals("家居", secondTab.getText().toString());
        assertEquals(3, vp.getAdapter().getCount());

        RecyclerView grid = grid(main, 0);
        // The first page holds six goods. Pulling up loads a seventh, a second pull-up only shows
        // the end-of-data toast and leaves the count at 7, and pulling down reloads just the first
        // page, back to 6.
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals("数据线 快充1米", text(row(grid, 0), R.id.tv_title));
        pullUp(grid);
        waitFor("the second page", () -> grid.getAdapter().getItemCount() == 7);
        pullUp(grid);
        waitFor("the end of the list", () -> ShadowToast.showedToast("没有更多数据"));
        assertEquals(7, grid.getAdapter().getItemCount());
        pullDown(grid);
        waitFor("the first page again", () -> grid.getAdapter().getItemCount() == 6);

        PagerAdapter pages = vp.getAdapter(); // the categories answered once more keep a page each
        // Asks the tab's GameModel, shared through the fragment's ViewModelProvider, for the
        // categories again; when they arrive the pager gets a new adapter, still with three pages.
        new ViewModelProvider(tab(main)).get(GameModel.class).getTabData();
        waitFor("the categories again", () -> vp.getAdapter() != pages);
        assertEquals(3, vp.getAdapter().getCount());
    }

    @Test
    public void collectInSearchResultsAndUncollectInTheGridReachEveryOpenList() {
        login("collect");
        MainActivity main = goodsTab();
        RecyclerView grid = grid(main, 0);
        SearchActivity search = openSearch(main);
        RecyclerView results = search.findViewById(R.id.recycler_view);
        // The keyword matches exactly one goods item, the same one shown in the grid's first row.
        submit(search, "数据线");
        waitFor("the result", () -> results.getAdapter().getItemCount() == 1);

        row(results, 0).findViewById(R.id.img_sc).performClick();
        waitFor("the collect", () -> ShadowToast.showedToast("收藏成功"));
        // Collecting from the results also fills the heart in the main screen's grid row, and page
        // 1 of the server's collect list then starts with goods 101.
        assertEquals(R.mipmap.img_sc_yes, heart(row(results, 0)));
        assertEquals(R.mipmap.img_sc_yes, heart(row(grid, 0)));
        assertEquals(101, HttpClient.Builder.getService().CollectArticle(1).blockingFirst().getData().getArticle_list().get(0).getGoods_id());

        // Uncollecting from the grid works the other way round: both hearts empty and the server's
        // collect list is empty.
        row(grid, 0).findViewById(R.id.img_sc).performClick();
        waitFor("the uncollect", () -> ShadowToast.showedToast("已取消收藏"));
        assertEquals(R.mipmap.img_sc_no, heart(row(grid, 0)));
        assertEquals(R.mipmap.img_sc_no, heart(row(results, 0)));
        assertTrue(HttpClient.Builder.getService().CollectArticle(1).blockingFirst().getData().getArticle_list().isEmpty());
    }

    @Test
    public void exchangeWithEnoughCoinsSucceedsAndWithTooFewOpensTheDialogThatLeadsToWelfare() {
        login("exchange");
        HttpClient.Builder.getService().getNewAward().blockingFirst(); // 5000 coins
        MainActivity main = goodsTab();
        RecyclerView grid = grid(main, 0); // rows 0, 4 and 3 cost 3000, 1500 and 2000 coins
        assertEquals("立即兑换", text(row(grid, 3), R.id.btn));
        // 5000 coins minus 3000 leaves 2000, and the 1500 exchange leaves 500. Row 3 still offers
        // its 2000-coin item, so that tap gets the too-few-coins toast and the activity dialog,
        // and the balance stays at 500.
        row(grid, 0).findViewById(R.id.btn).performClick();
        waitFor("the exchange", () -> ShadowToast.showedToast("兑换成功，请等待客服联系您！"));
        row(grid, 4).findViewById(R.id.btn).performClick();
        waitFor("the second exchange", () -> "500".equals(points()));

        row(grid, 3).findViewById(R.id.btn).performClick(); // the list is not refreshed, so the button still offers it
        waitFor("the activity dialog", () -> ShadowDialog.getLatestDialog() instanceof Dialog_Underactivity);
        assertEquals("金币不足，快去参加活动赚取金币吧！", ShadowToast.getTextOfLatestToast());
        assertEquals("500", points());
        // The dialog's OK button switches the main screen to the second tab, which is checked
        // after a short idle.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        idleFor(20);
        assertTrue(((RadioButton) main.findViewById(R.id.radio_second)).isChecked());
    }

    @Test
    public void withAdsOnTheButtonPlaysAVideoThatCreditsCoinsWithAdsOffItOpensTheDetails() {
        login("earn");
        // With is_show_ad at 1 the button asks for coins and plays a video. Afterwards the reward
        // dialog shows 100 coins and the balance goes from 0 to 100.
        SPUtils.putInt("is_show_ad", 1);
        MainActivity main = goodsTab();
        View earphone = row(grid(main, 0), 1);
        assertEquals("获取金币", text(earphone, R.id.btn));
        earphone.findViewById(R.id.btn).performClick();
        idleFor(1100); // the stand-in video plays for a second
        waitFor("the reward", () -> ShadowDialog.getLatestDialog() instanceof Dialog_Reward);
        assertEquals("100金币", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv));
        assertEquals("100", points());
        // A second reward dialog here would mean one video was credited twice.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof Dialog_Reward).count());

        // With ads off, row 2's button starts WebViewActivity with that goods item's page URL and
        // its title instead.
        SPUtils.putInt("is_show_ad", 0);
        row(grid(main, 0), 2).findViewById(R.id.btn).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/goods/103.html", details.getStringExtra("url"));
        assertEquals("充电宝 10000毫安", details.getStringExtra("title"));
    }

    @Test
    public void searchFromTheTabShowsHotTagsAndResultsAndKeepsTheKeyword() {
        login("hot-tags");
        SearchActivity search = openSearch(goodsTab());
        RecyclerView hot = search.findViewById(R.id.recycler_hot), results = search.findViewById(R.id.recycler_view);
        // There are six hot tags. Tapping the second one puts its text in the search box, hides
        // the hot block and shows its single result.
        assertEquals(6, hot.getAdapter().getItemCount());
        row(hot, 1).performClick();
        waitFor("the results", () -> results.getAdapter().getItemCount() == 1);
        assertEquals("充电宝", text(search.getWindow().getDecorView(), R.id.et_search));
        assertEquals("充电宝 10000毫安", text(row(results, 0), R.id.tv_title));
        assertEquals(View.GONE, search.findViewById(R.id.rl_hot).getVisibility());

        // The history is the list Search_List written through SaveClassUtil, which is saved off
        // the main thread, so the test polls for it.
        waitFor("the history file", () -> Arrays.asList("充电宝").equals(history()));
        ((EditText) search.findViewById(R.id.et_search)).setText("");
        assertEquals(View.GONE, search.findViewById(R.id.refresh_view).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_jilu).getVisibility());
        assertEquals("充电宝", text(row(search.findViewById(R.id.recycler_jilu), 0), R.id.tv));
    }

    @Test
    public void searchRefusesAnEmptyKeywordTellsOfNoMatchAndTheEndAndKeepsSixNewestFirstUntilTheBin() {
        login("search");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView results = search.findViewById(R.id.recycler_view);
        // A blank keyword is refused with a toast, leaves the results hidden and saves no history,
        // so reading the file gives null.
        submit(search, "   ");
        assertTrue(ShadowToast.showedToast("搜索内容不能为空！"));
        assertEquals(View.GONE, search.findViewById(R.id.refresh_view).getVisibility());
        assertEquals(null, history());

        submit(search, "耳机");
        waitFor("the result", () -> results.getAdapter().getItemCount() == 1);
        // Pulling up after the only result reaches the end-of-results toast.
        pullUp(results);
        waitFor("the end of the results", () -> ShadowToast.showedToast("没有更多内容了！"));
        submit(search, "没有这个");
        waitFor("no match", () -> ShadowToast.showedToast("没有您要搜索的内容！"));
        idleFor(20);
        assertEquals(0, results.getChildCount()); // the earlier result is gone
        // Each keyword is waited for at the head of the saved list. After the unmatched keyword, a
        // to e and the first keyword again, the file holds that keyword, e, d, c, b and a: six
        // entries, newest first, with the older ones gone.
        for (String keyword : new String[]{"没有这个", "a", "b", "c", "d", "e", "耳机"}) {
            submit(search, keyword);
            waitFor("the history file", () -> {
                List<String> saved = history(); // written on a thread of its own
                return saved != null && keyword.equals(saved.get(0));
            });
        }
        assertTrue(ShadowToast.showedToast("没有您要搜索的内容！"));
        assertEquals(Arrays.asList("耳机", "e", "d", "c", "b", "a"), history());

        // The bin icon empties the history and hides its block; the file then reads back as an
        // empty list, not null.
        search.findViewById(R.id.img_shanchu).performClick();
        assertTrue(ShadowToast.showedToast("已删除所有记录"));
        assertEquals(View.GONE, search.findViewById(R.id.rl_jilu).getVisibility());
        waitFor("the emptied history file", () -> Arrays.asList().equals(history()));
    }

    @Test
    public void theFlashSaleBannerCountsDownToTheSlotsStartThenItsEndAndOpensTheSnapUpScreen() {
        // Two seconds before the 08:00 slot, so the banner counts down to the start. After the
        // clock moves to 08:00 it counts down the slot's two hours to the end.
        setClock("2024-05-01T07:59:58");
        login("banner");
        MainActivity main = goodsTab();
        TextView session = main.findViewById(R.id.tv_session), time = main.findViewById(R.id.tv_session_time);
        waitFor("the banner", () -> "08:00场".equals(session.getText().toString()));
        waitOnClock("the first tick", () -> time.getText().toString().startsWith("距开始 "));
        assertTrue(time.getText().toString().matches("距开始 00:00:0[12]")); // the timer's ticks round down
        setClock("2024-05-01T08:00:00");
        idleFor(2000);
        waitFor("the running slot", () -> time.getText().toString().startsWith("距结束 "));
        assertTrue(time.getText().toString().matches("距结束 (02:00:00|01:59:59)"));

        main.findViewById(R.id.snapup_bg).performClick();
        assertEquals(SnapUpActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Removing the goods tab fragment stops its timer: the text read now is still the same
        // three seconds later.
        main.getSupportFragmentManager().beginTransaction().remove(tab(main)).commitNow();
        String left = time.getText().toString();
        idleFor(3000);
        assertEquals(left, time.getText().toString()); // a destroyed tab's countdown ends
    }

    @Test
    public void theSnapUpScreenShowsTheSlotsWithTheirCountdownItemsTickerAndRule() {
        // At 12:30 slot 0 (08:00) is over for today and counts to the next day's 08:00, 19h30m
        // away, so after one tick it shows 19 and 29. The running 12:00 slot lasts two hours and
        // has 1h30m left, so it shows 01 and 29.
        setClock("2024-05-01T12:30:00");
        login("slots");
        SnapUpActivity snap = snapUp();
        RecyclerView slots = snap.findViewById(R.id.recyclerview);
        assertEquals(4, slots.getAdapter().getItemCount());
        assertEquals("08:00", text(row(slots, 0), R.id.tv_time));
        assertEquals("即将开始", text(row(slots, 0), R.id.tv_btn)); // over today, so counting to tomorrow's
        assertEquals("抢购中", text(row(slots, 1), R.id.tv_btn));
        assertEquals("即将开始", text(row(slots, 2), R.id.tv_btn));
        View first = slot(snap, 0).mContentView;
        waitFor("the first tick", () -> "离本场开始".equals(text(first, R.id.tv_title)));
        assertEquals("19", text(first, R.id.tv_time1));
        assertEquals("29", text(first, R.id.tv_time2));
        // rl_banner is hidden on the first slot's page and shows once row 1 selects the running
        // slot's page.
        assertEquals(View.GONE, snap.findViewById(R.id.rl_banner).getVisibility());

        row(slots, 1).performClick();
        assertEquals(1, ((ViewPager) snap.findViewById(R.id.view_pager)).getCurrentItem());
        View running = slot(snap, 1).mContentView;
        waitFor("the running slot's tick", () -> "离本场结束".equals(text(running, R.id.tv_title)));
        assertEquals("01", text(running, R.id.tv_time1));
        assertEquals("29", text(running, R.id.tv_time2));
        View earphone = item(slot(snap, 1), 0);
        assertEquals("蓝牙耳机", text(earphone, R.id.tv_title));
        assertEquals("5000金币", text(earphone, R.id.tv_gold));
        assertEquals("￥99", text(earphone, R.id.tv_old_gold));
        assertEquals(View.VISIBLE, snap.findViewById(R.id.rl_banner).getVisibility());
        idleFor(20);
        VerticalTextview ticker = snap.findViewById(R.id.text);
        assertEquals("整点开抢，数量有限，先到先得！", ((TextView) ticker.getCurrentView()).getText().toString());

        // The rule link opens RuleDialog, whose text begins with the four daily start times.
        snap.findViewById(R.id.tv_rule).performClick();
        Dialog rule = ShadowDialog.getLatestDialog();
        assertTrue(rule instanceof RuleDialog);
        assertTrue(text(rule.getWindow().getDecorView(), R.id.tv_title).startsWith("1. 每天08:00、12:00、16:00、20:00开抢"));
    }

    @Test
    public void aSlotCountdownThatRunsOutReloadsTheSnapUpScreen() {
        // Three seconds before the 12:00 slot; once the clock reaches 12:00 the countdown runs
        // out, and the reload turns the slot's label to the running state.
        setClock("2024-05-01T11:59:57");
        login("reload");
        SnapUpActivity snap = snapUp();
        RecyclerView slots = snap.findViewById(R.id.recyclerview);
        assertEquals("即将开始", text(row(slots, 1), R.id.tv_btn));
        setClock("2024-05-01T12:00:00");
        waitFor("the reload", () -> "抢购中".equals(text(row(slots, 1), R.id.tv_btn)));
    }

    @Test
    public void leavingTheSnapUpScreenDropsItsLateAnswerAndEndsItsCountdownsAndReloads() {
        setClock("2024-05-01T12:30:00");
        login("leave");
        // Created and destroyed at once, so the slots answer arrives after destruction; a second
        // later the pager still has no adapter.
        SnapUpActivity closed = Robolectric.buildActivity(SnapUpActivity.class).create().destroy().get();
        pause(1000);
        assertNull(((ViewPager) closed.findViewById(R.id.view_pager)).getAdapter());

        ActivityController<SnapUpActivity> open = Robolectric.buildActivity(SnapUpActivity.class).setup();
        SnapUpActivity snap = open.get();
        waitFor("the slots", () -> ((ViewPager) snap.findViewById(R.id.view_pager)).getAdapter() != null);
        SnapUpItemFragment first = slot(snap, 0);
        waitFor("the first tick", () -> "离本场开始".equals(text(first.mContentView, R.id.tv_title)));
        // Detaching and reattaching the first slot's fragment rebuilds its view. Over four real
        // seconds one timer lowers countdown by about 4, while two timers would lower it by about
        // 8, more than the allowed 6.
        snap.getSupportFragmentManager().beginTransaction().detach(first).commitNow();
        snap.getSupportFragmentManager().beginTransaction().attach(first).commitNow();
        waitFor("the rebuilt page", () -> first.getView() != null);
        int before = first.countdown;
        pause(4000);
        assertTrue(before - first.countdown <= 6); // a rebuilt page still counts a second a second

        // Once the screen is destroyed the countdown stays put. Event 50011, posted on RxBus after
        // the two-second guard, rebuilds nothing: slot 0 is still the same fragment.
        open.pause().stop().destroy();
        int left = first.countdown;
        pause(2000); // also past the screen's two-second reload guard
        assertEquals(left, first.countdown);
        RxBus.getDefault().post(50011, new RxBusBaseMessage(0, 0));
        pause(1000);
        assertSame(first, slot(snap, 0));
    }

    @Test
    public void aVideoQualifiesForAnItemWhichThenWaits() throws Exception {
        // At 11:00 the 12:00 slot has not started, so its item offers qualification by video.
        setClock("2024-05-01T11:00:00");
        login("qualify");
        SPUtils.putInt("is_show_ad", 1);
        recordForms();
        SnapUpActivity snap = snapUp();
        row(snap.findViewById(R.id.recyclerview), 1).performClick();
        View earphone = item(slot(snap, 1), 0);
        assertEquals("看视频获取资格", text(earphone, R.id.tv_allow));
        pause(2000); // the screen reloads at most once in two seconds
        earphone.findViewById(R.id.tv_allow).performClick();
        idleFor(1100); // the stand-in video plays for a second
        waitFor("the qualification", () -> ShadowToast.showedToast("已获得抢购资格，请准时参与抢购"));
        // The allow request the screen sent must carry a correct sign.
        assertSigned("/blindbox/flashsale/allow");
        waitFor("the reload", () -> "等待抢购".equals(text(item(slot(snap, 1), 0), R.id.tv_allow)));
        // After qualifying, the item waits for its slot, and a tap only gets the not-yet toast.
        item(slot(snap, 1), 0).findViewById(R.id.tv_allow).performClick();
        assertTrue(ShadowToast.showedToast("还未到抢购时间，请耐心等待哦！"));
    }

    @Test
    public void buyingAnOpenItemTakesItsCoinsAndOneOfItsStock() throws Exception {
        setClock("2024-05-01T12:30:00");
        login("buy");
        HttpClient.Builder.getService().getNewAward().blockingFirst(); // 5000 coins
        // Qualifies the user for the 12:00 slot's first item through the API before the screen
        // opens, so the screen offers buying at once.
        qualify("12:00", 0);
        recordForms();
        SnapUpActivity snap = snapUp();
        row(snap.findViewById(R.id.recyclerview), 1).performClick();
        View earphone = item(slot(snap, 1), 0);
        assertEquals("马上抢购", text(earphone, R.id.tv_allow));
        earphone.findViewById(R.id.tv_allow).performClick();
        waitFor("the purchase", () -> ShadowToast.showedToast("已抢到，请等待客服联系您！"));
        // Buying the 5000-coin earphone leaves 0 coins, and the item's goods_num on the server is
        // then 2.
        assertSigned("/blindbox/flashsale/sale");
        assertEquals("0", points());
        assertEquals(2, HttpClient.Builder.getService().getSnapUp_Info().blockingFirst().getData().getList().get(1).getItem().get(0).getGoods_num());
    }

    @Test
    public void snapUpButtonsFollowTheItemStateAndASaleWithoutQualificationIsRefused() {
        setClock("2024-05-01T12:30:00");
        // Three other users buy the three earphones of the 12:00 slot first, so for this user that
        // item shows as sold out.
        for (String user : new String[]{"w1", "w2", "w3"}) {
            winner(user, "12:00", 0); // the three earphones of the 12:00 slot
        }
        login("states");
        HttpClient.Builder.getService().getNewAward().blockingFirst();
        SnapUpActivity snap = snapUp();
        // 08:00 is over, 16:00 still needs a video, and the 12:00 cup offers buying although this
        // user never qualified; the server refuses, and the coins stay at 5000.
        assertEquals("抢购结束", text(item(slot(snap, 0), 0), R.id.tv_allow));
        assertEquals("已被抢完", text(item(slot(snap, 1), 0), R.id.tv_allow));
        assertEquals("看视频获取资格", text(item(slot(snap, 2), 0), R.id.tv_allow));
        View cup = item(slot(snap, 1), 1);
        assertEquals("马上抢购", text(cup, R.id.tv_allow));
        cup.findViewById(R.id.tv_allow).performClick();
        waitFor("the refusal", () -> ShadowToast.showedToast("您还没有获得抢购资格"));
        assertEquals("5000", points());
    }

    @Test
    public void aReminderIsAskedForItsPermissionThenGoesIntoTheCalendar() {
        setClock("2024-05-01T12:30:00");
        login("reminder");
        // Registers CalendarStore under the calendar authority, so the app's calendar inserts land
        // in its lists.
        CalendarStore calendar = Robolectric.setupContentProvider(CalendarStore.class, CalendarContract.AUTHORITY);
        SnapUpActivity snap = snapUp();
        View earphone = item(slot(snap, 2), 0); // the 16:00 slot
        earphone.findViewById(R.id.tv_tips).performClick();
        // Without the permissions, the first tap only asks for both calendar permissions and
        // inserts nothing. Once they are granted, a second tap inserts an event that starts at
        // 16:00, the slot's start.
        assertEquals(Arrays.asList(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR),
                Arrays.asList(shadowOf(snap).getLastRequestedPermission().requestedPermissions));
        assertTrue(calendar.rows.isEmpty());

        shadowOf(snap.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        earphone.findViewById(R.id.tv_tips).performClick();
        assertTrue(ShadowToast.showedToast("提醒设置成功"));
        ContentValues event = calendar.inserted(CalendarContract.Events.CONTENT_URI);
        assertEquals("WiFi星球", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals("您预定的WiFi星球5000金币秒杀马上要开始了，赶紧做好秒杀准备哦。", event.getAsString(CalendarContract.Events.DESCRIPTION));
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(event.getAsLong(CalendarContract.Events.DTSTART));
        assertEquals(16, start.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, start.get(Calendar.MINUTE));
    }

    @Test
    public void pastWinnersAreListedByDateAndSlot() {
        // Four wins over two days: a and b at 12:00 and a at 16:00 on the first day, then c at
        // 08:00 on the next.
        setClock("2024-05-01T12:30:00");
        winner("a", "12:00", 1);
        winner("b", "12:00", 1);
        setClock("2024-05-01T16:30:00");
        winner("a", "16:00", 1);
        setClock("2024-05-02T08:30:00");
        winner("c", "08:00", 0);
        login("winners");
        SnapUpActivity snap = snapUp();
        snap.findViewById(R.id.tv_list).performClick();
        Intent next = shadowOf(snap).getNextStartedActivity();
        SnapUpListActivity list = Robolectric.buildActivity(SnapUpListActivity.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // Six rows, with a date row before each day's wins. Days run newest first, and within a
        // day later slots and later wins come first. The user numbers follow the order in which a,
        // b and c first logged in.
        waitFor("the winners", () -> rows.getAdapter().getItemCount() == 6);
        assertEquals("2024-05-02", text(row(rows, 0), R.id.tv_date));
        assertEquals("场次：08:00", text(row(rows, 1), R.id.tv_time));
        assertEquals("WiFi用户10003", text(row(rows, 1), R.id.tv_name));
        assertEquals("蓝牙耳机", text(row(rows, 1), R.id.tv_goods_name));
        assertEquals("5000", text(row(rows, 1), R.id.tv_gold));
        assertEquals("2024-05-01", text(row(rows, 2), R.id.tv_date));
        assertEquals("场次：16:00", text(row(rows, 3), R.id.tv_time));
        assertEquals("场次：12:00", text(row(rows, 4), R.id.tv_time));
        assertEquals("WiFi用户10002", text(row(rows, 4), R.id.tv_name));
        assertEquals(View.GONE, row(rows, 5).findViewById(R.id.tv_time).getVisibility()); // same slot as the row above
        assertEquals("WiFi用户10001", text(row(rows, 5), R.id.tv_name));
    }

    // ------------------------------------------------------------------ helpers

    /** Opens the main screen and taps the third tab, until its first goods grid is filled. */
    private static MainActivity goodsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radio_three).performClick();
        waitFor("the goods tab", () -> {
            ViewPager vp = main.findViewById(R.id.vp);
            return vp != null && vp.getAdapter() != null && grid(main, 0).getAdapter().getItemCount() > 0;
        });
        return main;
    }

    /**
     * Finds the GameFragment among the main screen's fragments; get() throws if the goods tab was
     * never added.
     */
    private static GameFragment tab(MainActivity main) {
        return (GameFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof GameFragment).findFirst().get();
    }

    /**
     * Taps the search bar and takes the Intent that Robolectric recorded instead of starting it,
     * then builds SearchActivity from that Intent. Returns once the hot-tag block is visible.
     */
    private static SearchActivity openSearch(MainActivity main) {
        main.findViewById(R.id.ll_search).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        waitFor("the hot tags", () -> search.findViewById(R.id.rl_hot).getVisibility() == View.VISIBLE);
        return search;
    }

    /**
     * Types the keyword and taps the search button the way a user would; the text is not trimmed,
     * so blank input reaches the app as typed.
     */
    private static void submit(SearchActivity search, String keyword) {
        ((EditText) search.findViewById(R.id.et_search)).setText(keyword);
        search.findViewById(R.id.tv_search).performClick();
    }

    /**
     * Gives null when nothing was ever saved, which the blank-keyword test relies on.
     */
    private static List<String> history() {
        return new SaveClassUtil<String>().readListFromSdCard("Search_List");
    }

    /**
     * Tells the filled heart from the empty one by the resource id its drawable was created from,
     * which can be compared with R.mipmap ids.
     */
    private static int heart(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.img_sc)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Reads the logged-in user's coins as a string straight from the server, without going through
     * any screen.
     */
    private static String points() {
        return HttpClient.Builder.getService().getMyInfo().blockingFirst().getData().getPoints();
    }

    /**
     * Opens the flash-sale screen and returns once its pager has all four slot pages.
     */
    private static SnapUpActivity snapUp() {
        SnapUpActivity snap = Robolectric.buildActivity(SnapUpActivity.class).setup().get();
        ViewPager pager = snap.findViewById(R.id.view_pager);
        waitFor("the slots", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        return snap;
    }

    /**
     * Returns the fragment that the app's pager adapter gives for that position; its mContentView
     * is the page view the tests read, and assertSame on it shows whether pages were rebuilt.
     */
    private static SnapUpItemFragment slot(SnapUpActivity snap, int position) {
        ViewPager pager = snap.findViewById(R.id.view_pager);
        return (SnapUpItemFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position);
    }

    private static View item(SnapUpItemFragment slot, int position) {
        // Waits until the ListView has laid out a child at that index; the child index equals the
        // item position only while the list is not scrolled.
        ListView items = slot.mContentView.findViewById(R.id.listview);
        waitFor("the items", () -> items.getChildCount() > position);
        return items.getChildAt(position);
    }

    /** Qualifies the logged-in user for item k of the slot at gameTime, as the app's allow call does. */
    private static String qualify(String gameTime, int k) {
        HttpClient api = HttpClient.Builder.getService();
        // Scans the slots for an exact game time match, passes that slot's start and flash-sale id
        // with the item's id, and falls through to the AssertionError when no slot matches.
        for (SnapUpInfoBean.ListBean slot : api.getSnapUp_Info().blockingFirst().getData().getList()) {
            if (slot.getGame_time().equals(gameTime)) {
                String item = slot.getItem().get(k).getItem_id();
                api.getSnapUp_Allow(slot.getActivity_start(), "0", "", item, slot.getFlash_sale_id()).blockingFirst();
                return item;
            }
        }
        throw new AssertionError("no slot " + gameTime);
    }

    /** Another user, with the new-user coins, qualifies for and buys item k of the slot at gameTime. */
    private static void winner(String user, String gameTime, int k) {
        // This leaves user logged in, so a test that creates winners logs in its own user
        // afterwards.
        login(user);
        HttpClient.Builder.getService().getNewAward().blockingFirst();
        String item = qualify(gameTime, k);
        // A result of 1 is taken as a completed sale.
        assertEquals(1, HttpClient.Builder.getService().exchangeReward_new(item, "0", "", "").blockingFirst().getResult());
    }

    /** Keeps the form fields of every request the app sends from now on (the app's client comes back after the test). */
    private void recordForms() throws Exception {
        // The private client field is reached by reflection. The replacement is built from the
        // original client, so it keeps the original's settings and only adds the recording
        // interceptor.
        Field field = MyHttps.class.getDeclaredField("client");
        field.setAccessible(true);
        MyHttps.getInstance().getBuilder();
        appClient = (OkHttpClient) field.get(MyHttps.getInstance());
        field.set(MyHttps.getInstance(), appClient.newBuilder().addInterceptor(chain -> {
            Request request = chain.request();
            if (request.body() instanceof FormBody) {
                FormBody body = (FormBody) request.body();
                Map<String, String> form = new TreeMap<>();
                // Copies each name/value pair; a name that repeats keeps only its last value.
                for (int i = 0; i < body.size(); i++) {
                    form.put(body.name(i), body.value(i));
                }
                forms.put(request.url().encodedPath(), form);
            }
            // The request goes on unchanged, so recording does not alter what the server receives.
            return chain.proceed(request);
        }).build());
    }

    /**
     * Runs after every test, failed ones too, so later tests get MyHttps's own client back; it
     * does nothing when recordForms was not called.
     */
    @After
    public void restoreClient() throws Exception {
        if (appClient != null) {
            Field field = MyHttps.class.getDeclaredField("client");
            field.setAccessible(true);
            field.set(MyHttps.getInstance(), appClient);
        }
    }

    /** The request's sign is the MD5 of its other fields in alphabetical order, then the key. */
    private void assertSigned(String path) {
        // If no form was recorded for path, forms.get gives null and the TreeMap copy throws,
        // failing the test.
        Map<String, String> form = new TreeMap<>(forms.get(path));
        String sign = form.remove("sign");
        StringBuilder signed = new StringBuilder();
        // For the fields item_id=7 and time=3 the text is item_id=7&time=3& followed by the key
        // field, and the MD5 of that text must equal the sent sign.
        form.forEach((k, v) -> signed.append(k).append('=').append(v).append('&'));
        assertEquals(MD5Util.getMD5(signed + "key=YOUR_SIGN_KEY"), sign);
    }

    /** The device's calendar in the test: keeps what the app inserts. */
    public static class CalendarStore extends ContentProvider {
        /**
         * uris and rows are parallel lists: entry i of each belongs to the i-th insert.
         */
        final List<Uri> uris = new ArrayList<>();
        final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            uris.add(uri);
            rows.add(values);
            // The new row's id is its 1-based count, so the first insert returns the URI with /1
            // appended.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        /**
         * Returns the first values inserted into a URI with the same path, ignoring authority and
         * query, and throws if there are none.
         */
        ContentValues inserted(Uri table) {
            for (int i = 0; i < uris.size(); i++) {
                if (uris.get(i).getPath().equals(table.getPath())) {
                    return rows.get(i);
                }
            }
            throw new AssertionError("nothing inserted into " + table);
        }

        /**
         * Queries, type lookups, deletes and updates are not handled: they give null or a count of
         * zero.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Gets the page's fragment from the app's pager adapter; that fragment's view must already
     * exist, or getView gives null and the lookup throws.
     */
    private static RecyclerView grid(MainActivity main, int page) {
        ViewPager vp = main.findViewById(R.id.vp);
        Fragment goods = ((MyFragmentPagerAdapter) vp.getAdapter()).getItem(page);
        return goods.getView().findViewById(R.id.recycler_view);
    }

    private static View row(RecyclerView list, int position) {
        // Scrolls first so that the holder gets bound, then idles 20 ms for layout. If the
        // position was not laid out, findViewHolderForAdapterPosition gives null and this throws.
        list.scrollToPosition(position);
        idleFor(20);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the list to its end and drags the finger up there, as a user asks for more. */
    private static void pullUp(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleFor(20);
        // Drags on the list's parent, the layout that wraps the list, from y 400 up to 100.
        drag((View) list.getParent(), 400, 100);
    }

    /** Scrolls the list to its top and pulls it down there. */
    private static void pullDown(RecyclerView list) {
        list.scrollToPosition(0);
        idleFor(20);
        // The opposite gesture: from y 20 down to 420 at the top of the list.
        drag((View) list.getParent(), 20, 420);
    }

    private static void drag(View v, float fromY, float toY) {
        // Sends a down at fromY, then four moves at quarter steps 10 ms apart, then an up at 50
        // ms. For 400 to 100 the moves land at 325, 250, 175 and 100. Every event shares downTime
        // t.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 4; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 4, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, toY, 0));
        // Idles the main looper so the gesture's handlers have run before the helper returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Lets real time pass while the app runs, for the app's guards that read the wall clock. */
    private static void pause(long millis) {
        // Measures with System.currentTimeMillis rather than setClock's server clock or
        // Robolectric's SystemClock, and polls through waitFor until that much real time has
        // passed.
        long end = System.currentTimeMillis() + millis;
        waitFor("the pause", () -> System.currentTimeMillis() >= end);
    }

    private void setClock(String localDateTime) {
        // Pins the server clock to a local date-time in the default zone. Clock.fixed never moves
        // on its own, so tests move it with further setClock calls.
        server.setClock(Clock.fixed(LocalDateTime.parse(localDateTime).atZone(ZONE).toInstant(), ZONE));
    }
}
