/*
 * Sends an error message and its throwable to Android's error log under one fixed tag.
 */
package app.youtube;

import android.util.Log;

public abstract class PlayerLog {

    public static void logError(String message, Throwable error) {
        Log.e("YouTubeAndroidPlayerAPI", message, error);
    }
}
