// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), written from the app's calls: request and requestEachCombined on a FragmentActivity.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Emits true once every permission is granted, false otherwise. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEachCombined(permissions).map(permission -> permission.granted);
    }

    /** Asks Android for the permissions not granted yet and emits one Permission for them all. */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String name : permissions) {
                if (ContextCompat.checkSelfPermission(activity, name) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(name);
                }
            }
            // When no permissions are passed, this emits a granted Permission, while the library
            // rejects such a request with IllegalArgumentException.
            if (missing.isEmpty()) {
                emitter.onNext(new Permission(TextUtils.join(", ", permissions), true, false));
                emitter.onComplete();
                return;
            }
            fragment().request(missing.toArray(new String[0]), (answered, results) -> {
                List<String> grantedNow = new ArrayList<>();
                for (int i = 0; i < answered.length && i < results.length; i++) {
                    if (results[i] == PackageManager.PERMISSION_GRANTED) {
                        grantedNow.add(answered[i]);
                    }
                }
                boolean granted = true;
                boolean rationale = false;
                for (String name : missing) {
                    if (!grantedNow.contains(name)) {
                        granted = false;
                        rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, name);
                    }
                }
                emitter.onNext(new Permission(TextUtils.join(", ", permissions), granted, rationale));
                emitter.onComplete();
            });
        });
    }

    private RxPermissionsFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}
