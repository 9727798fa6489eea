/*
 * Drives the route screens through the real UI and checks them against data posted to the server
 * with AppTestBase's post. The first test adds a route through the region popup on a fresh
 * account, lists it and deletes it. The second seeds twelve and then thirteen routes over HTTP to
 * check paging and pull-to-refresh. The third checks the add screen's validation toasts. addRoute
 * and destination share one index formula, so the destination text a route row shows can be
 * predicted from the route's index.
 */
package com.rentano.jufengsiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rentano.jufengsiji.ui.activity.AddAddressActivity;
import com.rentano.jufengsiji.ui.activity.Setting2Activity;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Listening routes. */
public class RoutesTest extends AppTestBase {
    /**
     * Province code and city code pairs. NAMES must stay in step with this array, because
     * destination reads NAMES at the same index that addRoute reads here.
     */
    private static final int[][] CITIES = {{33, 3301}, {33, 3302}, {32, 3201}, {32, 3205}, {31, 3101}, {44, 4401}, {44, 4403}, {44, 4419}};
    private static final String[] NAMES = {"浙江省-杭州市", "浙江省-宁波市", "江苏省-南京市", "江苏省-苏州市", "上海市-上海市",
            "广东省-广州市", "广东省-深圳市", "广东省-东莞市"};

    @Test
    public void routeIsPickedInThePopupAddedListedAndDeleted() throws Exception {
        logIn(register(PASSWORD), PASSWORD);
        Setting2Activity routes = start(Setting2Activity.class);
        RecyclerView list = routes.findViewById(R.id.rv);
        // An empty list still has one row, the placeholder that carries tv_1. A route row has no
        // tv_1, which is how the later waits tell the two apart.
        waitFor("the empty list", () -> list.getAdapter().getItemCount() == 1 && row(list, 0).findViewById(R.id.tv_1) != null);

        tap(routes, R.id.btn_add);
        // Robolectric records the add button's startActivityForResult instead of launching it, so
        // the test starts AddAddressActivity itself with the recorded intent.
        ShadowActivity.IntentForResult asked = shadowOf(routes).getNextStartedActivityForResult();
        assertEquals(AddAddressActivity.class.getName(), asked.intent.getComponent().getClassName());
        AddAddressActivity add = start(AddAddressActivity.class, asked.intent);
        // The region popup can only be filled once the region tree has loaded, which
        // getAddressBean reports.
        waitFor("the region tree", () -> add.getAddressBean() != null);
        tap(add, R.id.tv_state_address);
        pick(0, 0, 0);
        assertEquals("浙江省-杭州市-西湖区", text(add, R.id.tv_state_address));
        tap(add, R.id.tv_end_address);
        // The -1 stops the pick at city level, so the destination has no district part.
        pick(3, 2, -1);
        assertEquals("广东省-东莞市", text(add, R.id.tv_end_address));
        tap(add, R.id.btn_add);
        waitForToast("添加成功");
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // The result is handed back to the list by hand, paired with the recorded request; this is
        // what makes the list reload.
        shadowOf(routes).receiveResult(asked.intent, shadowOf(add).getResultCode(), null);
        waitFor("the new route", () -> list.getAdapter().getItemCount() == 1 && row(list, 0).findViewById(R.id.tv_1) == null);
        assertEquals("浙江省-杭州市-西湖区", text(row(list, 0), R.id.tv));
        assertEquals("广东省-东莞市", text(row(list, 0), R.id.tv_company_name));

        tap(row(list, 0).findViewById(R.id.iv_del));
        // Deleting asks for confirmation in a dialog, and tv_yes confirms it.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        waitForToast("删除成功");
        waitFor("the empty list again", () -> row(list, 0).findViewById(R.id.tv_1) != null);
    }

