// Stand-in for the AMap location SDK's AMapLocationClient (com.amap.api.location): delivers Android's own last known location (LocationManager) on the main thread at the option's interval, until stopped or destroyed.
package com.amap.api.location;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** The error code sent when Android has no location to give (no permission, no provider, no fix). */
    private static final int ERROR_NO_LOCATION = 12;

    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private Integer backgroundNotificationId;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    /** Like the SDK, refuses to be built before the privacy policy was shown and agreed to. */
    public AMapLocationClient(Context context) {
        if (!privacyShown || !privacyAgreed) {
            throw new IllegalStateException("Location privacy policy not shown and agreed to");
        }
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (!started) {
            started = true;
            handler.post(tick);
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
    }

    /** Stops the fixes for good; the listener is dropped. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** Shows the notification that keeps tracking alive in the background. */
    public void enableBackgroundLocation(int notificationId, Notification notification) {
        backgroundNotificationId = notificationId;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(notificationId, notification);
    }

    /** Takes the background notification away again, when asked to. */
    public void disableBackgroundLocation(boolean removeNotification) {
        if (removeNotification && backgroundNotificationId != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(backgroundNotificationId);
        }
        backgroundNotificationId = null;
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(lastKnownLocation());
            }
            handler.postDelayed(this, option.getInterval());
        }
    };

    private AMapLocation lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            best = null;
        }
        return best != null ? new AMapLocation(best, 0) : new AMapLocation(new Location(""), ERROR_NO_LOCATION);
    }
}
