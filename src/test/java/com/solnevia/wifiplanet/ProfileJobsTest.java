package com.solnevia.wifiplanet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solnevia.wifiplanet.bean.BaseHttpBean;
import com.solnevia.wifiplanet.bean.MyCollectionBean;
import com.solnevia.wifiplanet.bean.MyInfoBean;
import com.solnevia.wifiplanet.http.HttpClient;
import com.solnevia.wifiplanet.rxbus.RxBus;
import com.solnevia.wifiplanet.rxbus.RxBusBaseMessage;
import com.solnevia.wifiplanet.ui.MainActivity;
import com.solnevia.wifiplanet.ui.fourth.MyFragment;
import com.solnevia.wifiplanet.ui.fourth.child.ChatActivity;
import com.solnevia.wifiplanet.ui.fourth.child.CollectionActivity;
import com.solnevia.wifiplanet.ui.fourth.child.FeedbackActivity;
import com.solnevia.wifiplanet.ui.fourth.child.ImgActivity;
import com.solnevia.wifiplanet.ui.fourth.child.InviteActivity;
import com.solnevia.wifiplanet.ui.fourth.child.RecordActivity;
import com.solnevia.wifiplanet.ui.fourth.child.SettingActivity;
import com.solnevia.wifiplanet.ui.fourth.child.WithdrawalActivity;
import com.solnevia.wifiplanet.utils.SPUtils;
import com.solnevia.wifiplanet.webview.WebViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Profile tab jobs, each from the fourth tab of MainActivity. */
public class ProfileJobsTest extends AppTestCase {

    // ---------------------------------------------------------------- helpers

    /** Logs the user in, starts the main screen and switches to the fourth tab, as a user would. */
    private static MainActivity profileTab(String user) {
        login(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radio_four).performClick();
        waitFor("the profile", () -> main.findViewById(R.id.tv_name) != null && text(main, R.id.tv_name).length() > 0);
        return main;
    }

