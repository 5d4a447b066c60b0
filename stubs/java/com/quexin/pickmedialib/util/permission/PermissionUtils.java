package com.quexin.pickmedialib.util.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for pickmedialib's PermissionUtils (not served): checks the permissions the app holds
 * now; no system dialog is shown.
 */
public final class PermissionUtils {

    public interface Callback {
        void onGranted();

        void onDenied();
    }

    private PermissionUtils() {
    }

    /**
     * Calls onGranted when every permission is granted, else onDenied. The reason is what a
     * dialog would tell the user.
     */
    public static void request(Context context, String reason, Callback callback, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                callback.onDenied();
                return;
            }
        }
        callback.onGranted();
    }
}
