/*
 * Checks the splash screen's first-run agreement dialog, shown after idling 3100 ms, and the
 * isFirst preference that records the answer. Agreeing sets isFirst to false, opens login and
 * finishes the splash screen. Cancelling finishes the splash screen but leaves isFirst unset or
 * true.
 */
package com.rentano.jufengsiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.rentano.jufengsiji.ui.activity.LoginActivity;
import com.rentano.jufengsiji.ui.activity.SplashActivity;
import com.rentano.jufengsiji.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The splash, the agreement dialog and its answers. */
public class LaunchTest extends AppTestBase {

    @Test
    public void firstLaunchShowsAgreementAndAgreeingOpensLogin() {
        SplashActivity splash = start(SplashActivity.class);
        idleFor(3100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.tv_agree));
        assertFalse(PreferenceUtils.INSTANCE.getBoolean("isFirst", true));
        waitForStarted(LoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void cancellingClosesAndLaterLaunchesSkipTheDialog() {
        SplashActivity splash = start(SplashActivity.class);
        idleFor(3100);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertTrue(splash.isFinishing());
        assertTrue(PreferenceUtils.INSTANCE.getBoolean("isFirst", true));

        // ShadowDialog.reset clears the latest dialog, so the null check below only sees dialogs
        // from the second launch.
        skipAgreement();
        ShadowDialog.reset();
        start(SplashActivity.class);
        idleFor(3100);
        assertEquals(null, ShadowDialog.getLatestDialog());
        waitForStarted(LoginActivity.class);
    }
}
