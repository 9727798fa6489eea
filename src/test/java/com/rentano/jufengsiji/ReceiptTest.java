/*
 * Drives UploadOrderactivity through its field checks, photo grid and submit, and checks
 * LookOrderActivity's display of a receipt sent on the server. Each test first takes an order to
 * status 3. The picker's own screen is never used: tapTile resets the picker's double-open guard
 * and taps a grid tile. pick then waits for the picker activity and hands files straight to the
 * selector's result listener, as its 完成 does. The submit test listens on EventBus to check that
 * the app asks for a refresh, then reads the receipt back from the server.
 */
package com.rentano.jufengsiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.rentano.jufengsiji.ui.activity.LookOrderActivity;
import com.rentano.jufengsiji.ui.activity.OrderDetailsActivity;
import com.rentano.jufengsiji.ui.activity.UploadOrderactivity;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Uploading a receipt, and viewing it. */
public class ReceiptTest extends OrderTestBase {

    @Test
    public void receiptIsFilledCheckedPicturedAndSent() throws Exception {
        String token = logIn(DRIVER, PASSWORD);
        // Status 3 is a delivered order, the state in which a receipt can be uploaded.
        int id = take(token, 3);
        UploadOrderactivity upload = start(UploadOrderactivity.class, new Intent().putExtra("order_id", id));
        // The checks run in a fixed order: warehousing fee, other fee, remark, pictures. So each
        // tap after one more field is filled reaches the next message.
        tap(upload, R.id.btn_login);
        assertEquals("请输入进仓费", toast());
        type(upload, R.id.et_money_warehousing, "20");
        tap(upload, R.id.btn_login);
        assertEquals("请输入附加费", toast());
        type(upload, R.id.et_money_other, "5.5");
        tap(upload, R.id.btn_login);
        assertEquals("请输入备注", toast());
        type(upload, R.id.et_remark, "货已卸完");
        tap(upload, R.id.btn_login);
        assertEquals("请选择图片", toast());
        // Picks the online payment, which the server later reports back as 已上传（在线支付）.
        tap(upload, R.id.ll_zxzf);

        GridView grid = upload.findViewById(R.id.mGridView);
        // With no pictures, the grid holds only the + tile at position 0, and the picker allows 6.
        tapTile(grid, 0);
        assertEquals(6, SelectorProviders.getInstance().getSelectorConfig().maxSelectNum);
        pick("a.jpg", "b.jpg");
        // Two pictures plus the + tile make 3 tiles; the + tile moves to position 2, and the
        // picker then allows 6 - 2 = 4.
        assertEquals(3, grid.getAdapter().getCount());
        tapTile(grid, 2);
        assertEquals(4, SelectorProviders.getInstance().getSelectorConfig().maxSelectNum);
        pick("c.jpg");
        // Three pictures plus the + tile make 4 tiles.
        assertEquals(4, grid.getAdapter().getCount());
        // Tapping a picture tile previews it in a dialog instead of opening the picker.
        tapTile(grid, 0);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        preview.dismiss();
        // Deleting the second tile asks through an AlertDialog; its positive button leaves 2
        // pictures and the + tile.
        tap(grid.getChildAt(1).findViewById(R.id.btn_up_delete));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(3, grid.getAdapter().getCount());

        // Starts listening just before the submit, so events holds only what the submit posts.
        listen();
        tap(upload, R.id.btn_login);
        waitForToast("回单上传成功");
        assertTrue(upload.isFinishing());
        assertEquals(java.util.List.of("订单刷新"), events);
        JsonObject receipt = data(token, LOOK, "order_id", String.valueOf(id)).getAsJsonObject();
        // The server returns the fee as 20.00, and only 2 images, because one of the three was
        // deleted.
        assertEquals("20.00", receipt.get("money_warehousing").getAsString());
        assertEquals("货已卸完", receipt.get("remark").getAsString());
        assertEquals("已上传（在线支付）", receipt.get("status_desc").getAsString());
        assertEquals(2, receipt.getAsJsonArray("images").size());
        assertEquals("查看回单", text(row(details(id).findViewById(R.id.rv), 0), R.id.btn_complete));
    }