    /** Taps the view and starts the activity that the tap asked for. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        from.findViewById(id).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void waitToast(String text) {
        waitFor("toast " + text, () -> ShadowToast.showedToast(text));
    }

    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    private static RecyclerView list(Activity a) {
        // on the main screen, the profile tab's own list (the home tab has lists too)
        View root = a instanceof MainActivity ? a.findViewById(R.id.refresh_layout) : a.getWindow().getDecorView();
        return root.findViewById(R.id.recycler_view);
    }

    private static int count(Activity a) {
        return list(a).getAdapter().getItemCount();
    }

    /** A row of the list as the adapter draws it. */
    private static View row(Activity a, int pos) {
        RecyclerView rv = list(a);
        RecyclerView.ViewHolder vh = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(pos));
        rv.getAdapter().bindViewHolder(vh, pos);
        return vh.itemView;
    }

    /** A finger drag on the view: down, two moves, up (dy > 0 pulls down, dy < 0 pushes up). */
    private static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        float y = dy > 0 ? 20 : 400;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, y + dy / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, y + dy, 0));
    }

    /** The pull-down header's height: 0 once the refresh has ended. */
    private static int header(Activity a) {
        return ((ViewGroup) a.findViewById(R.id.refresh_view)).getChildAt(0).getLayoutParams().height;
    }

    /** The load-more footer: gone once the loading has ended. */
    private static int footer(Activity a) {
        ViewGroup refresh = a.findViewById(R.id.refresh_view);
        return refresh.getChildAt(refresh.getChildCount() - 1).getVisibility();
    }

    /** The app's session goes stale, so the backend answers 请先登录 with no data; returns the good one. */
    private static String expire() {
        String session = SPUtils.getString("session_id", "");
        SPUtils.putString("session_id", "expired");
        return session;
    }

    private static MyInfoBean me() {
        return HttpClient.Builder.getService().getMyInfo().blockingFirst().getData();
    }

    /** Each friend logs in and binds the user's invite code (the user earns coins for each); the user is then logged in. */
    private static void invite(String user, String... friends) {
        login(user);
        String code = me().getInvite_code();
        for (String f : friends) {
            login(f);
            HttpClient.Builder.getService().setInviteCode(code).blockingFirst();
        }
        login(user);
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void profileShowsBalancesAndReloadsOnPullAndOnAReward() {
        MainActivity main = profileTab("m1");
        assertEquals("WiFi用户10001", text(main, R.id.tv_name));
        assertEquals("我的ID：10001", text(main, R.id.tv_id));
        assertEquals("0", text(main, R.id.tv_jb_num));
        assertEquals("0", text(main, R.id.tv_yyd_num));
        assertEquals(View.GONE, main.findViewById(R.id.tv_master_id).getVisibility());

        HttpClient.Builder.getService().ChangeName("小明").blockingFirst();
        SwipeRefreshLayout refresh = main.findViewById(R.id.refresh_layout);
        drag(refresh, 700);
        assertTrue(refresh.isRefreshing());
        // the spinner hands over to its listener when its animation ends, which Robolectric does not draw
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) ((MyFragment) f).onRefresh();
        }
        waitFor("the new name", () -> text(main, R.id.tv_name).equals("小明"));
        assertFalse(refresh.isRefreshing());

        // any reward dialog (here the exit dialog's video award) posts 50001, which reloads the tab
        main.onBackPressed();
        dialog().findViewById(R.id.btn_ok).performClick();
        waitFor("the coins", () -> text(main, R.id.tv_jb_num).equals("100"));
    }

    @Test
    public void withdrawTilesRuleAndRecords() {
        MainActivity main = profileTab("m2");
        assertEquals(3, count(main));
        View tile = row(main, 0);
        assertEquals("\uffe525", text(tile, R.id.tv1));
        assertEquals("250000金币", text(tile, R.id.tv2));

        main.findViewById(R.id.img_guize).performClick();
        assertTrue(text(dialog().getWindow().getDecorView(), R.id.tv_title).startsWith("1. 10000金币可提现1元"));
        dialog().findViewById(R.id.btn_ok).performClick();

        WithdrawalActivity records = open(main, R.id.tv_jilu, WithdrawalActivity.class);
        waitFor("the empty records", () -> records.findViewById(R.id.rl_error).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, records.findViewById(R.id.refresh_view).getVisibility());

        list(main).findViewHolderForAdapterPosition(2).itemView.performClick();
        dialog().findViewById(R.id.btn_ok).performClick();
        waitFor("the goods tab", () -> ((RadioButton) main.findViewById(R.id.radio_three)).isChecked());
    }

    @Test
    public void inviteDialogCopiesMyCodeAndBindsAnInviter() {
        login("m3-friend");
        String friendCode = me().getInvite_code();
        MainActivity main = profileTab("m3");
        main.findViewById(R.id.tv_yaoqing).performClick();
        Dialog d = dialog();
        assertEquals("我的邀请码：WF10002", text(d.getWindow().getDecorView(), R.id.tv_wdcode));
        d.findViewById(R.id.btn_copy).performClick();
        waitToast("复制成功");
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("WF10002", clip.getText().toString());

        ((EditText) d.findViewById(R.id.edi_code)).setText(friendCode);
        d.findViewById(R.id.btn_ok).performClick();
        assertFalse(d.isShowing());
        waitToast("填写成功");
        waitFor("the inviter", () -> main.findViewById(R.id.tv_master_id).getVisibility() == View.VISIBLE);
        assertEquals("我的邀请人：WiFi用户10001", text(main, R.id.tv_master_id));

        // once bound, the dialog shows the inviter instead of the code field
        main.findViewById(R.id.tv_yaoqing).performClick();
        View again = dialog().getWindow().getDecorView();
        assertEquals(View.GONE, again.findViewById(R.id.edi_code).getVisibility());
        assertEquals("我的邀请人：WiFi用户10001", text(again, R.id.tv_master_id));
    }

    @Test
    public void invitePageShowsTotalsHeaderRowsPagesAndSharesThePoster() {
        invite("m4", "f1", "f2", "f3", "f4", "f5", "f6", "f7");
        MainActivity main = profileTab("m4");
        InviteActivity page = open(main, R.id.ll_haoyou, InviteActivity.class);
        View share = page.findViewById(R.id.btn_share);
        waitFor("the invitees", () -> count(page) == 7);
        assertEquals("已邀请：7 人", text(page, R.id.tv_num));
        assertEquals("奖励总计：7000 金币", text(page, R.id.tv_jinbi));
        assertEquals(0, list(page).getChildAdapterPosition((View) share.getParent()));
        assertEquals("WiFi用户10008", text(row(page, 1), R.id.tv_name));
        // a refresh that fails closes its header
        String session = expire();
        drag(page.findViewById(R.id.refresh_view), 400);
        waitToast("请先登录");
        assertEquals(0, header(page));
        SPUtils.putString("session_id", session);

        drag(page.findViewById(R.id.refresh_view), -200);
        waitFor("page 2", () -> count(page) == 8);
        assertEquals("WiFi用户10002", text(row(page, 7), R.id.tv_name));
        drag(page.findViewById(R.id.refresh_view), -200);
        waitToast("没有更多内容了！");
        assertEquals(8, count(page));

        share.performClick();
        waitToast("分享成功");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chatLoadsOlderAndNewerSendsTextAndAPickedImage() throws Exception {
        login("m5");
        for (int i = 1; i <= 5; i++) {
            HttpClient.Builder.getService().SaveImg(0, "旧消息" + i, null).blockingFirst();
        }
        MainActivity main = profileTab("m5");
        ChatActivity chat = open(main, R.id.ll_kefu, ChatActivity.class);
        waitFor("the latest messages", () -> count(chat) == 10);
        assertEquals("旧消息1", text(row(chat, 0), R.id.tv_right_my_text));

        drag(chat.findViewById(R.id.refresh_view), 400);
        waitFor("the older message", () -> count(chat) == 11);
        View welcome = row(chat, 0);
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.rl_left_text).getVisibility());
        assertEquals(View.GONE, welcome.findViewById(R.id.rl_right_text).getVisibility());
        assertTrue(text(welcome, R.id.tv_left_text).startsWith("您好"));
        drag(chat.findViewById(R.id.refresh_view), 400);
        waitToast("没有更多消息！");

        ((EditText) chat.findViewById(R.id.et_content)).setText(" 你好 ");
        chat.findViewById(R.id.tv_send).performClick();
        waitFor("the field cleared", () -> text(chat, R.id.et_content).isEmpty());
        idleFor(500);
        waitFor("my message and the reply", () -> count(chat) == 13);
        View mine = row(chat, 11);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_right_text).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.rl_left_text).getVisibility());
        assertEquals("你好", text(mine, R.id.tv_right_my_text));
        chat.findViewById(R.id.img_refresh).performClick();
        waitToast("没有新的消息！");

        // an image picked from the gallery is sent as base64 and shows on my side
        File png = new File(chat.getCacheDir(), "pick.png");
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        chat.findViewById(R.id.img).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitOnClock("my image", () -> count(chat) == 15);
        View image = row(chat, 13);
        assertEquals(View.VISIBLE, image.findViewById(R.id.rl_right_tu).getVisibility());
        assertEquals(View.GONE, image.findViewById(R.id.rl_right_text).getVisibility());

        image.findViewById(R.id.rl_right_tu).performClick();
        Intent zoom = shadowOf(chat).getNextStartedActivity();
        assertTrue(zoom.getStringExtra("imgurl").startsWith("http://127.0.0.1:18080/upload/"));
        ImgActivity img = Robolectric.buildActivity(ImgActivity.class, zoom).setup().get();
        img.findViewById(R.id.img).performClick();
        assertTrue(img.isFinishing());
    }

    @Test
    public void feedbackSendsContentAndOptionalContactThenClears() {
        MainActivity main = profileTab("m6");
        FeedbackActivity feedback = open(main, R.id.img_fankui, FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_content)).setText("测速很慢");
        ((EditText) feedback.findViewById(R.id.et_phone)).setText("13800000000");
        feedback.findViewById(R.id.tv_ok).performClick();
        waitToast("感谢您的反馈，我们会尽快处理！");
        assertEquals("", text(feedback, R.id.et_content));
        assertEquals("", text(feedback, R.id.et_phone));
    }

    @Test
    public void exchangeRecordsShowTheEmptyViewThenTheRecordAndTheEndOfPages() {
        MainActivity main = profileTab("m7");
        RecordActivity records = open(main, R.id.ll_jilu, RecordActivity.class);
        waitFor("the empty view", () -> records.findViewById(R.id.rl_error).getVisibility() == View.VISIBLE);

        invite("m7", "m7-friend");
        HttpClient.Builder.getService().getRecordChance(202).blockingFirst();
        records.findViewById(R.id.rl_error).performClick();
        waitFor("the record", () -> count(records) == 1);
        assertEquals(View.VISIBLE, records.findViewById(R.id.refresh_view).getVisibility());
        View r = row(records, 0);
        assertEquals("抽纸 3包装", text(r, R.id.tv_title));
        assertEquals("1000", text(r, R.id.tv_jinbi));
        drag(records.findViewById(R.id.refresh_view), -200);
        waitToast("没有更多内容了！");
        // a page that fails ends its footer
        expire();
        drag(records.findViewById(R.id.refresh_view), -200);
        waitToast("请先登录");
        assertEquals(View.GONE, footer(records));
    }

    @Test
    public void collectionPagesUncollectsAndExchanges() {
        invite("m8", "m8-friend");
        for (int id : new int[]{101, 102, 103, 104, 105, 106, 202}) {
            HttpClient.Builder.getService().setArticleAdd(id).blockingFirst();
        }
        List<RxBusBaseMessage> bus = new ArrayList<>();
        RxBus.getDefault().toObservable(50002, RxBusBaseMessage.class).subscribe(bus::add);
        MainActivity main = profileTab("m8");
        CollectionActivity collection = open(main, R.id.ll_shoucang, CollectionActivity.class);
        waitFor("the first page", () -> count(collection) == 6);
        drag(collection.findViewById(R.id.refresh_view), -200);
        waitFor("page 2", () -> count(collection) == 7);
        drag(collection.findViewById(R.id.refresh_view), -200);
        waitToast("没有更多内容了！");

        // uncollect: the row goes and the goods lists hear of it
        View first = row(collection, 1);
        assertEquals("U盘 32G", text(first, R.id.tv_title));
        first.findViewById(R.id.img_sc).performClick();
        waitToast("已取消收藏");
        assertEquals(6, count(collection));
        MyCollectionBean gone = (MyCollectionBean) bus.get(0).getObject();
        assertEquals(106, gone.getGoods_id());
        assertEquals(0, gone.getIs_collect());

        // exchange the one the coins reach
        View paper = row(collection, 0);
        assertEquals("立即兑换", text(paper, R.id.btn));
        paper.findViewById(R.id.btn).performClick();
        waitToast("兑换成功，请等待客服联系您！");
        assertEquals("0", me().getPoints());
    }

    @Test
    public void settingsShowsTheProfileOpensThePagesRenamesAndExits() {
        MainActivity main = profileTab("m9");
        SettingActivity settings = open(main, R.id.iv_setting, SettingActivity.class);
        waitFor("the profile", () -> text(settings, R.id.tv_user_id).equals("10001"));
        assertEquals("WiFi星球 V1.0.0", text(settings, R.id.tv_version_name));
        assertEquals("WiFi用户10001", text(settings, R.id.tv_username));

        settings.findViewById(R.id.rl_agreement).performClick();
        Intent agreement = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(1, agreement.getIntExtra("type", 0));
        assertEquals("用户协议", agreement.getStringExtra("title"));
        settings.findViewById(R.id.rl_privacy).performClick();
        assertEquals(2, shadowOf(settings).getNextStartedActivity().getIntExtra("type", 0));

        settings.findViewById(R.id.rl_user_name).performClick();
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.et_name)).setText("星球小王");
        d.findViewById(R.id.tv_ok).performClick();
        waitToast("修改成功");
        assertEquals("星球小王", text(settings, R.id.tv_username));
        assertEquals("星球小王", me().getUser_name());

        settings.findViewById(R.id.tv_exit).performClick();
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void inviteDialogRefusesAnEmptyCodeAndOnesOwn() {
        MainActivity main = profileTab("own");
        main.findViewById(R.id.tv_yaoqing).performClick();
        Dialog d = dialog();
        d.findViewById(R.id.btn_ok).performClick();
        waitToast("请先填写邀请码！");
        assertTrue(d.isShowing());

        ((EditText) d.findViewById(R.id.edi_code)).setText("WF10001");
        d.findViewById(R.id.btn_ok).performClick();
        waitToast("不能填写自己的邀请码");
        assertEquals(View.GONE, main.findViewById(R.id.tv_master_id).getVisibility());
    }

    @Test
    public void chatRefusesEmptyTextAndAFailedPick() {
        MainActivity main = profileTab("chat");
        ChatActivity chat = open(main, R.id.ll_kefu, ChatActivity.class);
        waitFor("the welcome", () -> count(chat) == 1);
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ((EditText) chat.findViewById(R.id.et_content)).setText("   ");
        chat.findViewById(R.id.tv_send).performClick();
        waitToast("发送的消息为空！");

        chat.findViewById(R.id.img).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(pick, Activity.RESULT_CANCELED, null);
        waitToast("图片获取失败");
        idleFor(1000);
        assertEquals(1, count(chat));
    }

    @Test
    public void feedbackWithoutContentIsRefusedAndKeepsTheContact() {
        MainActivity main = profileTab("fb");
        FeedbackActivity feedback = open(main, R.id.img_fankui, FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_phone)).setText("13800000000");
        feedback.findViewById(R.id.tv_ok).performClick();
        waitToast("请输入反馈内容");
        assertEquals("13800000000", text(feedback, R.id.et_phone));
    }

    @Test
    public void collectionButtonEarnsCoinsByVideoOrOpensTheDetailAndAFailedExchangeSendsToActivities() {
        invite("btn", "btn-friend");
        HttpClient.Builder.getService().setArticleAdd(101).blockingFirst();
        HttpClient.Builder.getService().setArticleAdd(202).blockingFirst();
        MainActivity main = profileTab("btn");
        SPUtils.putInt("is_show_ad", 0);
        CollectionActivity collection = open(main, R.id.ll_shoucang, CollectionActivity.class);
        waitFor("the list", () -> count(collection) == 2);

        View cable = row(collection, 1);
        assertEquals("观看详情", text(cable, R.id.btn));
        cable.findViewById(R.id.btn).performClick();
        Intent detail = shadowOf(collection).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/goods/101.html", detail.getStringExtra("url"));
        assertEquals("数据线 快充1米", detail.getStringExtra("title"));

        SPUtils.putInt("is_show_ad", 1);
        View video = row(collection, 1);
        assertEquals("获取金币", text(video, R.id.btn));
        video.findViewById(R.id.btn).performClick();
        waitOnClock("the reward", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv) != null
                && "100金币".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv)));
        waitFor("the tab reloaded", () -> text(main, R.id.tv_jb_num).equals("1100"));

        // the list still offers the exchange after the coins are spent elsewhere: the backend answers 2
        HttpClient.Builder.getService().getRecordChance(202).blockingFirst();
        row(collection, 0).findViewById(R.id.btn).performClick();
        waitToast("金币不足，快去参加活动赚取金币吧！");
        dialog().findViewById(R.id.btn_ok).performClick();
        waitFor("the welfare tab", () -> ((RadioButton) main.findViewById(R.id.radio_second)).isChecked());
    }

    @Test
    public void deleteAccountRemovesItAndExits() {
        MainActivity main = profileTab("del");
        SettingActivity settings = open(main, R.id.iv_setting, SettingActivity.class);
        settings.findViewById(R.id.tv_delete).performClick();
        dialog().findViewById(R.id.tv_ok).performClick();
        waitToast("账号已注销");
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        BaseHttpBean<MyInfoBean> after = HttpClient.Builder.getService().getMyInfo().blockingFirst();
        assertEquals(0, after.getResult());
    }

    @Test
    public void renameRefusesAnEmptyName() {
        MainActivity main = profileTab("name");
        SettingActivity settings = open(main, R.id.iv_setting, SettingActivity.class);
        settings.findViewById(R.id.rl_user_name).performClick();
        Dialog d = dialog();
        d.findViewById(R.id.tv_ok).performClick();
        waitToast("请先输入昵称");
        assertTrue(d.isShowing());
    }

    @Test
    public void collectionPageThatFailsEndsItsSpinnerAndIsAskedForAgain() {
        login("cf");
        for (int id : new int[]{101, 102, 103, 104, 105, 106, 202}) {
            HttpClient.Builder.getService().setArticleAdd(id).blockingFirst();
        }
        MainActivity main = profileTab("cf");
        CollectionActivity collection = open(main, R.id.ll_shoucang, CollectionActivity.class);
        waitFor("the first page", () -> count(collection) == 6);
        String session = expire();
        drag(collection.findViewById(R.id.refresh_view), 400);
        waitToast("请先登录");
        assertEquals(0, header(collection));
        int shown = ShadowToast.shownToastCount();
        drag(collection.findViewById(R.id.refresh_view), -200);
        waitFor("the failed page 2", () -> ShadowToast.shownToastCount() > shown);
        assertEquals(View.GONE, footer(collection));

        SPUtils.putString("session_id", session);
        drag(collection.findViewById(R.id.refresh_view), -200);
        waitFor("page 2", () -> count(collection) == 7);
    }

    @Test
    public void chatEndsItsSpinnersAndSaysSoWhenOlderOrNewerMessagesFail() {
        MainActivity main = profileTab("cf2");
        ChatActivity chat = open(main, R.id.ll_kefu, ChatActivity.class);
        waitFor("the welcome", () -> count(chat) == 1);
        expire();
        drag(chat.findViewById(R.id.refresh_view), 400);
        waitToast("请先登录");
        assertEquals(0, header(chat));

        server.stop();
        drag(chat.findViewById(R.id.refresh_view), 400);
        waitToast("获取数据失败，请稍后再试！");
        assertEquals(0, header(chat));
        int shown = ShadowToast.shownToastCount();
        drag(chat.findViewById(R.id.refresh_view), -200);
        waitFor("the failed newer messages", () -> ShadowToast.shownToastCount() > shown);
        assertEquals(View.GONE, footer(chat));
    }
}
