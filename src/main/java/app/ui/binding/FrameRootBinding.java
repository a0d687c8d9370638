/*
 * Wraps a layout whose only bound view is its root FrameLayout. inflate creates that layout, and
 * bind casts the root without any child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import app.ids.LayoutIds;

public final class FrameRootBinding implements ViewBinding {
    public final FrameLayout frame;

    private final FrameLayout rootFrame;

    private FrameRootBinding(FrameLayout rootFrame, FrameLayout frame) {
        this.rootFrame = rootFrame;
        this.frame = frame;
    }

    /**
     * The explicit check gives a NullPointerException with the message rootView. A root that is
     * not a FrameLayout throws ClassCastException.
     */
    public static FrameRootBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            FrameLayout frameLayout = (FrameLayout) rootView;
            return new FrameRootBinding(frameLayout, frameLayout);
        }
    }

    /**
     * Inflates without a parent, so the view is not attached and gets no layout params from a
     * parent.
     */
    public static FrameRootBinding inflate(LayoutInflater layInflater) {
        return inflate(layInflater, null, false);
    }

    public static FrameRootBinding inflate(LayoutInflater layInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layInflater.inflate(LayoutIds.frame_root, viewGroup, false);
        // viewGroup must be non-null when z is true.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootFrame;
    }
}
