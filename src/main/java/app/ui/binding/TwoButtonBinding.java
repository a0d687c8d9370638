/*
 * Binds a LinearLayout with two text views and two buttons. inflate builds the tree and passes it
 * to bind. bind looks up the first text, the second text, the first button and the second button
 * in that order, and throws a NullPointerException naming the first one that is absent. getRoot
 * returns the LinearLayout root.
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

public final class TwoButtonBinding implements ViewBinding {
    public final Button firstButton;

    public final TextView firstText;

    private final LinearLayout rootLayout;

    public final Button secondButton;

    public final TextView secondText;

    /**
     * Texts come before buttons here, unlike the field order. The two TextView parameters share a
     * type, as do the two Button parameters, so swapping either pair compiles but binds the wrong
     * view.
     */
    private TwoButtonBinding(LinearLayout rootLayout, TextView firstText, TextView secondText, Button firstButton, Button secondButton) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public static TwoButtonBinding bind(View rootView) {
        // _id follows each lookup. For example, if both texts are found but the first button is
        // missing, the message names two_button_first.
        int _id = ViewIds.two_button_first_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, _id);
        if (textView != null) {
            _id = ViewIds.two_button_second_text;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, _id);
            if (textView2 != null) {
                _id = ViewIds.two_button_first;
                Button button = (Button) ViewBindings.findChildViewById(rootView, _id);
                if (button != null) {
                    _id = ViewIds.two_button_second;
                    Button button2 = (Button) ViewBindings.findChildViewById(rootView, _id);
                    if (button2 != null) {
                        // The root must be a LinearLayout, or this cast throws ClassCastException.
                        return new TwoButtonBinding((LinearLayout) rootView, textView, textView2, button, button2);
                    }
                }
            }
        }
        String _res = rootView.getResources().getResourceName(_id);
        throw new NullPointerException("Missing required view with ID: ".concat(_res));
    }

    public static TwoButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach set to false makes inflate return the new view, which bind needs as its root.
        // parent must be non-null when attachToParent is true.
        View view = inflater.inflate(LayoutIds.two_button, parent, false);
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
