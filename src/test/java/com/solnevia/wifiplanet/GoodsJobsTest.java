package com.solnevia.wifiplanet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solnevia.wifiplanet.ui.MainActivity;
import com.solnevia.wifiplanet.ui.third.GameFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;

/** Goods tab jobs (G1-G11 of shared/PLAN.md). */
public class GoodsJobsTest extends AppTestCase {

    private static final ZoneId ZONE = ZoneId.systemDefault();

    @Test
    public void g1_thirdTabShowsTheCategoriesAsTabsEachAPagedGoodsGrid() {
        MainActivity main = goodsTab("g1");
        ViewPager vp = main.findViewById(R.id.vp);
        TextView secondTab = (TextView) ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(1);
        assertEquals("家居", secondTab.getText().toString());
        assertEquals(3, vp.getAdapter().getCount());

        RecyclerView grid = grid(main, 0);
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals("数据线 快充1米", text(row(grid, 0), R.id.tv_title));
        pullUp(grid);
        waitFor("the second page", () -> grid.getAdapter().getItemCount() == 7);
        pullUp(grid);
        waitFor("the end of the list", () -> ShadowToast.showedToast("没有更多数据"));
        assertEquals(7, grid.getAdapter().getItemCount());
        pullDown(grid);
        waitFor("the first page again", () -> grid.getAdapter().getItemCount() == 6);
    }

    // ------------------------------------------------------------------ helpers

    /** Logs the user in, opens the main screen and taps the third tab, until its goods grids are filled. */
    private MainActivity goodsTab(String user) {
        login(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radio_three).performClick();
        waitFor("the goods tab", () -> {
            ViewPager vp = main.findViewById(R.id.vp);
            return vp != null && vp.getAdapter() != null && grid(main, 0).getAdapter().getItemCount() > 0;
        });
        return main;
    }

    private static RecyclerView grid(MainActivity main, int page) {
        ViewPager vp = main.findViewById(R.id.vp);
        Fragment goods = ((MyFragmentPagerAdapter) vp.getAdapter()).getItem(page);
        return goods.getView().findViewById(R.id.recycler_view);
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleFor(20);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to its end and drags the finger up there, as a user asks for more. */
    private static void pullUp(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleFor(20);
        drag((View) list.getParent(), 400, 100);
    }

    /** Scrolls the list to its top and pulls it down there. */
    private static void pullDown(RecyclerView list) {
        list.scrollToPosition(0);
        idleFor(20);
        drag((View) list.getParent(), 20, 420);
    }

    private static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 4; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 4, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, toY, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private void setClock(String localDateTime) {
        server.setClock(Clock.fixed(LocalDateTime.parse(localDateTime).atZone(ZONE).toInstant(), ZONE));
    }
}