    @Test
    public void aPictureTheServerRefusesEndsTheSubmit() throws Exception {
        String token = logIn(DRIVER, PASSWORD);
        int id = take(token, 3);
        UploadOrderactivity upload = start(UploadOrderactivity.class, new Intent().putExtra("order_id", id));
        type(upload, R.id.et_money_warehousing, "20");
        // An other fee of 0 still counts as filled in.
        type(upload, R.id.et_money_other, "0");
        type(upload, R.id.et_remark, "货已卸完");
        tapTile(upload.findViewById(R.id.mGridView), 0);
        pick("empty.jpg");
        // Empties the picked file after the grid has taken it, so the upload sends a zero-byte
        // file, which the server refuses.
        Files.write(new File(app.getCacheDir(), "empty.jpg").toPath(), new byte[0]);
        tap(upload, R.id.btn_login);
        waitForToast("请选择要上传的文件");
        // The refusal ends the submit: every dialog is dismissed and the screen stays open.
        waitFor("no dialog left showing", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertFalse(upload.isFinishing());
    }

    @Test
    public void receiptShowsItsFeesRemarkStatusAndPhotos() throws Exception {
        String token = logIn(DRIVER, PASSWORD);
        int id = take(token, 3);
        // The receipt helper sends 12.5 for warehousing, 3 as the other fee, 签收无误 and cash
        // payment.
        receipt(token, id, "https://log.app-host.example/files/seed-receipt-1.png",
                "https://log.app-host.example/files/seed-receipt-2.png");
        JsonObject order = detail(token, id);
        LookOrderActivity look = start(LookOrderActivity.class, new Intent().putExtra("order_id", id));
        waitFor("the receipt", () -> !text(look, R.id.tv_time).isEmpty());
        assertEquals("¥12.50", text(look, R.id.tv_money_warehousing));
        assertEquals("¥3.00", text(look, R.id.tv_money_other));
        assertEquals("¥" + order.get("money").getAsString(), text(look, R.id.tv_money));
        // The total is freight plus 12.50 + 3.00 = 15.50; BigDecimal keeps the scale, so a freight
        // of 100.00 gives ¥115.50.
        assertEquals("¥" + new BigDecimal(order.get("money").getAsString()).add(new BigDecimal("15.50")),
                text(look, R.id.tv_money_all));
        assertEquals("签收无误", text(look, R.id.tv_remark));
        assertEquals("已上传（现金支付）", text(look, R.id.tv_status_desc));
        RecyclerView photos = look.findViewById(R.id.rv);
        assertEquals(2, photos.getAdapter().getItemCount());
        // Tapping a photo row shows a preview dialog.
        tap(row(photos, 1));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps a tile of the photo grid: a photo previews it, the last (+) opens the picker. */
    private void tapTile(GridView grid, int position) throws ReflectiveOperationException {
        // The picker ignores a second opening within 600 ms of the last one, remembered in a static field
        // across tests while Robolectric's clock starts again with each test.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Setting the guard's time 600 ms behind the clock lets the next opening through.
        last.setLong(null, SystemClock.elapsedRealtime() - 600);
        // Runs pending work first, so getChildAt returns the laid-out tile.
        shadowOf(Looper.getMainLooper()).idle();
        // The grid's item listener gets the tile's view, with its position as both position and
        // id.
        grid.performItemClick(grid.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The picker that the app opened hands back these pictures, as its 完成 does. */
    private void pick(String... names) throws Exception {
        // Waits until the picker has been started, so the selector config holds this opening's
        // result listener.
        waitForStarted(PictureSelectorSupporterActivity.class);
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        for (String name : names) {
            File file = new File(app.getCacheDir(), name);
            // Writes a small non-empty file in the cache directory for each name, and both media
            // paths point at it.
            Files.write(file.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setRealPath(file.getPath());
            chosen.add(media);
        }
        // Calls the listener directly, then runs the main looper so the app's result handling
        // fills the grid.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(chosen);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
