/*
 * Exercises the order hall on the main screen and the order detail screen where a driver takes an
 * order, comparing what the screens show with what the server returns for the same session. The
 * hall test first counts the open orders straight from the server, ten per page. It then expects
 * the app's list to reach exactly that count as it is scrolled one page at a time. Taking an order
 * passes through a deposit sheet and then a payment dialog, both opened by choosePayment. Accounts
 * come from the shared DRIVER and PLAIN logins, or from freshDriver, which registers and approves
 * a new driver and, if asked, has its contract reviewed too.
 */
package com.rentano.jufengsiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.rentano.jufengsiji.adapter.HomeAdapter;
import com.rentano.jufengsiji.bean.HomeBean;
import com.rentano.jufengsiji.ui.activity.HomeOrderDetailsActivity;
import com.rentano.jufengsiji.ui.activity.MainActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The order hall, and taking an order. */
public class HallTest extends OrderTestBase {

    @Test
    public void hallPagesTenAtATimeUntilAShortPageAndARowOpensSignsAndDials() throws Exception {
        String token = logIn(DRIVER, PASSWORD);
        int open = 0;
        // Paging stops at the first page shorter than ten, so sizes 10, 10 and 3 give open = 23,
        // and a total of 20 needs a third, empty page to end the loop; n starts at 10 only so that
        // the loop is entered.
        for (int page = 1, n = 10; n == 10; page++) {
            // n takes the page's size and open adds it, both in one step.
            open += n = data(token, HALL, "page", "" + page).getAsJsonObject().getAsJsonArray("list").size();
        }
        AtomicInteger requests = new AtomicInteger();
        // From here on the interceptor counts every request the OkGo client sends, so that the
        // test can later prove that scrolling past the short page asks for nothing more.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder()
                .addInterceptor(chain -> {
                    requests.incrementAndGet();
                    return chain.proceed(chain.request());
                }).build());
        MainActivity main = start(MainActivity.class);
        RecyclerView rv = main.findViewById(R.id.rv);
        HomeAdapter hall = (HomeAdapter) rv.getAdapter();
        // open is reassigned in the loop, so its final value is copied into all for use inside the
        // lambdas.
        int all = open;
        waitFor("the first page", () -> hall.getData().size() == 10);
        assertEquals(View.GONE, main.findViewById(R.id.ll_apply).getVisibility());
        // Reaching the last loaded row loads the next page: with all = 23, row 9 brings 20 rows
        // and row 19 brings 23, and the loop then stops because 30 exceeds 23.
        for (int loaded = 10; loaded <= all; loaded += 10) {
            int more = Math.min(all, loaded + 10);
            row(rv, loaded - 1);
            waitFor(more + " rows", () -> hall.getData().size() == more);
        }
        waitForNetwork();
        // The count is taken only once the network is idle; showing the first and last rows again
        // must not add to it.
        int asked = requests.get();
        row(rv, 0);
        row(rv, all - 1);
        waitForNetwork();
        assertEquals("a request after the short page", asked, requests.get());
        // Every combine_id in the list differs from the others, so no page was loaded twice.
        assertEquals(all, hall.getData().stream().mapToInt(HomeBean.ListBean::getCombine_id).distinct().count());
        // A refresh starts over from the first page, dropping the rows that were loaded later.
        pullToRefresh(main.findViewById(R.id.mSwipeRefresh));
        waitFor("the first page again", () -> hall.getData().size() == 10);

