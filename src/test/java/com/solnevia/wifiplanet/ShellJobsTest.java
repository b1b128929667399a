package com.solnevia.wifiplanet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.solnevia.wifiplanet.ui.LoginActivity;
import com.solnevia.wifiplanet.ui.MainActivity;
import com.solnevia.wifiplanet.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Start and shell jobs (S1-S12 of shared/PLAN.md). */
public class ShellJobsTest extends AppTestCase {

    @Test
    public void firstStartShowsTheAgreementThenLogsInAndOpensTheMainScreen() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        idleFor(1000);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());

        agreement.findViewById(R.id.btn_ok).performClick();
        waitFor("the main screen", () -> shadowOf(login.get()).peekNextStartedActivity() != null
                || login.get().isFinishing());
        assertFalse(SPUtils.getString("session_id", "").isEmpty());
        assertFalse(SPUtils.getBoolean("is_show_agreement", true));
        Intent next = shadowOf(login.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.get().isFinishing());
    }
}
