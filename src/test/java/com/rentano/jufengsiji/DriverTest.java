/*
 * Drives the driver application form and the contract-signing screen through their states,
 * checking each step against what the server returns from /driver for the same session. Each test
 * registers a new account and logs in, so the records it reads belong to that account alone. The
 * server then moves the application or contract on with no further call from the test, so the
 * tests poll for the new status before reopening the screen in that state. The user and
 * application helpers both go through data, which turns the checked IOException into an unchecked
 * one so the waitFor lambdas can call them.
 */
package com.rentano.jufengsiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.rentano.jufengsiji.ui.activity.BecomeDriverActivity;
import com.rentano.jufengsiji.ui.activity.SigningActivity;
import com.rentano.jufengsiji.widget.HandwritingBoardView;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/** Becoming a driver, and signing the contract. */
public class DriverTest extends AppTestBase {
    /**
     * Keys of the six photo fields in the sent application, in the same order as the form's six
     * image slots; each must come back as an https URL.
     */
    private static final String[] PHOTOS = {"card_z", "card_f", "license_z", "license_f", "license_driving", "pic_car"};

    @Test
    public void applicationIsFilledAndSentThenPendingThenApprovedAndLocked() throws Exception {
        String token = logIn(register(PASSWORD), PASSWORD);
        // Type 1 opens a blank form for a new application, showing the ll_sq panel and hiding
        // ll_tg, while type 0 reopens it in whatever state the server reports.
        BecomeDriverActivity form = start(BecomeDriverActivity.class, new Intent().putExtra("type", 1));
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_sq).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.ll_tg).getVisibility());
        assertEquals("", text(form, R.id.et_name));

        int[] slots = {R.id.iv_sfz_r, R.id.iv_sfz_g, R.id.iv_jsz_z, R.id.iv_jsz_f, R.id.iv_xsz, R.id.iv_clz};
        for (int slot : slots) pickPhoto(form.findViewById(slot));
        // Submitting waits until all six photo getters hold a value, so that the sent application
        // can later be checked for every photo field.
        waitFor("six uploads", () -> !form.getCard_z().isEmpty() && !form.getCard_f().isEmpty()
                && !form.getLicense_z().isEmpty() && !form.getLicense_f().isEmpty()
                && !form.getLicense_driving().isEmpty() && !form.getPic_car().isEmpty());
        type(form, R.id.et_name, "王建军");
        type(form, R.id.et_mobile, "13811112222");
        type(form, R.id.et_nuclear_carrier, "12");
        type(form, R.id.et_size_length, "6.8");
        type(form, R.id.et_size_width, "2.3");
        type(form, R.id.et_size_height, "2.5");
        type(form, R.id.et_car_num, "浙B54321");
        // btn_login is the form's submit button; success shows the toast and finishes the
        // activity.
        tap(form, R.id.btn_login);
        waitForToast("提交成功，请等待审核");
        assertTrue(form.isFinishing());

        // The server's copy of the application is read back with the same token and compared with
        // what the form sent.
        JsonObject sent = application(token);
        assertEquals("浙B54321", sent.get("car_num").getAsString());
        for (String photo : PHOTOS) assertTrue(photo, sent.get(photo).getAsString().startsWith("https://"));

        // Reopened while the review is still open, the form shows the sent name read-only and
        // hides the submit button.
        BecomeDriverActivity pending = start(BecomeDriverActivity.class, new Intent().putExtra("type", 0));
        waitFor("pending state", () -> text(pending, R.id.tv_sqsh).equals("申请审核中"));
        assertEquals("王建军", text(pending, R.id.et_name));
        assertFalse(pending.findViewById(R.id.et_name).isEnabled());
        assertEquals(View.GONE, pending.findViewById(R.id.btn_login).getVisibility());

        // Approval is first seen on the application's status, and the user record's status_driver
        // must then read 1 as well.
        waitFor("approval", () -> application(token).get("status").getAsInt() == 1);
        assertEquals(1, user(token).get("status_driver").getAsInt());
        BecomeDriverActivity approved = start(BecomeDriverActivity.class, new Intent().putExtra("type", 0));
        waitFor("approved form", () -> text(approved, R.id.et_car_num).equals("浙B54321"));
        assertEquals("申请审核已通过", text(approved, R.id.tv_sqsh));
        assertEquals(View.GONE, approved.findViewById(R.id.ll_wtg).getVisibility());
        // Once approved, both the text fields and the photo slots are locked, and there is nothing
        // left to submit.
        assertFalse(approved.findViewById(R.id.et_car_num).isEnabled());
        assertFalse(approved.findViewById(R.id.iv_clz).isClickable());
        assertEquals(View.GONE, approved.findViewById(R.id.btn_login).getVisibility());
    }

    @Test
    public void incompleteApplicationIsRejectedWithItsReasonAndReopens() throws Exception {
        String token = logIn(register(PASSWORD), PASSWORD);
        BecomeDriverActivity form = start(BecomeDriverActivity.class, new Intent().putExtra("type", 1));
        // Only the name is filled and no photo is picked, so the review rejects the application
        // with status -1, and its reason lists the phone number first among the missing items.
        type(form, R.id.et_name, "赵六");
        tap(form, R.id.btn_login);
        waitForToast("提交成功，请等待审核");
        waitFor("rejection", () -> application(token).get("status").getAsInt() == -1);

        BecomeDriverActivity rejected = start(BecomeDriverActivity.class, new Intent().putExtra("type", 0));
        waitFor("rejected state", () -> text(rejected, R.id.btn_login).equals("重新申请"));
        assertEquals("申请审核未通过", text(rejected, R.id.tv_sqsh));
        assertTrue(text(rejected, R.id.tv_wtg).startsWith("资料不完整，缺少：手机号"));
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.ll_wtg).getVisibility());
        assertEquals(View.GONE, rejected.findViewById(R.id.ll_sq).getVisibility());
        // On a rejected form the button reads 重新申请; tapping it swaps the reason panel ll_wtg for
        // the form panel ll_sq and relabels the button 提交申请.
        tap(rejected, R.id.btn_login);
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.ll_sq).getVisibility());
        assertEquals(View.GONE, rejected.findViewById(R.id.ll_wtg).getVisibility());
        assertEquals("提交申请", text(rejected, R.id.btn_login));
    }

    @Test
    public void contractIsDrawnRedoneSignedUploadedAndReviewed() throws Exception {
        String token = approvedDriver();
        // status_agreement 0 opens the screen for a first signature, so the signed panel ll_1
        // stays hidden.
        SigningActivity signing = start(SigningActivity.class, new Intent().putExtra("status_agreement", 0));
        waitFor("contract text", () -> text(signing, R.id.tv_1).equals("道路货物运输合同"));
        assertTrue(text(signing, R.id.tv_2).contains("乙方签名后本合同生效"));
        assertEquals(View.GONE, signing.findViewById(R.id.ll_1).getVisibility());

        HandwritingBoardView panel = signing.findViewById(R.id.ll_sign_panel);
        draw(panel);
        assertNotNull(panel.getBitmap());
        // Redo clears the drawing, so getBitmap returns null, and confirming with an empty panel
        // must leave the activity open.
        tap(signing, R.id.tv_redo);
        assertNull(panel.getBitmap());
        tap(signing, R.id.tv_ok);
        assertFalse(signing.isFinishing());

        draw(panel);
        tap(signing, R.id.tv_ok);
        waitForToast("提交成功，等待审核");
        assertTrue(signing.isFinishing());
        // The signature is saved as test.png under the app's external files directory; bytes 1 to
        // 3 of any PNG file are the ASCII letters PNG, which confirms the format without decoding
        // the image.
        byte[] png = Files.readAllBytes(new File(signing.getExternalFilesDir(null), "test.png").toPath());
        assertEquals("PNG", new String(png, 1, 3, StandardCharsets.US_ASCII));
        // Right after submission the user record shows 1, and the server's review later moves it
        // to 2.
        assertEquals(1, user(token).get("status_agreement").getAsInt());
        waitFor("contract review", () -> user(token).get("status_agreement").getAsInt() == 2);
        // Opened with status_agreement 2, the screen shows the signed panel ll_1 with its approval
        // message.
        SigningActivity signed = start(SigningActivity.class, new Intent().putExtra("status_agreement", 2));
        assertEquals(View.VISIBLE, signed.findViewById(R.id.ll_1).getVisibility());
        assertEquals("您的申请已通过", text(signed, R.id.tv_yqs));
    }

    /** A stroke across the panel, as a finger draws it. */
    private void draw(View panel) {
        // All three events share the down time t, as one gesture must, while their event times
        // step by 20 ms and the point moves from (10,10) through (60,40) to (120,30).
        long t = SystemClock.uptimeMillis();
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60, 40, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 120, 30, 0));
    }

    /** A fresh account, logged in, whose complete application the review has approved. */
    private String approvedDriver() throws IOException {
        // Sends a complete application straight to /driver instead of through the form, using the
        // account's own phone as mobile and the strings u1 to u6 as photo fields.
        String phone = register(PASSWORD);
        String token = logIn(phone, PASSWORD);
        // Keys and values alternate in this array, beginning with the method and the session
        // token.
        String[] form = {"method", "c2d1c07997d05ccf5b3dae183843da88b4aea7dcb7843034", "session_key", token,
                "name", "钱七", "mobile", phone, "nuclear_carrier", "10", "size_length", "4.2", "size_width", "2",
                "size_height", "2", "car_num", "浙C11111", "card_z", "u1", "card_f", "u2", "license_z", "u3",
                "license_f", "u4", "license_driving", "u5", "pic_car", "u6"};
        post("/driver", form);
        // Returns only after the server has approved the account as a driver.
        waitFor("approval", () -> user(token).get("status_driver").getAsInt() == 1);
        return token;
    }

    private static JsonObject user(String token) {
        // The account's user record, whose status_driver and status_agreement fields the tests
        // poll.
        return data(token, "d0182708cb12c0e7dac33a6038cf1e07");
    }

    private static JsonObject application(String token) {
        // The account's driver application, whose status field reads 1 once approved and -1 once
        // rejected.
        return data(token, "c2d1c07997d05ccf5b3dae183843da88b0b5ba7acd738b0b");
    }

    private static JsonObject data(String token, String method) {
        try {
            // Posts only the method and session_key, and returns the response's data object.
            return post("/driver", "method", method, "session_key", token).getAsJsonObject("data");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
