/*
 * Checks OrderDetailsActivity and the AddressActivity track map against orders that the server
 * moves through their statuses. details() starts a fresh activity each time and waits for the
 * order number. So after an action that finishes the screen, a test reopens it to see the new
 * state. The tests cover a row's navigation, track and load buttons, and a map drawn natively and
 * fitted to the driver and start point. They also walk the row button through its flags, and the
 * header and bottom button through cancel, refund and completion.
 */
package com.rentano.jufengsiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.google.gson.JsonObject;
import com.rentano.jufengsiji.ui.activity.AddressActivity;
import com.rentano.jufengsiji.ui.activity.LookOrderActivity;
import com.rentano.jufengsiji.ui.activity.OrderDetailsActivity;
import com.rentano.jufengsiji.ui.activity.UploadOrderactivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Order details, the track map, and their branches by status and row flags. */
public class OrderDetailsTest extends OrderTestBase {

    @Test
    public void detailsShowTheOrderNavigateShowTheTrackAndLoadARow() throws Exception {
        String token = logIn(DRIVER, PASSWORD);
        int id = take(token, 1);
        // The order's first row; its coordinates are what navigation and the track must pass on.
        JsonObject first = detail(token, id).getAsJsonArray("list").get(0).getAsJsonObject();
        OrderDetailsActivity details = details(id);
        assertEquals("待装车", text(details, R.id.tv_status_desc));
        assertEquals("取消订单", text(details, R.id.btn_login));
        View row = row(details.findViewById(R.id.rv), 0);

        // Makes startActivity fail for intents that no activity resolves, as on a device, so with
        // no maps app installed the first navigation tap only toasts.
        shadowOf(app).checkActivities(true);
        tap(row.findViewById(R.id.tv_z));
        assertEquals("请安装高德地图进行导航", toast());
        // Registers a maps activity that handles VIEW intents with the amapuri scheme, so the next
        // navigation tap resolves.
        ComponentName maps = new ComponentName("com.autonavi.minimap", "com.autonavi.map.activity.NewMapActivity");
        IntentFilter amapuri = new IntentFilter(Intent.ACTION_VIEW);
        amapuri.addCategory(Intent.CATEGORY_DEFAULT);
        amapuri.addDataScheme("amapuri");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(maps, amapuri);
        // Drops what was started before, so nextStarted returns the route intent.
        drainStarted();
        tap(row.findViewById(R.id.tv_x));
        Intent route = nextStarted();
        // The route intent carries the row's receive latitude as its dlat query parameter.
        assertEquals(first.get("receive_lat").getAsString(), route.getData().getQueryParameter("dlat"));

        tap(row.findViewById(R.id.ll_look));
        // The track button opens the map with the row's coordinates as string extras.
        Intent track = waitForStarted(AddressActivity.class);
        assertEquals(first.get("send_lat").getAsString(), track.getStringExtra("send_lat"));

        assertEquals("已装车", text(row, R.id.btn_complete));
        // Marking the row loaded finishes the details screen and sets the row's served_show on the
        // server.
        tap(row.findViewById(R.id.btn_complete));
        waitForToast("装车成功");
        assertTrue(details.isFinishing());
        assertTrue(detail(token, id).getAsJsonArray("list").get(0).getAsJsonObject().get("served_show").getAsBoolean());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void trackMapShowsTheDriverTheStartAndTheRoute() throws Exception {
        String token = logIn(DRIVER, PASSWORD);
        OrderDetailsActivity details = details(take(token, 1));
        tap(row(details.findViewById(R.id.rv), 0).findViewById(R.id.ll_look));
        Intent track = waitForStarted(AddressActivity.class);

        AddressActivity map = showTrack(track, "send");
        List<Marker> markers = map.getAMap().getMapScreenMarkers();
        // The first on-screen marker is the driver: titled with driver_add, info window shown, at
        // driver_lat.
        Marker driver = markers.get(0);
        assertEquals(track.getStringExtra("driver_add"), driver.getTitle());
        assertTrue(driver.isInfoWindowShown());
        assertEquals(Double.parseDouble(track.getStringExtra("driver_lat")), driver.getPosition().latitude, 1e-6);
        // For status 1 the start is the send point, labelled 装.
        startMarker(map, markers.get(1), track.getStringExtra("send_lat"), "装", track.getStringExtra("send_addr"));
        View mapView = map.findViewById(R.id.mMapView);
        // Draws the map view into a bitmap and counts the pixels that are exactly #FFA500; more
        // than 20 of them is taken as the route line being drawn.
        Bitmap shot = Bitmap.createBitmap(mapView.getWidth(), mapView.getHeight(), Bitmap.Config.ARGB_8888);
        mapView.draw(new Canvas(shot));
        int orange = 0;
        for (int x = 0; x < shot.getWidth(); x++) {
            for (int y = 0; y < shot.getHeight(); y++) if (shot.getPixel(x, y) == Color.parseColor("#FFA500")) orange++;
        }
        assertTrue("the route's line", orange > 20);

        // With status 2 the start becomes the receive point, labelled 发.
        AddressActivity onTheWay = showTrack(new Intent(track).putExtra("status", 2), "receive");
        startMarker(onTheWay, onTheWay.getAMap().getMapScreenMarkers().get(1), track.getStringExtra("receive_lat"),
                "发", track.getStringExtra("receive_addr"));

        // An empty driver_lat makes the map toast and place no markers.
        AddressActivity nowhere = start(AddressActivity.class, new Intent(track).putExtra("driver_lat", ""));
        assertEquals("车辆位置为空", toast());
        assertEquals(0, nowhere.getAMap().getMapScreenMarkers().size());
    }

    @Test
    public void rowButtonFollowsTheRowsFlags() throws Exception {
        String token = logIn(DRIVER, PASSWORD);
        // Status 2 leaves the order in transit, so the row's button offers 已送达.
        int id = take(token, 2);
        // The row's own id, which the upload and look screens get as order_user_id next to the
        // order id.
        int rowId = detail(token, id).getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt();
        View row = row(details(id).findViewById(R.id.rv), 0);
        assertEquals("已送达", text(row, R.id.btn_complete));
        tap(row.findViewById(R.id.btn_complete));
        waitForToast("送达成功");

        // Reopens the details after each step, so the row reflects the order's new flags.
        row = row(details(id).findViewById(R.id.rv), 0);
        assertEquals("上传回单", text(row, R.id.btn_complete));
        tap(row.findViewById(R.id.btn_complete));
        Intent upload = waitForStarted(UploadOrderactivity.class);
        assertEquals(id, upload.getIntExtra("order_id", 0));
        assertEquals(rowId, upload.getIntExtra("order_user_id", 0));

        receipt(token, id, "https://log.app-host.example/files/seed-receipt.png");
        row = row(details(id).findViewById(R.id.rv), 0);
        assertEquals("查看回单", text(row, R.id.btn_complete));
        tap(row.findViewById(R.id.btn_complete));
        Intent look = waitForStarted(LookOrderActivity.class);
        assertEquals(id, look.getIntExtra("order_id", 0));
        assertEquals(rowId, look.getIntExtra("order_user_id", 0));
    }

    @Test
    public void headerAndBottomButtonFollowTheStatus() throws Exception {
        String token = logIn(DRIVER, PASSWORD);
        // One order at status 1 to cancel, and one at status 2 to deliver.
        int cancelled = take(token, 1);
        int moving = take(token, 2);

        OrderDetailsActivity details = details(cancelled);
        // At status 1 the bottom button is 取消订单, and it asks for confirmation first.
        tap(details, R.id.btn_login);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        waitForToast("订单已取消");
        assertTrue(details.isFinishing());
        details = details(cancelled);
        assertEquals("已取消", text(details, R.id.tv_status_desc));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_qx).getVisibility());
        assertEquals(detail(token, cancelled).get("cancel_time").getAsString(), text(details, R.id.tv_qx2));
        // Once cancelled, the header shows the cancel time, the row's button is hidden and the
        // bottom button offers the refund.
        assertEquals(View.GONE, row(details.findViewById(R.id.rv), 0).findViewById(R.id.btn_complete).getVisibility());
        assertEquals("退定金", text(details, R.id.btn_login));
        tap(details, R.id.btn_login);
        waitForToast("退定金申请已提交，等待审核");
        assertTrue(details.isFinishing());
        assertEquals("审核中", text(details(cancelled), R.id.btn_login));

