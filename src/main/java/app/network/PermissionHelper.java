/*
 * Contract for Android runtime permissions on an Activity. It offers a check that returns a
 * PermissionResponse, a request, and onPermissionResult to receive the request code, names and
 * grant results. Check and request each take a Runnable.
 */
package app.network;

import android.app.Activity;

import com.seltazo.core.services.PermissionResponse;

public interface PermissionHelper {
    void requestPermission(Activity activity, SettingsPermissionRequest settingsPermissionRequest, Runnable runnable);

    void onPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    PermissionResponse checkPermission(Activity activity, PermissionRequest permissionRequest, Runnable runnable);

    boolean hasPermissions(Activity activity, String[] permissions);
}
