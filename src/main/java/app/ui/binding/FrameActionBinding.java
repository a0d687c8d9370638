/*
 * Binds a FrameLayout root holding a title text, a subtitle text and a button, all required.
 * inflate creates the layout detached, optionally attaches it to parent, and passes the new root
 * to bind. bind looks up the three children in order and throws with the first missing child's
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ResourceIdsGamma;
import app.ids.ViewIds;

public final class FrameActionBinding implements ViewBinding {
    public final Button actionButton;
    public final TextView subtitleText;
    public final TextView titleText;

    private final FrameLayout rootView;

    private FrameActionBinding(FrameLayout rootView, TextView titleText,
                               TextView subtitleText, Button actionButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
    }

    public static FrameActionBinding bind(View view) {
        // id is updated before each lookup, so the message after the nested checks names the
        // absent view. The search skips the root view itself.
        int id = ViewIds.frameActionTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = ViewIds.frameActionSubtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {
                id = ViewIds.frameActionButton;
                Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
                if (actionButton != null) {
                    // The root is cast to FrameLayout only after all three children are found.
                    return new FrameActionBinding((FrameLayout) view, titleText, subtitleText, actionButton);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FrameActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(ResourceIdsGamma.frameActionLayout, parent, false);
        if (attachToRoot) {
            // This call needs a non-null parent; parent may be null only when attachToRoot is
            // false.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
