/*
 * Binds a LinearLayout root holding a required title text and a required button. inflate creates
 * the layout detached, optionally attaches it to parent, and passes the new root to bind. bind
 * looks up the title before the button and throws naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ResourceIdsGamma;
import app.ids.ViewIds;

public final class TextButtonBinding implements ViewBinding {
    public final Button actionButton;
    public final TextView titleText;
    private final LinearLayout rootView;

    private TextButtonBinding(LinearLayout rootView, TextView titleText, Button actionButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    public static TextButtonBinding bind(View view) {
        int id = ViewIds.textButtonTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = ViewIds.textButtonAction;
            Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
            if (actionButton != null) {
                // The root cast happens only after both children are found, so a wrong root type
                // is reported after the child checks.
                return new TextButtonBinding((LinearLayout) view, titleText, actionButton);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TextButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(ResourceIdsGamma.textButtonLayout, parent, false);
        // parent must be non-null here; it is optional only when attachToRoot is false.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
