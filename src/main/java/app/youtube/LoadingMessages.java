package app.youtube;

import android.content.Context;

/**
 * The text the loading view shows when the video cannot be played.
 */
final class LoadingMessages {

    final String text;

    LoadingMessages(Context context) {
        text = "An error occurred while initializing the YouTube player.";
    }
}
