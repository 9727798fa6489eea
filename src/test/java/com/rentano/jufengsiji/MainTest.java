/*
 * Covers the main screen's bottom navigation, its double back press to exit, and the periodic
 * location report sent for one of the driver's orders. The tab test switches items with
 * setSelectedItemId and idles the main looper so that the fragment change is done before shown
 * looks for the visible fragment in R.id.container. The location test feeds fixes through the
 * shadow LocationManager. It then asks the server, through kept, whether each position was stored
 * on the order that driversOrder found or took.
 */
package com.rentano.jufengsiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rentano.jufengsiji.ui.activity.MainActivity;
import com.rentano.jufengsiji.ui.activity.SettingActivity;
import com.rentano.jufengsiji.ui.fragment.HomeFragment;
import com.rentano.jufengsiji.ui.fragment.MeFragment;
import com.rentano.jufengsiji.ui.fragment.SettingFragment;
import com.rentano.jufengsiji.utils.AESUtils3;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The main screen's tabs and back key, and the location report. */
public class MainTest extends AppTestBase {

    @Test
    public void tabsShowTheirFragmentsAndBackTwiceExits() throws IOException {
        String phone = register(PASSWORD);
        logIn(phone, PASSWORD);
        MainActivity main = start(MainActivity.class);
        BottomNavigationView nav = main.findViewById(R.id.navigation);
        assertEquals("物流订单中心", text(main, R.id.tv_title));
        assertTrue(shown(main) instanceof HomeFragment);

        nav.setSelectedItemId(R.id.navigation_manghe);
        // Idling the main looper runs the pending fragment transaction before the title and
        // fragment are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("设置", text(main, R.id.tv_title));
        assertTrue(shown(main) instanceof SettingFragment);
        TabLayout tabs = shown(main).requireView().findViewById(R.id.tabLayout);
        // The settings tab holds four order-state tabs, from 待装车 first to 已取消 last, and hides the
        // title bar's tv_right button.
        assertEquals(4, tabs.getTabCount());
        assertEquals("待装车", tabs.getTabAt(0).getText().toString());
        assertEquals("已取消", tabs.getTabAt(3).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.tv_right).getVisibility());

        nav.setSelectedItemId(R.id.navigation_me);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof MeFragment);
        // The 我的 tab shows the account's phone number once the user record has loaded.
        waitFor("the user's name on 我的", () -> phone.equals(text(main, R.id.tv_mobile_s)));
        tap(main, R.id.tv_right);
        waitForStarted(SettingActivity.class);

        // The first back press only shows the hint toast, and a second one finishes the activity.
        main.onBackPressed();
        assertEquals("再按一次退出", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void locationFixesAreReportedEveryFiveSeconds() throws IOException {
        String token = logIn(DRIVER, PASSWORD);
        String order = driversOrder(token);
        // Both location permissions are granted and a fix is in place before the activity is
        // built, so the activity can take its first report from it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = app.getSystemService(LocationManager.class);
        // Random offsets make a position stored before this run unlikely to match by chance.
        double lat = 30 + Math.random(), lng = 120 + Math.random();
        shadowOf(locations).simulateLocation(fix(lat, lng));
        // The controller is kept so that the activity can be paused, stopped and destroyed later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        waitFor("the first fix on the server", () -> kept(token, order, lat, lng));

        shadowOf(locations).simulateLocation(fix(lat + 0.01, lng + 0.01));
        // Advancing the clock by 5000 ms covers one report period.
        idleFor(5000);
        waitFor("the next fix on the server", () -> kept(token, order, lat + 0.01, lng + 0.01));

        // Reports end with the activity.
        main.pause().stop().destroy();
        shadowOf(locations).simulateLocation(fix(lat + 0.02, lng + 0.02));
        idleFor(5000);
        // After destroy, a further 5000 ms of clock and three seconds of real time, idled in 20 ms
        // steps, leave room for any late request before the third position is checked.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) idleFor(20);
        assertFalse(kept(token, order, lat + 0.02, lng + 0.02));
    }

    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns the fragment that is visible in R.id.container, or null if there is none.
            if (f.isVisible() && f.getId() == R.id.container) return f;
        }
        return null;
    }

    private static Location fix(double lat, double lng) {
        // A GPS fix stamped with the current time.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** Whether the server shows that position as the driver's on the order's rows. */
    private static boolean kept(String token, String order, double lat, double lng) {
        try {
            JsonObject row = post("/driver", "method", "cb59ba1d5a86fbc8defa4e882206abaa", "session_key", token,
                    "order_id", order).getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
            // An empty driver_lat means no position is stored yet; otherwise each coordinate must
            // match to within 1e-6 degrees.
            return !row.get("driver_lat").getAsString().isEmpty()
                    && Math.abs(row.get("driver_lat").getAsDouble() - lat) < 1e-6
                    && Math.abs(row.get("driver_lng").getAsDouble() - lng) < 1e-6;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** One of the driver's orders (any state), else one taken from the hall for the test. */
    private static String driversOrder(String token) throws IOException {
        // Tries statuses 1, 2, 3 and -1 in turn, and returns the id of the first row on page one
        // of the first list that has one.
        for (String status : new String[] {"1", "2", "3", "-1"}) {
            JsonArray list = post("/driver", "method", "f5abdcbd81829d5dc5673839d7442f05", "session_key", token,
                    "page", "1", "status", status).getAsJsonObject("data").getAsJsonArray("list");
            if (list.size() > 0) return list.get(0).getAsJsonObject().get("id").getAsString();
        }
        // With no order of its own, the driver takes the first hall order, sending its combine_id
        // encrypted by AESUtils3 with pay_type 3; an empty hall makes get(0) throw.
        String open = post("/driver", "method", "0fbec1cf8b8b1a036f451df9c66cb6cf", "session_key", token, "page", "1")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("combine_id").getAsString();
        post("/driver", "method", "91e794398ce3059ea090be4a38a051cdf0ce00000a92887a", "session_key", token,
                "combine_id", AESUtils3.encryptByte2Base64(open), "pay_type", "3");
        return open;
    }
}
