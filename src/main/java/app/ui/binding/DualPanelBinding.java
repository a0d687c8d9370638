/*
 * Binds a LinearLayout root that holds two sub-panels, each wrapped in its own SizeFilterBinding
 * built from the child view found under that panel's id. bind resolves and binds the left panel
 * before looking for the right one. It then stores the root twice, once as the root and once as
 * container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

public final class DualPanelBinding implements ViewBinding {
    /** Same view as {@link #getRoot()}. */
    public final LinearLayout container;
    public final SizeFilterBinding leftPanel;
    public final SizeFilterBinding rightPanel;
    private final LinearLayout rootView;

    private DualPanelBinding(LinearLayout rootView, SizeFilterBinding leftPanel,
                             SizeFilterBinding rightPanel, LinearLayout container) {
        this.rootView = rootView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.container = container;
    }

    public static DualPanelBinding bind(View view) {
        int id = ViewIds.dualPanelLeft;
        View leftPanelView = ViewBindings.findChildViewById(view, id);
        if (leftPanelView != null) {
            // The left nested binding is built as soon as its view is found, before the right
            // panel is looked up.
            SizeFilterBinding leftPanel = SizeFilterBinding.bind(leftPanelView);
            id = ViewIds.dualPanelRight;
            View rightPanelView = ViewBindings.findChildViewById(view, id);
            if (rightPanelView != null) {
                SizeFilterBinding rightPanel = SizeFilterBinding.bind(rightPanelView);
                return new DualPanelBinding((LinearLayout) view, leftPanel, rightPanel, (LinearLayout) view);
            }
        }
        // id names whichever panel lookup missed, left or right.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
