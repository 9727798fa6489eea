/*
 * Tests the driver's order lists in two hosts: TabActivity opened with type 5, and
 * SettingFragment's pages under MainActivity's bottom navigation. OrderTestBase helpers take
 * orders and move them on the server. The tests then wait for each order's row, check which parts
 * it shows for its status, and tap its buttons to move the order across 待装车, 运输中, 已完成 and 已取消
 * (indexes 0 to 3). The first test only checks that destroying the order centre while its lists
 * are still loading leaves nothing to crash.
 */
package com.rentano.jufengsiji;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.rentano.jufengsiji.ui.activity.LookOrderActivity;
import com.rentano.jufengsiji.ui.activity.MainActivity;
import com.rentano.jufengsiji.ui.activity.OrderDetailsActivity;
import com.rentano.jufengsiji.ui.activity.TabActivity;
import com.rentano.jufengsiji.ui.activity.UploadOrderactivity;
import com.rentano.jufengsiji.ui.fragment.SettingFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** My orders, and the rows' branches by status. */
public class MyOrdersTest extends OrderTestBase {

    @Test
    public void closingTheOrderCentreBeforeItsListsArriveLeavesNothingToCrash() throws Exception {
        logIn(DRIVER, PASSWORD);
        // The activity is destroyed right after setup, while its list requests are still in
        // flight.
        Robolectric.buildActivity(TabActivity.class, new Intent(app, TabActivity.class).putExtra("type", 5))
                .setup().pause().stop().destroy();
        // Runs the main looper in 20 ms steps for about three seconds of wall time, so late
        // answers reach the destroyed screen; the test passes if nothing throws.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) idleFor(20);
    }

    @Test
    public void myOrdersOpenDialCancelOnConfirmAndAskARefund() throws Exception {
        String token = logIn(DRIVER, PASSWORD);
        // Status 1 leaves the order waiting to be loaded, so it lands in the list at index 0, the
        // one this TabActivity opens on.
        int id = take(token, 1);
        JsonObject order = detail(token, id);
        TabActivity tab = start(TabActivity.class, new Intent().putExtra("type", 5).putExtra("index", 0));
        assertEquals("订单中心", text(tab, R.id.tv_title));
        RecyclerView waiting = list(tab.getSupportFragmentManager(), 0);
        View row = waitForRow(waiting, id);
        assertEquals("订单编号：" + order.get("out_trade_no").getAsString(), text(row, R.id.tv_order_code));

        tap(row.findViewById(R.id.tv_detail));
        // The details screen is keyed by combine_id, the same id that take returned.
        assertEquals(id, waitForStarted(OrderDetailsActivity.class).getIntExtra("combine_id", 0));
        // The phone icon starts ACTION_DIAL with the order's user_mobile, so the number is only
        // filled in for the driver to call.
        tap(row.findViewById(R.id.iv_phone));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + order.get("user_mobile").getAsString(), dial.getDataString());

