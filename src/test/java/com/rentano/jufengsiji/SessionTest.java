/*
 * Checks how the app's network callback reacts to server error codes and transport failures, seen
 * only through toasts, started intents and AccountUtils' login state. One test plants an unknown
 * session token. One triggers error codes from a reply that carries data and from a Void reply.
 * The last swaps OkGo's OkHttp client for copies whose socket factory, built by to(), redirects
 * every connection to a local port that either refuses or never answers. The original client is
 * restored afterwards.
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

import com.lzy.okgo.OkGo;
import com.rentano.jufengsiji.ui.activity.LoginActivity;
import com.rentano.jufengsiji.ui.activity.MainActivity;
import com.rentano.jufengsiji.ui.activity.SettingActivity;
import com.rentano.jufengsiji.ui.activity.UserInfoActivity;
import com.rentano.jufengsiji.utils.AccountUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** How JsonCallback handles the replies and failures of every request. */
public class SessionTest extends AppTestBase {

    @Test
    public void anUnknownSessionLogsOutAndOpensLogin() {
        // A token the server doesn't know, together with the login flag, makes MainActivity's
        // first request come back as an invalid session.
        AccountUtils.INSTANCE.setUserToken("expired-session");
        AccountUtils.INSTANCE.setLogin(true);
        start(MainActivity.class);
        Intent login = waitForStarted(LoginActivity.class);
        // Only these two flags are masked out, so other flags don't matter; both must be set, so
        // that login opens on a cleared task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertFalse(AccountUtils.INSTANCE.isLogin());
        waitForToast("登录已失效，请重新登录");
    }

    @Test
    public void otherCodesToastTheServersMsgForDataAndVoidReplies() throws IOException {
        logIn(register(PASSWORD), PASSWORD);
        // A reply with data (BaseResponse<Any>): the server refuses a fix at 0,0.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // A Location built without coordinates reports latitude and longitude 0, the fix the
        // server refuses.
        Location nowhere = new Location(LocationManager.GPS_PROVIDER);
        nowhere.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(nowhere);
        start(MainActivity.class);
        waitForToast("定位无效");

        // A Void reply: saving the profile without a name.
        UserInfoActivity profile = start(UserInfoActivity.class);
        waitFor("the profile", () -> !text(profile, R.id.tv_phone).isEmpty());
        // An empty name is what makes the server refuse the save.
        type(profile, R.id.et_con_name, "");
        tap(profile, R.id.btn_login);
        waitForToast("请输入姓名");
        // After the error toast the profile stays open and the session stays logged in.
        assertFalse(profile.isFinishing());
        assertTrue(AccountUtils.INSTANCE.isLogin());
    }

    @Test
    public void aRefusedConnectionAndATimeoutToastTheirMessages() throws IOException {
        logIn(register(PASSWORD), PASSWORD);
        SettingActivity settings = start(SettingActivity.class);
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        // Both server sockets bind to the address this name resolves to, so in the test
        // environment it must be a local address.
        InetAddress stub = InetAddress.getByName("log.example");
        int closedPort;
        // Port 0 picks a free port. Closing the socket right away leaves that port with no
        // listener, so connecting to it is refused.
        try (ServerSocket s = new ServerSocket(0, 1, stub)) {
            closedPort = s.getLocalPort();
        }
        // This socket listens but never accepts or writes. The connection is queued in the
        // backlog, so the request waits for a reply until the read timeout.
        try (ServerSocket silent = new ServerSocket(0, 50, stub)) {
            // newBuilder keeps the original client's settings and changes only the socket factory.
            OkGo.getInstance().setOkHttpClient(client.newBuilder().socketFactory(to(closedPort)).build());
            tap(settings, R.id.ll_updata);
            waitForToast("网络连接失败,请连接网络");

            // Clears the recorded toasts so that the next wait sees only what the second request
            // produces.
            ShadowToast.reset();
            OkGo.getInstance().setOkHttpClient(client.newBuilder().socketFactory(to(silent.getLocalPort()))
                    .readTimeout(300, TimeUnit.MILLISECONDS).build());
            tap(settings, R.id.ll_updata);
            waitForToast("网络请求超时");
        } finally {
            // Restores the original client even when an assertion above fails.
            OkGo.getInstance().setOkHttpClient(client);
        }
        // Neither failure starts another activity, unlike the expired session, which opens login.
        assertEquals(null, nextStarted());
    }

    /** Sockets that connect to that local port, whatever address the request names. */
    private static SocketFactory to(int port) {
        return new SocketFactory() {
            @Override
            public Socket createSocket() {
                // Only the no-argument overload is implemented, and OkHttp creates its sockets
                // through it and then calls connect. connect keeps the resolved address and swaps
                // in the given port. The overloads that connect at once throw instead of
                // connecting somewhere else.
                return new Socket() {
                    @Override
                    public void connect(SocketAddress address, int timeout) throws IOException {
                        super.connect(new InetSocketAddress(((InetSocketAddress) address).getAddress(), port), timeout);
                    }
                };
            }

            @Override
            public Socket createSocket(String host, int p) {
                throw new UnsupportedOperationException();
            }

            @Override
            public Socket createSocket(String host, int p, InetAddress local, int localPort) {
                throw new UnsupportedOperationException();
            }

            @Override
            public Socket createSocket(InetAddress host, int p) {
                throw new UnsupportedOperationException();
            }

            @Override
            public Socket createSocket(InetAddress address, int p, InetAddress local, int localPort) {
                throw new UnsupportedOperationException();
            }
        };
    }
}
