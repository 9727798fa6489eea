/*
 * Checks the wallet list and the withdraw screen for the seeded DRIVER account. The balance and
 * the records are read over HTTP with wallet(), then compared with what WalletActivity shows.
 * Withdrawals are verified by reading the balance from the server again. WITHDRAW is the method
 * value of the withdrawal request; the first test posts it directly to create a fresh record.
 */
package com.rentano.jufengsiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rentano.jufengsiji.ui.activity.WalletActivity;
import com.rentano.jufengsiji.ui.activity.WithdrawActivity;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The wallet and withdrawing. */
public class WalletTest extends AppTestBase {
    private static final String WITHDRAW = "8cfee639289f6d52aa785fe12c1623f9";

    @Test
    public void walletShowsBalanceAndSignedRecordsRefreshesAndOpensWithdraw() throws Exception {
        String token = logIn(DRIVER, PASSWORD);
        JsonArray records = new JsonArray();
        // Fetches pages while every earlier page was full. With 23 records, pages 1 and 2 give 20,
        // page 3 gives 3, and 23 is not 30, so the loop stops. With exactly 20, an empty page 3 is
        // fetched before it stops.
        for (int page = 1; records.size() == (page - 1) * 10; page++) records.addAll(wallet(token, page).getAsJsonArray("list"));
        String balance = wallet(token, 1).get("balance").getAsString();

        WalletActivity wallet = start(WalletActivity.class);
        waitFor("the balance", () -> text(wallet, R.id.tv_balance).equals(balance));
        RecyclerView rv = wallet.findViewById(R.id.rv);
        Set<Integer> colours = new HashSet<>();
        for (int i = 0; i < records.size(); i++) {
            int at = i;
            // Rows are brought into view one at a time because only rows that have been laid out
            // have view holders.
            waitFor("record " + i, () -> {
                rv.scrollToPosition(at);
                idleFor(20);
                return rv.findViewHolderForAdapterPosition(at) != null;
            });
            JsonObject record = records.get(i).getAsJsonObject();
            TextView money = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_money);
            // A sign of 1 is income, shown with "+¥" in color_main; any other sign is shown with
            // "-¥" in color_33.
            boolean income = record.get("sign").getAsInt() == 1;
            assertEquals((income ? "+¥" : "-¥") + record.get("money").getAsString(), money.getText().toString());
            assertEquals(ContextCompat.getColor(app, income ? R.color.color_main : R.color.color_33), money.getCurrentTextColor());
            colours.add(money.getCurrentTextColor());
        }
        // The seeded records must contain both incomes and other signs, otherwise only one colour
        // is seen.
        assertEquals(2, colours.size());
        // The adapter holds every page's records, as many rows as the server returned.
        assertEquals(records.size(), rv.getAdapter().getItemCount());

        // A direct withdrawal of 0.01 adds a record and lowers the balance; after the refresh it
        // must show as the newest row.
        post("/driver", "method", WITHDRAW, "session_key", token, "money", "0.01");
        String after = wallet(token, 1).get("balance").getAsString();
        pullToRefresh(wallet.findViewById(R.id.mSwipeRefresh));
        waitFor("the refreshed balance", () -> text(wallet, R.id.tv_balance).equals(after));
        rv.scrollToPosition(0);
        idleFor(20);
        assertEquals("-¥0.01", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_money)).getText().toString());

        tap(wallet, R.id.tv_withdraw);
        Intent withdraw = waitForStarted(WithdrawActivity.class);
        // The balance extra carries the refreshed balance, not the one first shown.
        assertEquals(after, withdraw.getStringExtra("balance"));
    }

    @Test
    public void withdrawUploadsThePaymentCodeSendsTheAmountAndTheBalanceDrops() throws Exception {
        String token = logIn(DRIVER, PASSWORD);
        String balance = wallet(token, 1).get("balance").getAsString();
        WithdrawActivity withdraw = start(WithdrawActivity.class, new Intent().putExtra("balance", balance));
        assertEquals("可提现金额：¥" + balance, text(withdraw, R.id.tv_balance));
        pickPhoto(withdraw.findViewById(R.id.iv_1));
        // Once the picked photo is uploaded, getPic_code holds its https URL; the amount can only
        // be sent after that.
        waitFor("the payment code upload", () -> withdraw.getPic_code().startsWith("https://"));
        type(withdraw, R.id.et_money, "1.00");
        tap(withdraw, R.id.btn_login);
        waitForToast("提现申请已提交");
        assertTrue(withdraw.isFinishing());
        // BigDecimal.equals also compares scale, so the server must report both balances with the
        // same number of decimals, for example 100.00 and then 99.00.
        assertEquals(new BigDecimal(balance).subtract(BigDecimal.ONE), new BigDecimal(wallet(token, 1).get("balance").getAsString()));
    }

    @Test
    public void withdrawRefusesBadAmountsWithTheServersMsg() throws Exception {
        String token = logIn(DRIVER, PASSWORD);
        String balance = wallet(token, 1).get("balance").getAsString();
        WithdrawActivity withdraw = start(WithdrawActivity.class, new Intent().putExtra("balance", balance));
        // Four refusals: empty, not a number, zero, and one more than the balance. Each must
        // produce its toast and leave the screen open.
        String[][] refusals = {{"", "请输入提现金额"}, {"abc", "请输入正确的提现金额"}, {"0", "提现金额必须大于0"},
                {new BigDecimal(balance).add(BigDecimal.ONE).toPlainString(), "提现金额不能大于余额"}};
        for (String[] refusal : refusals) {
            // Clears earlier toasts so that each wait matches only the current attempt.
            ShadowToast.reset();
            type(withdraw, R.id.et_money, refusal[0]);
            tap(withdraw, R.id.btn_login);
            waitForToast(refusal[1]);
            assertFalse(withdraw.isFinishing());
        }
        // None of the refused attempts changed the balance.
        assertEquals(balance, wallet(token, 1).get("balance").getAsString());
    }

    private static JsonObject wallet(String token, int page) throws IOException {
        // Page numbers start at 1; each page holds up to 10 records.
        return post("/driver", "method", "2f9f4037bd7a1e00a02916796d91e027", "session_key", token,
                "page", String.valueOf(page)).getAsJsonObject("data");
    }
}
