/*
 * Robolectric tests that drive the login, register and password-reset screens against the stub
 * server, then check both the screens and the server's later answers. Each test types into fields,
 * taps buttons and waits on toasts or started activities through AppTestBase, then confirms the
 * outcome with a direct login request from logInReply. New accounts take numbers from newPhone, so
 * tests don't share them, and SMS codes come from the stub server's log through smsCode.
 */
package com.rentano.jufengsiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rentano.jufengsiji.ui.activity.ForgetActivity;
import com.rentano.jufengsiji.ui.activity.LoginActivity;
import com.rentano.jufengsiji.ui.activity.MainActivity;
import com.rentano.jufengsiji.ui.activity.RegisterActivity;
import com.rentano.jufengsiji.utils.AESUtils3;
import com.rentano.jufengsiji.utils.AccountUtils;
import com.rentano.jufengsiji.utils.PreferenceUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Log in, register, reset a password. */
public class AccountTest extends AppTestBase {

    @Test
    public void logInStoresTheTokenAndOpensMain() {
        // Collects every record logged under the OKGO logger during login; the list is
        // synchronized because records may arrive off the test thread, and the handler is removed
        // in finally so later tests don't feed it.
        List<String> logged = Collections.synchronizedList(new ArrayList<>());
        java.util.logging.Handler log = new java.util.logging.Handler() {
            @Override public void publish(LogRecord record) { logged.add(record.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        Logger.getLogger("OKGO").addHandler(log);
        try {
            LoginActivity login = start(LoginActivity.class);
            type(login, R.id.et_phone, DRIVER);
            type(login, R.id.et_password, PASSWORD);
            tap(login, R.id.btn_login);
            waitForStarted(MainActivity.class);
        } finally {
            Logger.getLogger("OKGO").removeHandler(log);
        }
        // A successful login must both set the flag and store a non-empty token.
        assertTrue(AccountUtils.INSTANCE.isLogin());
        assertFalse(AccountUtils.INSTANCE.getUserToken().isEmpty());
        // A release build keeps the password out of the log and out of the preferences.
        assertFalse(String.join("\n", logged).contains("password=" + PASSWORD));
        // The preference key "password" must not hold the typed password; a missing key returns
        // null, which also passes.
        assertNotEquals(PASSWORD, PreferenceUtils.INSTANCE.getString("password"));
    }

    @Test
    public void logInChecksItsInputsAndShowsTheServersRefusal() {
        LoginActivity login = start(LoginActivity.class);
        // Both of the next toasts are read right after the tap, with no wait for the network: a
        // five-digit phone, then a five-character password.
        type(login, R.id.et_phone, "12345");
        type(login, R.id.et_password, PASSWORD);
        tap(login, R.id.btn_login);
        assertEquals("请输入正确账号", toast());
        type(login, R.id.et_phone, DRIVER);
        type(login, R.id.et_password, "12345");
        tap(login, R.id.btn_login);
        assertEquals("密码错误", toast());
        // The short-password check just showed the same text as the server's refusal, so the toast
        // record is cleared and waitForToast sees only the new one.
        ShadowToast.reset();
        type(login, R.id.et_password, "wrong-password");
        tap(login, R.id.btn_login);
        waitForToast("密码错误");
        // A refused login must not start any activity.
        assertEquals(null, nextStarted());
    }

    @Test
    public void registerWithTheSmsCodeCreatesAnAccountThatLogsIn() throws IOException {
        RegisterActivity register = start(RegisterActivity.class);
        String phone = newPhone();
        type(register, R.id.et_phone, phone);
        tap(register, R.id.tv_code);
        waitForToast("验证码已发送");
        TextView button = register.findViewById(R.id.tv_code);
        // Right after the code request succeeds the button reads 60s and is disabled; advancing
        // the clock 10 s gives 50s, and the remaining 50 s reach onFinish, which shows the resend
        // label and re-enables it.
        assertEquals("60s", button.getText().toString());
        assertFalse(button.isClickable());
        idleFor(10_000);
        assertEquals("50s", button.getText().toString());
        idleFor(50_000);
        assertEquals("重新发送", button.getText().toString());
        assertTrue(button.isClickable());

        // The real code is read from the stub server's log, and the agreement box must be ticked,
        // or registration stops at its own toast.
        type(register, R.id.et_verification, smsCode(phone));
        type(register, R.id.et_password, "secret7");
        type(register, R.id.et_password2, "secret7");
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        tap(register, R.id.btn_login);
        waitForToast("注册成功");
        assertTrue(register.isFinishing());
        // A code of 1 in the direct login reply shows the account exists with the password just
        // set.
        assertEquals(1, logInReply(phone, "secret7").get("code").getAsInt());
    }

    @Test
    public void registerChecksEachInputAndTheServerRefusesAWrongCode() throws IOException {
        RegisterActivity register = start(RegisterActivity.class);
        // Each tap fixes only the input the last toast named, walking the screen's check order:
        // the phone for the code request, the agreement, the empty code, length under 6, mismatch,
        // then the phone again.
        type(register, R.id.et_phone, "1380000");
        tap(register, R.id.tv_code);
        assertEquals("请输入正确手机号", toast());
        tap(register, R.id.btn_login);
        assertEquals("请阅读并同意用服务协议", toast());
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        tap(register, R.id.btn_login);
        assertEquals("验证码不能为空", toast());
        type(register, R.id.et_verification, "123456");
        type(register, R.id.et_password, "12345");
        type(register, R.id.et_password2, "12345");
        tap(register, R.id.btn_login);
        assertEquals("密码长度不能少于6位", toast());
        type(register, R.id.et_password, "123456");
        type(register, R.id.et_password2, "1234567");
        tap(register, R.id.btn_login);
        assertEquals("两次密码输入不一致", toast());
        type(register, R.id.et_password2, "123456");
        tap(register, R.id.btn_login);
        assertEquals("请输入正确的手机号", toast());

        String phone = newPhone();
        type(register, R.id.et_phone, phone);
        tap(register, R.id.tv_code);
        waitForToast("验证码已发送");
        // Picks a code that differs from the real one: "111111" if the real code happens to be
        // "000000", else "000000".
        type(register, R.id.et_verification, smsCode(phone).equals("000000") ? "111111" : "000000");
        tap(register, R.id.btn_login);
        waitForToast("验证码错误");
        // A refused code keeps the screen open and creates no account, so a later login is
        // answered with the account-missing message.
        assertFalse(register.isFinishing());
        assertEquals("账号不存在", logInReply(phone, "123456").get("msg").getAsString());
    }

    @Test
    public void resetWithTheSmsCodeReplacesThePassword() throws IOException {
        // The account is made through the server directly, so only the reset itself goes through
        // the app.
        String phone = register(PASSWORD);
        ForgetActivity forget = start(ForgetActivity.class);
        type(forget, R.id.et_phone, phone);
        tap(forget, R.id.tv_verification);
        waitForToast("验证码已发送");
        // The countdown label shows that getCode's success path started the timer.
        assertEquals("60s", text(forget, R.id.tv_verification));
        type(forget, R.id.et_verification, smsCode(phone));
        type(forget, R.id.et_password, "newpass8");
        type(forget, R.id.et_password2, "newpass8");
        tap(forget, R.id.tv_register);
        waitForToast("密码重置成功");
        assertTrue(forget.isFinishing());
        // The new password logs in and the old one is refused.
        assertEquals(1, logInReply(phone, "newpass8").get("code").getAsInt());
        assertEquals("密码错误", logInReply(phone, PASSWORD).get("msg").getAsString());
    }

    /**
     * Sends the same login request as AppTestBase.logIn, with the phone encrypted, but returns the
     * raw reply for checks on code and msg instead of storing a session.
     */
    private static JsonObject logInReply(String phone, String password) throws IOException {
        return post("/driver", "method", "5bbe3cbf8ac54e8ef31b3e9a42bc7fc6",
                "mobile", AESUtils3.encryptByte2Base64(phone), "password", password);
    }
}
