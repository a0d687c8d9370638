/*
 * Binds a LinearLayout holding a RadioGroup and two RadioButtons. inflate builds it from
 * LayoutIds.radioGroup and calls bind, which finds the two buttons first and the group last,
 * throwing on the first missing child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ids.LayoutIds;
import app.ids.ViewIds;

public final class RadioGroupBinding implements ViewBinding {
    private final LinearLayout root;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final RadioGroup radioGroup;

    private RadioGroupBinding(LinearLayout root, RadioButton firstRadio, RadioButton secondRadio, RadioGroup radioGroup) {
        this.root = root;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.radioGroup = radioGroup;
    }

    public static RadioGroupBinding bind(View view) {
        // The first radio is found by ViewIds.consumerOption and the second by
        // ViewIds.estateAgentOption; the field names do not reflect those ids.
        int id = ViewIds.consumerOption;
        RadioButton firstRadio = (RadioButton) ViewBindings.findChildViewById(view, id);
        if (firstRadio == null) {
        } else {
            id = ViewIds.estateAgentOption;
            RadioButton secondRadio = (RadioButton) ViewBindings.findChildViewById(view, id);
            if (secondRadio == null) {
            } else {
                id = ViewIds.radioGroup;
                // The group is looked up on its own rather than as the buttons' parent, so the
                // binding does not check that both buttons sit inside this group.
                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, id);
                if (radioGroup == null) {
                } else {
                    return new RadioGroupBinding((LinearLayout) view, firstRadio, secondRadio, radioGroup);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static RadioGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must be non-null if attachToParent is true, since addView is called on it.
        View view = inflater.inflate(LayoutIds.radioGroup, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
