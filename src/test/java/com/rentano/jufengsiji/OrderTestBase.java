package com.rentano.jufengsiji;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.rentano.jufengsiji.adapter.OrderAdapter;
import com.rentano.jufengsiji.bean.OrderListBean;
import com.rentano.jufengsiji.ui.activity.OrderDetailsActivity;
import com.rentano.jufengsiji.ui.fragment.OrderFragment;
import com.rentano.jufengsiji.utils.AESUtils3;
import com.rentano.jufengsiji.utils.eventBus.MessageEvent;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;

/** What the order tests share: orders taken and moved on the server outside the app, rows of lists, the app's events. */
public abstract class OrderTestBase extends AppTestBase {
    static final String HALL = "0fbec1cf8b8b1a036f451df9c66cb6cf";
    static final String OPEN_ORDER = "0300c775e3a20b40bd629e9a706bc1a5b93194410ecba32f";
    static final String DETAIL = "cb59ba1d5a86fbc8defa4e882206abaa";
    static final String DELIVER = "367ce0394513741bf7a676ae378a8bc304dec05ae59eb25b";
    static final String REFUND = "367ce0394513741bd35b1a60219c6bd962b98553fe331249285c979e441c33b2";
    static final String LOOK = "367ce0394513741b0c1021a54e877468ea38ce462c5e7fb2465ed258d8409e4c";

    /** The messages that the app posted on its EventBus since listen(). */
    protected final List<String> events = new ArrayList<>();
    private final Listener listener = new Listener(events);

    public static final class Listener {
        private final List<String> events;

        Listener(List<String> events) {
            this.events = events;
        }

        @Subscribe
        public void on(MessageEvent event) {
            events.add(event.getMesage());
        }
    }

    protected void listen() {
        EventBus.getDefault().register(listener);
    }

    @After
    public void stopListening() {
        if (EventBus.getDefault().isRegistered(listener)) EventBus.getDefault().unregister(listener);
    }

    /** The data of a request that the server answered with code 1. */
    static JsonElement data(String token, String method, String... fields) {
        String[] form = new String[fields.length + 4];
        System.arraycopy(new String[] {"method", method, "session_key", token}, 0, form, 0, 4);
        System.arraycopy(fields, 0, form, 4, fields.length);
        try {
            JsonObject reply = post("/driver", form);
            assertEquals(reply.toString(), 1, reply.get("code").getAsInt());
            return reply.get("data");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static String aes(int id) {
        return AESUtils3.encryptByte2Base64(String.valueOf(id));
    }

    /** The newest open order. */
    static int open(String token) {
        return data(token, HALL, "page", "1").getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject()
                .get("combine_id").getAsInt();
    }

    /** Takes the newest open order with the balance and moves it to that status (-1, 1, 2, 3). */
    static int take(String token, int status) {
        int id = open(token);
        data(token, "91e794398ce3059ea090be4a38a051cdf0ce00000a92887a", "combine_id", aes(id), "pay_type", "3");
        if (status == -1) data(token, "367ce0394513741b506a63707e41143f552f558fec87b619", "order_id", aes(id));
        if (status >= 2) data(token, "367ce0394513741b0f7423783ede9dd2512e1807dab8476d", "order_id", "" + id);
        if (status == 3) data(token, DELIVER, "order_id", "" + id);
        return id;
    }

    /** Sends the delivered order's receipt: 12.5 + 3, 签收无误, cash, these pictures. */
    static void receipt(String token, int id, String... images) {
        List<String> form = new ArrayList<>(List.of("order_id", "" + id, "money_warehousing", "12.5",
                "money_other", "3", "remark", "签收无误", "pay_type", "2"));
        for (int i = 0; i < images.length; i++) form.addAll(List.of("images[" + i + "]", images[i]));
        data(token, "367ce0394513741b0c1021a54e877468514b2e258e4d9e0580ed8ac6dffa292d", form.toArray(new String[0]));
    }

    static JsonObject detail(String token, int id) {
        return data(token, DETAIL, "order_id", "" + id).getAsJsonObject();
    }

    /** The order's details as the lists open them, once loaded. */
    protected OrderDetailsActivity details(int id) {
        OrderDetailsActivity details = start(OrderDetailsActivity.class, new Intent().putExtra("combine_id", id));
        waitFor("the order", () -> !text(details, R.id.tv_order_num).isEmpty());
        return details;
    }

    /** The row at that position, scrolled into view and laid out. */
    protected static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }


    /** My orders on that tab (0 待装车, 1 运输中, 2 已完成, 3 已取消) of a TabActivity or the 设置 tab. */
    protected static RecyclerView list(FragmentManager pages, int index) {
        for (Fragment page : pages.getFragments()) {
            if (page instanceof OrderFragment && page.requireArguments().getInt("index") == index) {
                return page.requireView().findViewById(R.id.rv);
            }
        }
        throw new AssertionError("no order list " + index);
    }

    protected static int position(RecyclerView list, int id) {
        List<OrderListBean.ListBean> data = ((OrderAdapter) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) if (data.get(i).getId() == id) return i;
        return -1;
    }

    /** Waits until the list shows that order; its row. */
    protected View waitForRow(RecyclerView list, int id) {
        waitFor("order " + id + " in the list", () -> position(list, id) >= 0);
        return row(list, position(list, id));
    }

    protected void drainStarted() {
        while (nextStarted() != null) {
            // dropped
        }
    }

    /** Waits until the app's requests have been answered and the answers handled. */
    protected void waitForNetwork() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor("the app's requests", () -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
