/*
 * Static wrappers that build a toast and show it at once, long or short, from either a string
 * resource id or literal text.
 */
package com.seltazo.core.utilities;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
    /**
     * Assigned in the static block. Every method is static, so no code needs the instance to show
     * a toast.
     */
    public static final ToastUtils INSTANCE;

    /**
     * message is a string resource id here and goes to the int overload of makeText.
     */
    public static void showLongToastResource(final Context context, final int message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showLongToast(final Context context, final String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showShortToastResource(final Context context, final int message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(final Context context, final String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    static {
        INSTANCE = new ToastUtils();
    }

    private ToastUtils() {

    }
}