        details = details(moving);
        assertEquals("运输中", text(details, R.id.tv_status_desc));
        // While the order is in transit there is no bottom button.
        assertEquals(View.GONE, details.findViewById(R.id.btn_login).getVisibility());
        // Moves the order to done on the server only, then reopens the screen to read the
        // completed state.
        data(token, DELIVER, "order_id", String.valueOf(moving));
        details = details(moving);
        assertEquals("已完成", text(details, R.id.tv_status_desc));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_wancshij).getVisibility());
        assertEquals(detail(token, moving).get("finish_time").getAsString(), text(details, R.id.tv_finish_time));
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_login).getVisibility());
        assertEquals("退定金", text(details, R.id.btn_login));

        // The refund asked for above is reviewed on the server; a status_deposit_refund of 2 shows
        // as 已退款.
        waitFor("the refund's review", () -> detail(token, cancelled).get("status_deposit_refund").getAsInt() == 2);
        assertEquals("已退款", text(details(cancelled), R.id.btn_login));
    }

    /** The track map once its camera has reached the driver, then moved by the user to see the driver and that start. */
    private AddressActivity showTrack(Intent intent, String start) {
        AddressActivity map = start(AddressActivity.class, intent);
        // Waits for the activity's own camera move, at zoom 15 on the driver, so that move cannot
        // come after the test's and undo it.
        waitFor("the camera on the driver", () -> map.getAMap().getCameraPosition().zoom == 15f);
        // The bounds hold the driver and the chosen start, read from the same extras the activity
        // got; the 60 px padding keeps both markers inside the view.
        LatLngBounds.Builder track = LatLngBounds.builder();
        for (String place : new String[] {"driver", start}) {
            track.include(new LatLng(Double.parseDouble(intent.getStringExtra(place + "_lat")),
                    Double.parseDouble(intent.getStringExtra(place + "_lng"))));
        }
        map.getAMap().moveCamera(CameraUpdateFactory.newLatLngBounds(track.build(), 60));
        // getMapScreenMarkers counts only markers on screen, so a count of 2 means both are in
        // view.
        waitFor("the whole track", () -> map.getAMap().getMapScreenMarkers().size() == 2);
        return map;
    }

    /** The start marker: at that latitude, drawn from the marker layout with that label and address. */
    private static void startMarker(AddressActivity map, Marker marker, String lat, String label, String address) {
        // Compares the latitude parsed from the extra string within 1e-6.
        assertEquals(Double.parseDouble(lat), marker.getPosition().latitude, 1e-6);
        // Builds the expected icon the same way, by inflating the marker layout with this label
        // and address and rendering it through fromView; sameAs compares every pixel, so any text
        // difference fails.
        View expected = map.getLayoutInflater().inflate(R.layout.layout_marker, null);
        ((TextView) expected.findViewById(R.id.tv_s_f)).setText(label);
        ((TextView) expected.findViewById(R.id.tv_address_marker)).setText(address);
        assertTrue(label, BitmapDescriptorFactory.fromView(expected).getBitmap().sameAs(marker.getIcons().get(0).getBitmap()));
    }
}
