/*
 * Binds a LinearLayout row that has a required label TextView and a CheckBox, looked up in that
 * order. bind returns a holder only if both are found; otherwise it throws with the id of the one
 * that is missing. inflate builds the row from LayoutIds.checkBoxRow and can append it to the
 * parent before binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckBoxRowBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CheckBox checkBox;

    public final TextView label;

    private CheckBoxRowBinding(LinearLayout linearLayout, TextView textView, CheckBox checkBox) {
        this.rootView = linearLayout;
        this.label = textView;
        this.checkBox = checkBox;
    }

    /**
     * If the label is missing, i keeps the label id and the check box is never searched.
     */
    public static CheckBoxRowBinding bind(View view) {
        int i = ViewIds.checkBoxLabel;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            int i2 = ViewIds.checkBox;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, i2);
            if (checkBox != null) {
                return new CheckBoxRowBinding((LinearLayout) view, textView, checkBox);
            }
            // Reaching this line means the label was found but the check box was not, so i
            // switches to the check box id for the message.
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static CheckBoxRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.checkBoxRow, viewGroup, false);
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
