package app.youtube;

import android.content.Context;

/**
 * Static helpers only.
 */
abstract class ViewStyles {

    /**
     * The default style attribute for the player's own views. They take their look from code, so
     * none is named: 0 leaves the theme's defaults.
     */
    static int defaultStyleAttr(Context context) {
        return 0;
    }
}
