package app.layout;

import android.widget.FrameLayout;

/**
 * Factory class for creating LayoutParams.
 */
public abstract class LayoutParamsFactory {

    // Factory method for the commonly used MATCH_PARENT LayoutParams.
    private static FrameLayout.LayoutParams createMatchParentParams() {
        // Each call builds a new params object, so a caller can change its margins or gravity
        // without touching other views.
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }

    // Returns a new instance on every call.
    public static final FrameLayout.LayoutParams matchParentParams() {
        return createMatchParentParams();
    }
}
