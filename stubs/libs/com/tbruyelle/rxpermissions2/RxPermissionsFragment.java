// Stand-in for RxPermissions' headless fragment (com.tbruyelle.rxpermissions2): sends the permission request and hands back Android's answer.
package com.tbruyelle.rxpermissions2;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

public class RxPermissionsFragment extends Fragment {
    interface Callback {
        void onResult(String[] permissions, int[] grantResults);
    }

    /**
     * Unlike the library's fragment, this one isn't retained, so a result that comes after the
     * activity is recreated finds no callback.
     */
    private final SparseArray<Callback> callbacks = new SparseArray<>();
    private int nextRequestCode = 1;

    void request(String[] permissions, Callback callback) {
        int requestCode = nextRequestCode++;
        callbacks.put(requestCode, callback);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Callback callback = callbacks.get(requestCode);
        if (callback != null) {
            callbacks.remove(requestCode);
            callback.onResult(permissions, grantResults);
        }
    }
}
