/*
 * Wraps a LinearLayout root as both rootView and content and looks up no children. inflate builds
 * it from LayoutIds.simpleContent and can append it to the parent before calling bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ids.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class SimpleContentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout content;

    private SimpleContentBinding(LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.content = linearLayout2;
    }

    public static SimpleContentBinding bind(View view) {
        // A null view throws NullPointerException with the message "rootView"; a root that is not
        // a LinearLayout fails at the cast.
        if (view != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            return new SimpleContentBinding(linearLayout, linearLayout);
        }
        throw new NullPointerException("rootView");
    }

    public static SimpleContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.simpleContent, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
