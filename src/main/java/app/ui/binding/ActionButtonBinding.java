/*
 * Binds a layout whose root is a RelativeLayout holding one required Button, and exposes both as
 * fields. inflate builds the view tree from LayoutIds.actionButton and hands it to bind. bind
 * looks the button up by id and either returns the holder or throws, so callers get a complete
 * binding or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionButtonBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final Button actionButton;

    private ActionButtonBinding(RelativeLayout relativeLayout, Button button) {
        this.rootView = relativeLayout;
        this.actionButton = button;
    }

    public static ActionButtonBinding bind(View view) {
        int i = ViewIds.actionButton;
        // findChildViewById returns null instead of throwing when no descendant has the id, and
        // that null leads to the exception below.
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            // The cast requires the passed root to be a RelativeLayout; any other root type fails
            // here with ClassCastException.
            return new ActionButtonBinding((RelativeLayout) view, button);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActionButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.actionButton, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
