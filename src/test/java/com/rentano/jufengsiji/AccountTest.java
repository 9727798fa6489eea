package com.rentano.jufengsiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rentano.jufengsiji.ui.activity.LoginActivity;
import com.rentano.jufengsiji.ui.activity.MainActivity;
import com.rentano.jufengsiji.utils.AccountUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J2 to J4: log in, register, reset a password. */
public class AccountTest extends AppTestBase {

    @Test
    public void logInStoresTheTokenAndOpensMain() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone, DRIVER);
        type(login, R.id.et_password, PASSWORD);
        tap(login, R.id.btn_login);
        waitForStarted(MainActivity.class);
        assertTrue(AccountUtils.INSTANCE.isLogin());
        assertFalse(AccountUtils.INSTANCE.getUserToken().isEmpty());
    }

    @Test
    public void logInChecksItsInputsAndShowsTheServersRefusal() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone, "12345");
        type(login, R.id.et_password, PASSWORD);
        tap(login, R.id.btn_login);
        assertEquals("请输入正确账号", toast());
        type(login, R.id.et_phone, DRIVER);
        type(login, R.id.et_password, "12345");
        tap(login, R.id.btn_login);
        assertEquals("密码错误", toast());
        ShadowToast.reset();
        type(login, R.id.et_password, "wrong-password");
        tap(login, R.id.btn_login);
        waitForToast("密码错误");
        assertEquals(null, nextStarted());
    }
}
