/*
 * Binds a LinearLayout row that must contain a Button with id rowButton. bind casts the root first
 * and then looks up the button. inflate builds the row from LayoutIds.buttonRow, appends it to the
 * parent only when z is true, and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonRowBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button button;

    public final LinearLayout layout;

    private ButtonRowBinding(LinearLayout linearLayout, LinearLayout linearLayout2, Button button2) {
        this.rootView = linearLayout;
        this.layout = linearLayout2;
        this.button = button2;
    }

    public static ButtonRowBinding bind(View view) {
        // The cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when the button is present.
        LinearLayout linearLayout = (LinearLayout) view;
        int i = ViewIds.rowButton;
        Button button2 = (Button) ViewBindings.findChildViewById(view, i);
        if (button2 != null) {
            // The same LinearLayout is passed twice, so rootView and layout are one object.
            return new ButtonRowBinding(linearLayout, linearLayout, button2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ButtonRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.buttonRow, viewGroup, false);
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
