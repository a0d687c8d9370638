/*
 * Binds a NestedScrollView root holding one required SupportButton, exposing the root both through
 * getRoot and as the public scrollView field. bind throws with the button's resource name when the
 * button is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

import com.seltazo.component.appCompat.SupportButton;

public final class ScrollButtonBinding implements ViewBinding {
    /** Same view as {@link #getRoot()}. */
    public final NestedScrollView scrollView;
    public final SupportButton submitButton;
    private final NestedScrollView rootView;

    private ScrollButtonBinding(NestedScrollView rootView, NestedScrollView scrollView,
                                SupportButton submitButton) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.submitButton = submitButton;
    }

    public static ScrollButtonBinding bind(View view) {
        // The cast runs first, so a root of another type fails with ClassCastException before the
        // button is searched for.
        NestedScrollView root = (NestedScrollView) view;
        int id = ViewIds.scrollButtonSubmit;
        // Only descendants are searched, so the button must sit inside the scroll view.
        SupportButton submitButton = (SupportButton) ViewBindings.findChildViewById(view, id);
        if (submitButton != null) {
            return new ScrollButtonBinding(root, root, submitButton);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
