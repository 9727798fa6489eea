/*
 * Looks up the launcher intent from the package manager instead of naming an activity, so
 * whichever activity the manifest marks as launcher is the one built. That class must extend
 * Activity. After 3.5 seconds of main-looper time it reports the next started intent and the texts
 * of the latest dialog if that dialog is showing. Then it composites every window root onto one
 * bitmap the size of the activity's decor view. texts collects the visible strings of a view tree.
 */
package com.rentano.jufengsiji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (`mvn test -Pstart`): does the host's part and no more. Starts the launcher activity
 * that the manifest names with the real App, runs the main looper past the splash, prints the
 * activity and any dialog, and saves the screen with its dialog windows to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        // Runs every task the main looper has scheduled within the next 3500 ms, so a splash that
        // starts its next screen within that time has done so.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        Intent next = shadowOf(app).getNextStartedActivity();
        System.out.println("activity: " + activity.getClass().getSimpleName()
                + (next == null ? "" : " -> started " + next.getComponent().getClassName()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + String.join(" | ", texts(dialog.getWindow().getDecorView(), new ArrayList<>())));
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the size of the activity's decor view; every other window is drawn onto
        // it.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            // Before each window that is not the activity's, a black layer with alpha 110 of 255
            // darkens everything drawn so far, like a dialog's dim. Windows are painted in the
            // order WindowManagerGlobal lists them.
            if (root != screen) canvas.drawColor(Color.argb(110, 0, 0, 0));
            canvas.save();
            // Centres each root on the screen. For example, a 1080 wide screen and an 800 wide
            // dialog give an x offset of 140.
            canvas.translate((screen.getWidth() - root.getWidth()) / 2f, (screen.getHeight() - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so Android ignores the quality argument.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }

    private static List<String> texts(View view, List<String> found) {
        // A TextView with text is collected and not searched further; empty TextViews are skipped;
        // groups are searched in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }
}
