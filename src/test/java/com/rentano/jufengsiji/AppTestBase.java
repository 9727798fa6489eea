package com.rentano.jufengsiji;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.rentano.jufengsiji.utils.AESUtils3;
import com.rentano.jufengsiji.utils.AccountUtils;
import com.rentano.jufengsiji.utils.PreferenceUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * What the job tests share: the app as Android starts it, the stub server that the build starts
 * beside the tests (its seeded accounts: 13800000000 an approved driver with a signed contract and
 * a balance, 13900000000 a plain account, both with password 123456), and waiting for the network
 * by running the main looper, with a bound.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String DRIVER = "13800000000";
    protected static final String PLAIN = "13900000000";
    protected static final String PASSWORD = "123456";
    private static final AtomicInteger PHONES = new AtomicInteger();

    protected App app;

    @Before
    public void startApp() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("log.example", 443)) {
                return;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        fail("the stub server is not listening");
    }

    /** Runs the main looper until the condition holds; fails after 30 s. */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets the app's clock run on, so its timers (splash, countdowns, location fixes) fire. */
    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        intent.setClass(app, type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    protected void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with that text. */
    protected void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(toast()));
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Waits until the app starts that activity, and returns its intent. */
    protected Intent waitForStarted(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName() + " started", () -> {
            Intent next;
            while ((next = nextStarted()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** A phone number no other test uses. */
    protected static String newPhone() {
        return String.format("137%04d%04d", ProcessHandle.current().pid() % 10000, PHONES.incrementAndGet());
    }

    /** The last SMS code that the stub server logged for that phone. */
    protected static String smsCode(String phone) throws IOException {
        List<String> lines = Files.readAllLines(Path.of("target/stub-server.log"));
        String prefix = "SMS code for " + phone + ": ";
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (lines.get(i).startsWith(prefix)) return lines.get(i).substring(prefix.length()).trim();
        }
        throw new AssertionError("no SMS code for " + phone);
    }

    /** Posts a form to the stub server outside the app, as another client would. */
    protected static JsonObject post(String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request request = new Request.Builder().url("https://api.example" + path).post(form.build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Logs in outside the app and stores the session as LoginActivity does. */
    protected static String logIn(String phone, String password) throws IOException {
        JsonObject reply = post("/driver", "method", "5bbe3cbf8ac54e8ef31b3e9a42bc7fc6",
                "mobile", AESUtils3.encryptByte2Base64(phone), "password", password);
        String token = reply.getAsJsonObject("data").get("session_key").getAsString();
        AccountUtils.INSTANCE.setUserToken(token);
        AccountUtils.INSTANCE.setLogin(true);
        return token;
    }

    /** Creates an account through the server's own code and register requests. */
    protected static String register(String password) throws IOException {
        String phone = newPhone();
        String mobile = AESUtils3.encryptByte2Base64(phone);
        post("/api", "method", "4021e217d86441959901720872674b10", "mobile", mobile, "type", "1");
        post("/driver", "method", "236ed9af63646b17885ae754c10c4b1e", "mobile", mobile,
                "code", smsCode(phone), "password", password, "password_re", password);
        return phone;
    }

    protected static void skipAgreement() {
        PreferenceUtils.INSTANCE.putBoolean("isFirst", false);
    }

    /**
     * Taps the view that opens the PictureSelector and picks a photo there: waits for the
     * library's activity, then hands a small PNG to the result listener the library holds, as it
     * does when the user confirms a pick. The library's double-tap guard keeps its last time across
     * tests while Robolectric's clock starts again at each, so it is set back first.
     */
    protected File pickPhoto(View opener) throws Exception {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, SystemClock.elapsedRealtime() - 1000);
        tap(opener);
        waitForStarted(PictureSelectorSupporterActivity.class);
        File png = File.createTempFile("pick", ".png");
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", png);
        LocalMedia media = LocalMedia.create();
        media.setPath(png.getPath());
        media.setRealPath(png.getPath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        return png;
    }

    /** Pulls the list down to refresh: the gesture ends by calling the layout's listener. */
    protected void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
