/*
 * Exercises two bundled libraries under Robolectric without the app's login setup. The
 * security.monitor dispatcher is tested after its init, for registered ids and refusals; the
 * monitor reporter is tested on an empty config; and the banner's right-scale page transformer is
 * tested on a centre page and a side page.
 */
package com.solnevia.wifiplanet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.io.File;

import me.jingbin.sbanner.config.ScaleRightTransformer;
import security.monitor.AppContextHolder;
import security.monitor.Dispatcher;
import security.monitor.SdkMonitorReporter;
import security.monitor.SecurityInit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** security.monitor and me.jingbin.sbanner, the library parts of the first commit. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    @Test
    public void securityInitRegistersHandlersThatDispatchRuns() {
        Application app = RuntimeEnvironment.getApplication();
        // The application goes into the context holder before SecurityInit.init; the handlers then
        // answer with the app's package name and a directory path.
        AppContextHolder.getInstance().init(app);
        SecurityInit.init();

        // dispatch takes only an id, while invoke also passes the further arguments, given here as
        // zeros and nulls; both reach the handlers that init registered.
        assertEquals("1.0.0", Dispatcher.dispatch(65537));
        assertEquals(app.getPackageName(), Dispatcher.invoke(65538, 0, 0, null, null));
        assertTrue(new File((String) Dispatcher.dispatch(65539)).isDirectory());
        try {
            // Registering an id that is already taken throws a RuntimeException.
            Dispatcher.register(65537, new Dispatcher.Handler() {
            });
            fail("an id registered twice must be refused");
        } catch (RuntimeException expected) {
        }
        try {
            // An id with no handler also throws a RuntimeException.
            Dispatcher.invoke(1, 0, 0, null, null);
            fail("an id without a handler must be refused");
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void monitorConfigWithoutItsFieldsIsRefused() {
        // "{}" has none of the fields initMonitor reads, so it returns false.
        assertFalse(new SdkMonitorReporter().initMonitor("{}"));
    }

    @Test
    public void scaleRightTransformerShrinksSidePagesOnly() {
        // A 1000 by 500 pager with both pages measured and laid out side by side, so the
        // transformer sees real widths.
        ViewPager pager = new ViewPager(RuntimeEnvironment.getApplication());
        View centre = new View(RuntimeEnvironment.getApplication());
        View side = new View(RuntimeEnvironment.getApplication());
        pager.addView(centre);
        pager.addView(side);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        centre.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        side.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        centre.layout(0, 0, 1000, 500);
        side.layout(1000, 0, 2000, 500);

        ScaleRightTransformer transformer = new ScaleRightTransformer();
        transformer.transformPage(centre, 0f);
        // Position 0 keeps full scale; position 1, a page to the right, shrinks to 0.92.
        transformer.transformPage(side, 1f);
        assertEquals(1f, centre.getScaleX(), 0.0001f);
        assertEquals(0.92f, side.getScaleX(), 0.0001f);
    }
}
