/*
 * Exercises the settings screen, the profile screen and the two document viewers, checking what
 * each shows, which intents it starts and what it stores. Most expected values, such as the update
 * URL, the profile fields and the document HTML, are fetched from the server with post() before
 * the UI is checked, so the assertions follow live data. The version, the phone link and the
 * toasts are fixed strings. webView and find locate the WebView by a depth-first search under
 * ll_1.
 */
package com.rentano.jufengsiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.rentano.jufengsiji.ui.activity.LoginActivity;
import com.rentano.jufengsiji.ui.activity.SettingActivity;
import com.rentano.jufengsiji.ui.activity.UserInfoActivity;
import com.rentano.jufengsiji.ui.activity.Web2Activity;
import com.rentano.jufengsiji.ui.activity.WebActivity;
import com.rentano.jufengsiji.utils.AccountUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Settings, the profile, the documents. */
public class SettingsTest extends AppTestBase {

    @Test
    public void settingsLinksUpdateCacheAndLogOut() throws IOException {
        String token = logIn(register(PASSWORD), PASSWORD);
        // Gives the cache a known size: setLength makes a 2 MiB file without writing its contents.
        // Settings must show it as "2M" and delete it when the cache is cleared.
        try (RandomAccessFile junk = new RandomAccessFile(new File(app.getCacheDir(), "junk.bin"), "rw")) {
            junk.setLength(2 * 1024 * 1024);
        }
        SettingActivity settings = start(SettingActivity.class);
        assertEquals("V1.0.2", text(settings, R.id.tv_versionName));
        assertEquals("2M", text(settings, R.id.tv_cache));

        tap(settings, R.id.tv_zxzh);
        assertEquals("暂时不支持注销账户", toast());
        // links and titles are parallel arrays; each link must open WebActivity with the title at
        // the same index.
        int[] links = {R.id.tv_zcxy, R.id.tv_yszc, R.id.tv_wgcf, R.id.tv_gywm};
        String[] titles = {"使用条款", "隐私协议", "违规处罚", "关于我们"};
        for (int i = 0; i < links.length; i++) {
            tap(settings, links[i]);
            // Each tap's intent is read before the next tap, so each intent pairs with the link
            // that started it.
            Intent web = nextStarted();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(titles[i], web.getStringExtra("title"));
        }
        tap(settings, R.id.tv_user);
        assertEquals(UserInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(settings, R.id.ll_service);
        assertEquals("tel:4000000000", nextStarted().getDataString());

        // Asks the server directly for the update URL it gives for version 1.0.2, the version
        // shown on screen, so the test knows where the button should lead.
        String url = post("/driver", "method", "27b1ec3316a6442f4f3772b51d0de3fb", "session_key", token,
                "version", "1.0.2").getAsJsonObject("data").get("url").getAsString();
        tap(settings, R.id.ll_updata);
        Intent[] view = new Intent[1];
        // The update button waits for a server reply, so its intent has to be awaited. The
        // one-element array lets the lambda hand the intent out.
        waitFor("the update page opened", () -> (view[0] = nextStarted()) != null);
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertEquals(url, view[0].getDataString());

        tap(settings, R.id.ll_cache);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        assertEquals("清理成功", toast());
        assertEquals("0M", text(settings, R.id.tv_cache));
        assertFalse(new File(app.getCacheDir(), "junk.bin").exists());

        tap(settings, R.id.tv_tuichu);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        // Confirming the logout starts login on a cleared task and also empties the stored token
        // and login flag.
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertFalse(AccountUtils.INSTANCE.isLogin());
        assertEquals("", AccountUtils.INSTANCE.getUserToken());
    }

    @Test
    public void profileLoadsSavesAndCopiesTheAddress() throws IOException {
        String phone = register(PASSWORD);
        String token = logIn(phone, PASSWORD);
        String avatar = "https://log.app-host.example/files/seed-profile.png";
        // Seeds a name and an avatar on the server so that the profile screen has known values to
        // load.
        post("/driver", "method", "d0182708cb12c0e7773dd1993531553df2e7a05eab6917d6", "session_key", token,
                "name", "王师傅", "mobile", phone, "avatar", avatar);

        UserInfoActivity profile = start(UserInfoActivity.class);
        ImageView head = profile.findViewById(R.id.head);
        // Keeps the placeholder drawable so the wait below can notice, by identity, when the
        // loaded avatar replaces it.
        Object placeholder = head.getDrawable();
        waitFor("the profile", () -> phone.equals(text(profile, R.id.tv_phone)));
        assertEquals("王师傅", text(profile, R.id.et_con_name));
        waitFor("the avatar", () -> head.getDrawable() != placeholder);

        tap(profile, R.id.tv_dz);
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        // Copying puts exactly the text shown in tv_dz onto the clipboard, as the first item of
        // the primary clip.
        assertEquals(text(profile, R.id.tv_dz), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        type(profile, R.id.et_con_name, "赵师傅");
        tap(profile, R.id.btn_login);
        waitForToast("保存成功");
        assertTrue(profile.isFinishing());
        // Re-reads the profile from the server: saving changed the name and left the mobile number
        // and the avatar as they were.
        JsonObject user = post("/driver", "method", "d0182708cb12c0e7dac33a6038cf1e07", "session_key", token)
                .getAsJsonObject("data");
        assertEquals("赵师傅", user.get("name").getAsString());
        assertEquals(phone, user.get("mobile").getAsString());
        assertEquals(avatar, user.get("avatar").getAsString());
    }

    @Test
    public void documentsShowTheServersTitleAndHtmlAndWeb2LoadsItsUrl() throws IOException {
        WebActivity privacy = start(WebActivity.class, new Intent().putExtra("title", "隐私协议"));
        // The title extra selects the document, and the screen title is then replaced by the
        // server's title for it.
        waitFor("the document", () -> "隐私政策".equals(text(privacy, R.id.tv_title)));
        // The HTML given to loadDataWithBaseURL must equal the content the server returns for type
        // 2.
        assertEquals(document("type", "2"), shadowOf(webView(privacy)).getLastLoadDataWithBaseURL().data);

        WebActivity rules = start(WebActivity.class, new Intent().putExtra("title", "违规处罚"));
        waitFor("the rules", () -> webView(rules) != null);
        // The rules page shows the content the server returns when no type field is sent.
        assertEquals(document(), shadowOf(webView(rules)).getLastLoadDataWithBaseURL().data);

        String url = "https://app.example/mobile/index/privacyPolicy";
        Web2Activity web2 = start(Web2Activity.class, new Intent().putExtra("title", "隐私政策").putExtra("url", url));
        assertEquals("隐私政策", text(web2, R.id.tv_title));
        // Web2Activity shows its title extra as given and loads its url extra directly, without a
        // server call.
        assertEquals(url, shadowOf(webView(web2)).getLastLoadedUrl());
    }

    /**
     * Builds the request fields: the method selector first, then the caller's fields as
     * alternating name and value strings. The content field of the reply's data is returned.
     */
    private static String document(String... fields) throws IOException {
        String[] all = new String[fields.length + 2];
        all[0] = "method";
        all[1] = "35a99c8b80f0d50d12bcb2463debb029";
        System.arraycopy(fields, 0, all, 2, fields.length);
        return post("/api", all).getAsJsonObject("data").get("content").getAsString();
    }

    private static WebView webView(Activity activity) {
        return find(activity.findViewById(R.id.ll_1));
    }

    private static WebView find(View view) {
        // Returns the first WebView in child order, searching depth-first; it gives null when
        // there is none, which is why the rules test waits for a non-null result.
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
