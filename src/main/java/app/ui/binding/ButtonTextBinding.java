/*
 * Keeps direct references to the action button and the two text views of a button-and-text layout,
 * so callers need no repeated lookups. inflate builds the view tree and hands it to bind. bind
 * finds each required child in a fixed order and throws a NullPointerException naming the first
 * one it cannot find.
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

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class ButtonTextBinding implements ViewBinding {
    public final Button actionButton;

    private final LinearLayout rootLayout;

    public final TextView secondaryText;

    public final TextView primaryText;

    private ButtonTextBinding(LinearLayout rootLayout, Button actionButton, TextView primaryText, TextView secondaryText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public static ButtonTextBinding bind(View rootView) {
        // _id always holds the id being looked up, so a failed check falls through to the throw
        // with that id. For example, if the button is found but the primary text is not, the
        // message names button_text_primary.
        int _id = ViewIds.button_text_action;
        Button button = (Button) ViewBindings.findChildViewById(rootView, _id);
        if (button != null) {
            _id = ViewIds.button_text_primary;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, _id);
            if (textView != null) {
                _id = ViewIds.button_text_secondary;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, _id);
                if (textView2 != null) {
                    // The root itself must be a LinearLayout, or this cast throws
                    // ClassCastException instead of the missing-view error.
                    return new ButtonTextBinding((LinearLayout) rootView, button, textView, textView2);
                }
            }
        }
        String _res = rootView.getResources().getResourceName(_id);
        throw new NullPointerException("Missing required view with ID: ".concat(_res));
    }

    public static ButtonTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the new view itself rather than the parent,
        // and bind needs that view as its root. parent is still passed so the view gets layout
        // params for it. parent must be non-null when attachToParent is true.
        View view = inflater.inflate(LayoutIds.button_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