    @Test
    public void routesPageTenAtATimeAndRefreshFromTheFirstPage() throws Exception {
        String token = logIn(register(PASSWORD), PASSWORD);
        // Seeds routes 0 to 11; by addRoute's formula, routes 0 to 6 start at CITIES[0] and routes
        // 7 to 11 at CITIES[1].
        for (int i = 0; i < 12; i++) addRoute(token, i);
        Setting2Activity routes = start(Setting2Activity.class);
        RecyclerView list = routes.findViewById(R.id.rv);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        // The list is newest first, so row 0 is route 11. Its destination index is (11/7 + 1 +
        // 11%7) % 8 = (1+1+4) % 8 = 6.
        assertEquals(destination(11), text(row(list, 0), R.id.tv_company_name));
        // Bringing the tenth row, the last of the first page, into view triggers loading of the
        // second page.
        row(list, 9);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 12);
        // The oldest route, route 0, ends last: (0+1+0) % 8 = 1.
        assertEquals(destination(0), text(row(list, 11), R.id.tv_company_name));

        addRoute(token, 12);
        row(list, 0); // a pull starts at the top
        pullToRefresh(routes.findViewById(R.id.mSwipeRefresh));
        waitFor("the refreshed first page", () -> !((SwipeRefreshLayout) routes.findViewById(R.id.mSwipeRefresh)).isRefreshing());
        // A refresh reloads page one only, so 10 of the 13 routes are shown and the newest, route
        // 12, is on top.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(destination(12), text(row(list, 0), R.id.tv_company_name));
    }

    @Test
    public void addAsksForBothEndsAndAnotherProvinceClearsTheDistricts() throws Exception {
        logIn(register(PASSWORD), PASSWORD);
        AddAddressActivity add = start(AddAddressActivity.class);
        waitFor("the region tree", () -> add.getAddressBean() != null);
        tap(add, R.id.btn_add);
        assertEquals("请选择出发地", toast());
        tap(add, R.id.tv_state_address);
        pick(0, 0, 0);
        tap(add, R.id.btn_add);
        assertEquals("请选择目的地", toast());

        tap(add, R.id.tv_end_address);
        // The popup is driven by hand here rather than through pick, because pick expects the
        // popup to close and this test keeps it open.
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        RecyclerView districts = popup.findViewById(R.id.rv_3);
        tap(row(popup.findViewById(R.id.rv_1), 0));
        tap(row(popup.findViewById(R.id.rv_2), 0));
        assertTrue(districts.getAdapter().getItemCount() > 0);
        tap(row(popup.findViewById(R.id.rv_1), 1));
        // Tapping another province after a city has been chosen empties the district list.
        assertEquals(0, districts.getAdapter().getItemCount());
    }

    /** The route i: from one of the first two cities to another city. */
    private static void addRoute(String token, int i) throws IOException {
        // The origin is CITIES[i/7] and the destination index is (i/7 + 1 + i%7) % 8. For i = 0..6
        // this gives destinations 1..7, and for i = 7..13 it gives 2..7 and then 0, so the
        // destination never equals the origin. For example, i = 13 goes from CITIES[1] to
        // CITIES[0].
        int[] from = CITIES[i / 7], to = CITIES[(i / 7 + 1 + i % 7) % CITIES.length];
        // Each end is sent as two string fields, the province code and then the city code.
        post("/driver", "method", "731d6ab2d0e38c82ebc0f1e7b36aca84", "session_key", token,
                "from_region[0]", "" + from[0], "from_region[1]", "" + from[1], "to_region[0]", "" + to[0], "to_region[1]", "" + to[1]);
    }

    /**
     * Uses the same index formula as addRoute, so it returns the label shown for route i's
     * destination.
     */
    private static String destination(int i) {
        return NAMES[(i / 7 + 1 + i % 7) % CITIES.length];
    }

    /** Taps the province, city and (unless -1) district rows of the open region popup. */
    private void pick(int... rows) {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        int[] lists = {R.id.rv_1, R.id.rv_2, R.id.rv_3};
        // The loop stops at the first negative entry, so rows needs three entries unless a -1 ends
        // it earlier.
        for (int level = 0; level < 3 && rows[level] >= 0; level++) {
            tap(row(popup.getContentView().findViewById(lists[level]), rows[level]));
        }
        // A complete pick closes the popup, which shows the choice was taken.
        assertFalse(popup.isShowing());
    }

    /** The row at that position, scrolled into view and laid out. */
    private View row(RecyclerView list, int position) {
        // The scroll and the idle are repeated inside the wait because a view holder exists only
        // after a layout pass has placed the row.
        waitFor("row " + position, () -> {
            list.scrollToPosition(position);
            idleFor(20);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

}
