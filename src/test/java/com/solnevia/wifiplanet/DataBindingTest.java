/*
 * Checks under Robolectric that inflating activity_phone_cool through DataBindingUtil gives the
 * generated ActivityPhoneCoolBindingImpl. Its fields must be the same view objects that a lookup
 * by id finds in the inflated tree, and the root must carry the binding in its tag.
 */
package com.solnevia.wifiplanet;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnevia.wifiplanet.databinding.ActivityPhoneCoolBindingImpl;
import com.solnevia.wifiplanet.view.RunTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A layout inflated through DataBindingUtil comes back as its *BindingImpl with the layout's views in its fields. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /**
     * The theme wrapper lets views that take attributes from the app theme inflate outside an
     * activity.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    private <T extends ViewDataBinding> T inflate(int layout) {
        // A null parent with attach set to false makes the layout's own root the binding root; T
        // is inferred from the caller's variable type.
        return DataBindingUtil.inflate(inflater, layout, null, false);
    }

    @Test
    public void phoneCoolBindsItsViews() {
        ViewDataBinding binding = inflate(R.layout.activity_phone_cool);
        assertTrue(binding instanceof ActivityPhoneCoolBindingImpl);
        ActivityPhoneCoolBindingImpl b = (ActivityPhoneCoolBindingImpl) binding;
        View root = b.getRoot();
        assertSame(root, b.rl);
        assertSame(root.findViewById(R.id.tv_num), b.tvNum);
        assertSame(root.findViewById(R.id.img_fanhui), b.imgFanhui);
        assertSame(root.findViewById(R.id.btn), b.btn);
        assertTrue(b.tv instanceof RunTextView);
        // Data binding stores the binding in the root view's tag, which is where
        // DataBindingUtil.getBinding looks it up later.
        assertSame(b, root.getTag());
    }
}