        // Cancelling first asks for confirmation; tapping tv_yes in the latest dialog confirms it.
        tap(row.findViewById(R.id.tv_cancel));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        waitForToast("订单已取消");
        // Once cancelled, the order leaves list 0 and should appear in list 3.
        waitFor("the order to leave 待装车", () -> position(waiting, id) < 0);
        ((TabLayout) tab.findViewById(R.id.tabLayout)).getTabAt(3).select();
        RecyclerView cancelled = list(tab.getSupportFragmentManager(), 3);
        // In 已取消, the refund button asks for the deposit back, and its label becomes 审核中.
        tap(waitForRow(cancelled, id).findViewById(R.id.tv_tuidingj));
        waitForToast("退定金申请已提交，等待审核");
        // Finds the row again by id on every poll, because a reload can rebind rows to other
        // positions.
        waitFor("审核中", () -> text(row(cancelled, position(cancelled, id)), R.id.tv_tuidingj).equals("审核中"));
    }

    @Test
    public void rowsFollowTheirStatusAndTheStatusButtonMovesTheOrder() throws Exception {
        String token = logIn(DRIVER, PASSWORD);
        int id = take(token, 1);
        // A second order is cancelled (-1), so the 已取消 page has a row of its own to check.
        int cancelledId = take(token, -1);
        JsonObject order = detail(token, id);
        MainActivity main = start(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_manghe);
        waitFor("the 设置 tab", () -> main.findViewById(R.id.tabLayout) != null);
        // SettingFragment hosts the OrderFragment pages in its child fragment manager, so list()
        // must search there; pages stays null if no SettingFragment is attached.
        FragmentManager pages = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SettingFragment) pages = f.getChildFragmentManager();
        }
        TabLayout tabs = main.findViewById(R.id.tabLayout);

        View row = waitForRow(list(pages, 0), id);
        // A 待装车 row shows only freight and cancel, and its status button marks the order loaded.
        showsOnly(row, R.id.ll_yf, R.id.tv_cancel);
        assertEquals("已装车", shownText(row, R.id.tv_status));
        tap(row.findViewById(R.id.tv_status));
        waitForToast("装车成功");

        tabs.getTabAt(1).select();
        row = waitForRow(list(pages, 1), id);
        // A 运输中 row shows only freight, and its button marks the order delivered.
        showsOnly(row, R.id.ll_yf);
        assertEquals("已送达", shownText(row, R.id.tv_status));
        tap(row.findViewById(R.id.tv_status));
        waitForToast("送达成功");

        tabs.getTabAt(2).select();
        RecyclerView done = list(pages, 2);
        row = waitForRow(done, id);
        // A completed row shows the deposit block and tv_l, with freight and deposit on one line.
        showsOnly(row, R.id.ll_deposit, R.id.tv_l);
        assertEquals("运费：¥" + order.get("money").getAsString() + "  定金：¥" + order.get("money_deposit").getAsString(),
                text(row, R.id.tv_money_deposit));
        assertEquals("退定金", text(row, R.id.tv_tuidingj));
        assertEquals("上传回单", shownText(row, R.id.tv_status));
        // Before a receipt exists, the status button opens the upload screen for this order.
        tap(row.findViewById(R.id.tv_status));
        assertEquals(id, waitForStarted(UploadOrderactivity.class).getIntExtra("order_id", 0));
        // Sends the receipt and asks for the refund straight on the server; REFUND, like take's
        // cancel step, gets the id through aes, while DELIVER gets it plain.
        receipt(token, id, "https://log.app-host.example/files/seed-receipt.png");
        data(token, REFUND, "order_id", aes(id));
        waitFor("the refund's review", () -> detail(token, id).get("status_deposit_refund").getAsInt() == 2);
        // The list does not refresh itself, so the test pulls to refresh once the review is done;
        // the cast relies on the list's direct parent being the SwipeRefreshLayout.
        pullToRefresh((SwipeRefreshLayout) done.getParent());
        waitFor("已退款", () -> text(row(done, position(done, id)), R.id.tv_tuidingj).equals("已退款"));
        // With a receipt on file, the same button reads 查看回单 and opens LookOrderActivity.
        assertEquals("查看回单", shownText(row(done, position(done, id)), R.id.tv_status));
        tap(row(done, position(done, id)).findViewById(R.id.tv_status));
        assertEquals(id, waitForStarted(LookOrderActivity.class).getIntExtra("order_id", 0));

        tabs.getTabAt(3).select();
        row = waitForRow(list(pages, 3), cancelledId);
        // The cancelled order shows only the deposit block and still offers 退定金, since no refund
        // was asked for it.
        showsOnly(row, R.id.ll_deposit);
        assertEquals("退定金", text(row, R.id.tv_tuidingj));
    }

    private static String shownText(View row, int id) {
        // Checking visibility before reading keeps a hidden view's leftover text from passing.
        assertEquals(View.VISIBLE, row.findViewById(id).getVisibility());
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Of the parts that a row shows by status (运费, 取消, 定金, 已完成), exactly these. */
    private static void showsOnly(View row, Integer... shown) {
        // Each of the four status-dependent parts must be VISIBLE if listed and GONE otherwise, so
        // INVISIBLE fails too; the view's resource name is the failure message.
        for (int id : new int[] {R.id.ll_yf, R.id.tv_cancel, R.id.ll_deposit, R.id.tv_l}) {
            assertEquals(row.getResources().getResourceEntryName(id), List.of(shown).contains(id) ? View.VISIBLE : View.GONE,
                    row.findViewById(id).getVisibility());
        }
    }
}