        HomeBean.ListBean first = hall.getData().get(0);
        View row = row(rv, 0);
        // The address line joins sender and receiver with an arrow followed by two spaces.
        assertEquals(first.getSend_addr() + " →  " + first.getReceive_addr(), text(row, R.id.tv_address));
        tap(row);
        // Both the row and its tv_qd button open the detail screen with that row's combine_id; 0
        // is only the fallback when the extra is missing.
        assertEquals(first.getCombine_id(), waitForStarted(HomeOrderDetailsActivity.class).getIntExtra("combine_id", 0));
        tap(row.findViewById(R.id.tv_qd));
        assertEquals(first.getCombine_id(), waitForStarted(HomeOrderDetailsActivity.class).getIntExtra("combine_id", 0));
        tap(row.findViewById(R.id.tv_phone));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + first.getStaff_mobile(), dial.getDataString());
    }

    @Test
    public void othersSeeTheApplyPanelAndAnUnsignedDriverCannotSign() throws Exception {
        // An account that is not a driver gets the apply panel in place of the order list.
        logIn(PLAIN, PASSWORD);
        MainActivity plain = start(MainActivity.class);
        waitFor("the apply panel", () -> plain.findViewById(R.id.ll_apply).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, plain.findViewById(R.id.mSwipeRefresh).getVisibility());

        freshDriver(false);
        MainActivity main = start(MainActivity.class);
        RecyclerView rv = main.findViewById(R.id.rv);
        waitFor("the open orders", () -> rv.getAdapter().getItemCount() > 0);
        // Earlier started intents are cleared, so the null from nextStarted shows that tapping tap
        // did not start anything.
        drainStarted();
        tap(row(rv, 0).findViewById(R.id.tv_qd));
        assertEquals("请先签署合同", toast());
        assertNull(nextStarted());
    }

    @Test
    public void balancePaysTheDepositAndTheOrderBecomesTheDrivers() throws Exception {
        String token = logIn(DRIVER, PASSWORD);
        // An open order's combine_id, taken from the base class helper.
        int id = open(token);
        JsonObject order = data(token, OPEN_ORDER, "combine_id", "" + id).getAsJsonObject();
        String number = order.get("out_trade_no").getAsString();
        JsonObject goods = order.getAsJsonArray("list").get(0).getAsJsonObject();
        HomeOrderDetailsActivity details = start(HomeOrderDetailsActivity.class, new Intent().putExtra("combine_id", id));
        waitFor("the order", () -> text(details, R.id.tv_order_num).equals("订单编号:" + number));
        RecyclerView rows = details.findViewById(R.id.rv);
        assertEquals(order.getAsJsonArray("list").size(), rows.getAdapter().getItemCount());
        assertEquals("货物名称：" + goods.get("goods_name").getAsString(), text(row(rows, 0), R.id.tv_goods_name));

        tap(details, R.id.btn_login);
        // The deposit sheet shows the server's money_deposit string exactly, with a ¥ prefix.
        assertEquals("¥" + order.get("money_deposit").getAsString(), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_price));
        Dialog pay = choosePayment(details);
        // ll_yhk is the balance choice; listen starts collecting before the payment, so events
        // holds only what the successful payment sends.
        tap(pay.findViewById(R.id.ll_yhk));
        listen();
        tap(pay.findViewById(R.id.button));
        waitForToast("接单成功");
        assertTrue(details.isFinishing());
        assertEquals(List.of("订单刷新"), events);
        assertEquals("待装车", detail(token, id).get("status_desc").getAsString());
        boolean paid = false;
        // Scans the first page of the account's records for the deposit line that names this
        // order's number; |= keeps paid true once a line matches.
        for (JsonElement record : data(token, "2f9f4037bd7a1e00a02916796d91e027", "page", "1").getAsJsonObject().getAsJsonArray("list")) {
            paid |= record.getAsJsonObject().get("desc").getAsString().equals("支付定金 " + number);
        }
        assertTrue(paid);
    }

    @Test
    public void otherPaymentChoicesAndAShortBalanceLeaveTheOrderOpen() throws Exception {
        // A newly registered, signed driver, whose balance falls short of the deposit, as the last
        // step expects.
        String token = freshDriver(true);
        int id = open(token);
        HomeOrderDetailsActivity details = start(HomeOrderDetailsActivity.class, new Intent().putExtra("combine_id", id));
        waitFor("the order", () -> !text(details, R.id.tv_order_num).isEmpty());
        Dialog pay = choosePayment(details);
        // Confirming with no choice made asks the user to choose first, and the WeChat choice is
        // refused as not yet available.
        tap(pay.findViewById(R.id.button));
        assertEquals("请选择支付方式", toast());
        tap(pay.findViewById(R.id.ll_Wechat));
        tap(pay.findViewById(R.id.button));
        assertEquals("暂未开通", toast());

        // Each later choice opens a fresh payment dialog through the same two taps.
        pay = choosePayment(details);
        tap(pay.findViewById(R.id.ll_alipay));
        tap(pay.findViewById(R.id.button));
        waitForToast("付款失败");
        // After the network settles, the toast still reads 付款失败, so no later message replaced it.
        waitForNetwork();
        assertEquals("付款失败", toast());
        // A direct call for the same combine_id replies that no order is awaiting payment.
        JsonObject reported = post("/driver", "method", "0300c775e3a20b406d23a2707dec02df27b4e978028e271f9de6a99bbdb891c9",
                "session_key", token, "combine_id", "" + id);
        assertEquals("没有待支付的订单", reported.get("msg").getAsString());

        pay = choosePayment(details);
        tap(pay.findViewById(R.id.ll_yhk));
        tap(pay.findViewById(R.id.button));
        waitForToast("余额不足，请先充值");
        // A short balance leaves the detail screen open and the order still waiting to be taken.
        assertFalse(details.isFinishing());
        assertEquals("待接单", data(token, OPEN_ORDER, "combine_id", "" + id).getAsJsonObject().get("status_desc").getAsString());
    }

    /** 立即接单, then 去支付 on the deposit sheet: the payment choice. */
    private Dialog choosePayment(HomeOrderDetailsActivity details) {
        // btn_login opens the deposit sheet, and that sheet's btn opens the payment dialog, which
        // becomes the latest dialog and is returned.
        tap(details, R.id.btn_login);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn));
        return ShadowDialog.getLatestDialog();
    }

    /** A fresh account, logged in, whose driver application the review has approved, and its contract if signed. */
    private String freshDriver(boolean signed) throws Exception {
        String phone = register(PASSWORD);
        String token = logIn(phone, PASSWORD);
        // The same complete application as a direct submission, sent through the base class data
        // helper with the account's own phone as mobile.
        data(token, "c2d1c07997d05ccf5b3dae183843da88b4aea7dcb7843034", "name", "孙八", "mobile", phone,
                "nuclear_carrier", "10", "size_length", "4.2", "size_width", "2", "size_height", "2", "car_num", "浙D22222",
                "card_z", "u1", "card_f", "u2", "license_z", "u3", "license_f", "u4", "license_driving", "u5", "pic_car", "u6");
        waitFor("approval", () -> user(token).get("status_driver").getAsInt() == 1);
        // When signed is true, a pic_sign value is posted and the wait lasts until the contract's
        // review sets status_agreement to 2.
        if (signed) {
            data(token, "7197ea1e196def5d7d4904f67d858f251f08e2ff60015b82", "pic_sign", "u7");
            waitFor("the contract's review", () -> user(token).get("status_agreement").getAsInt() == 2);
        }
        return token;
    }

    private static JsonObject user(String token) {
        // The account's user record, holding the status_driver and status_agreement fields polled
        // above.
        return data(token, "d0182708cb12c0e7dac33a6038cf1e07").getAsJsonObject();
    }
}
