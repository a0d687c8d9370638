/*
 * Binds a LinearLayout root that holds an inner layout, two frames and a toolbar, all required,
 * and exposes the root both through getRoot and as contentLayout. The one-argument inflate
 * forwards a null parent and no attachment to the full form. The full form inflates detached,
 * optionally attaches, then calls bind. bind looks up the four children in order and throws with
 * the resource name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ResourceIdsGamma;
import app.ids.ViewIds;

public final class ToolbarLayoutBinding implements ViewBinding {
    /** Same view as {@link #getRoot()}. */
    public final LinearLayout contentLayout;
    public final LinearLayout innerLayout;
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;
    public final Toolbar toolbar;
    private final LinearLayout rootView;

    private ToolbarLayoutBinding(LinearLayout rootView, LinearLayout contentLayout,
                                 LinearLayout innerLayout, FrameLayout leftFrame,
                                 FrameLayout rightFrame, Toolbar toolbar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.innerLayout = innerLayout;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.toolbar = toolbar;
    }

    public static ToolbarLayoutBinding bind(View view) {
        LinearLayout root = (LinearLayout) view;
        int id = ViewIds.toolbarLayoutInner;
        LinearLayout innerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (innerLayout != null) {
            id = ViewIds.sharedFrame;
            // The left frame is found under the shared sharedFrame id, which CalculatorBinding
            // reads as a ProgressBar; here the view must be a FrameLayout.
            FrameLayout leftFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (leftFrame != null) {
                id = ViewIds.toolbarLayoutRightFrame;
                FrameLayout rightFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (rightFrame != null) {
                    id = ViewIds.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                    if (toolbar != null) {
                        return new ToolbarLayoutBinding(root, root, innerLayout, leftFrame, rightFrame, toolbar);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ToolbarLayoutBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater does not apply the root's layout params from the layout
        // resource.
        return inflate(inflater, null, false);
    }

    public static ToolbarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(ResourceIdsGamma.toolbarLayout, parent, false);
        if (attachToRoot) {
            // Reached only when attachToRoot is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
