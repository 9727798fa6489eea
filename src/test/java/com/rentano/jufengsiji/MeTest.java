/*
 * Drives the 我的 tab of MainActivity under Robolectric against the test server. The first test
 * registers a user and saves them through /driver, then waits for the tab's name, mobile, balance
 * and avatar. It changes the name on the server and checks that a resume shows the new one. Then
 * it matches each shortcut tap to the screen and extras it starts. The second test logs in as the
 * seeded driver and checks that the application-state and contract shortcuts take the other
 * branch. meTab empties the started-activity queue first, so open() sees only what its own tap
 * starts.
 */
package com.rentano.jufengsiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rentano.jufengsiji.ui.activity.BecomeDriverActivity;
import com.rentano.jufengsiji.ui.activity.MainActivity;
import com.rentano.jufengsiji.ui.activity.Setting2Activity;
import com.rentano.jufengsiji.ui.activity.SigningActivity;
import com.rentano.jufengsiji.ui.activity.TabActivity;
import com.rentano.jufengsiji.ui.activity.WalletActivity;
import com.rentano.jufengsiji.ui.activity.WithdrawActivity;
import com.rentano.jufengsiji.ui.fragment.MeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The 我的 tab. */
public class MeTest extends AppTestBase {
    /**
     * The method value that the first test posts to /driver to save the user's name, mobile and
     * optionally avatar; it is used as it stands.
     */
    private static final String SAVE_USER = "d0182708cb12c0e7773dd1993531553df2e7a05eab6917d6";
    private static final String AVATAR = "https://log.app-host.example/files/seed-avatar.png";

    @Test
    public void meTabShowsTheUserRefreshesOnResumeAndOpensTheShortcuts() throws Exception {
        String phone = register(PASSWORD);
        String token = logIn(phone, PASSWORD);
        post("/driver", "method", SAVE_USER, "session_key", token, "name", "孙师傅", "mobile", phone, "avatar", AVATAR);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View me = meTab(main.get());
        // Captures the drawable shown before loading, so the wait below can tell the loaded image
        // apart by identity.
        Drawable before = ((ImageView) me.findViewById(R.id.iv_avatar)).getDrawable();
        waitFor("the user", () -> text(me, R.id.tv_username).equals("孙师傅"));
        assertEquals(phone, text(me, R.id.tv_mobile_s));
        assertEquals("0.00", text(me, R.id.tv_balance));
        // Both checks are needed: the earlier drawable could itself be a BitmapDrawable, so only a
        // different instance shows that the avatar was loaded.
        waitFor("the avatar", () -> {
            Drawable shown = ((ImageView) me.findViewById(R.id.iv_avatar)).getDrawable();
            return shown instanceof BitmapDrawable && shown != before;
        });

        // Changes the name only on the server, and sends no avatar, so the new name can reach the
        // tab only through a fresh fetch.
        post("/driver", "method", SAVE_USER, "session_key", token, "name", "孙师傅二", "mobile", phone);
        // Walks the same activity from pause back to resume, so the view me stays valid; the new
        // name then proves that resuming reloads the user.
        main.pause().stop().restart().start().resume();
        waitFor("the refreshed user", () -> text(me, R.id.tv_username).equals("孙师傅二"));

        // Each of the four order-list shortcuts must open TabActivity with type 5 and an index
        // equal to its position here, 0 through 3.
        int[] orderLists = {R.id.tv_dzc, R.id.tv_ysz, R.id.tv_ywc, R.id.tv_yqx};
        for (int i = 0; i < 4; i++) {
            Intent list = open(me, orderLists[i], TabActivity.class);
            assertEquals(5, list.getIntExtra("type", 0));
            assertEquals(i, list.getIntExtra("index", -1));
        }
        open(me, R.id.ll_ye, WalletActivity.class);
        assertEquals("0.00", open(me, R.id.tv_withdraw, WithdrawActivity.class).getStringExtra("balance"));
        open(me, R.id.tv_sz, Setting2Activity.class);
        // A freshly registered user gets type 1 on the application screen, where the seeded driver
        // in the next test gets 0.
        assertEquals(1, open(me, R.id.tv_sq, BecomeDriverActivity.class).getIntExtra("type", 0));
        // For a user who is not a driver, the contract shortcut only toasts; a null from
        // nextStarted shows nothing was started.
        tap(me.findViewById(R.id.tv_hetong));
        assertEquals("请先成为驾驶员", toast());
        assertNull(nextStarted());
    }

    @Test
    public void anApprovedDriverOpensTheApplicationStateAndTheContract() throws Exception {
        logIn(DRIVER, PASSWORD);
        View me = meTab(start(MainActivity.class));
        // Waits on the mobile rather than a name, because the seeded driver's name is not known
        // here; once it shows, the user data that picks the shortcuts' branches has arrived.
        waitFor("the user", () -> !text(me, R.id.tv_mobile_s).isEmpty());
        assertEquals(0, open(me, R.id.tv_sq, BecomeDriverActivity.class).getIntExtra("type", 1));
        assertEquals(2, open(me, R.id.tv_hetong, SigningActivity.class).getIntExtra("status_agreement", 0));
    }

    /** Selects the 我的 tab and returns its fragment's view. */
    private View meTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_me);
        // Selecting the item only schedules the fragment change; waiting for an attached
        // MeFragment keeps requireView from failing.
        waitFor("the me tab", () -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MeFragment));
        while (nextStarted() != null) ;
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MeFragment).findFirst().get().requireView();
    }

    /**
     * Taps the view and asserts that the next started intent targets that screen's class,
     * returning the intent so callers can check its extras; if the tap started nothing, next is
     * null and the test fails on getComponent.
     */
    private Intent open(View me, int id, Class<? extends Activity> screen) {
        tap(me.findViewById(id));
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
