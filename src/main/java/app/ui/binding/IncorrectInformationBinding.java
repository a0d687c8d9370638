/*
 * Binds the incorrect_information layout: a LinearLayout root with a RadioGroup and six
 * RadioButtons exposed as radioOption1 to radioOption6. inflate builds the tree, and bind resolves
 * the group and then each button, returning a binding only when all seven views are present. The
 * field numbers follow lookup order, not the ids: each radioOptionN is filled from a
 * ViewIds.reasonTypeOption constant with a different suffix. A missing view stops the lookup, and
 * the exception names the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class IncorrectInformationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioGroup radioGroup;

    /**
     * Filled from ViewIds.reasonTypeOption10, not from an id numbered 1.
     */
    @NonNull
    public final RadioButton radioOption1;

    /**
     * Filled from ViewIds.reasonTypeOption29; the remaining options map to reasonTypeOption18, 5,
     * 31 and 20, in that order.
     */
    @NonNull
    public final RadioButton radioOption2;

    @NonNull
    public final RadioButton radioOption3;

    @NonNull
    public final RadioButton radioOption4;

    @NonNull
    public final RadioButton radioOption5;

    @NonNull
    public final RadioButton radioOption6;

    private IncorrectInformationBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup radioGroup, @NonNull RadioButton radioOption1, @NonNull RadioButton radioOption2, @NonNull RadioButton radioOption3, @NonNull RadioButton radioOption4, @NonNull RadioButton radioOption5, @NonNull RadioButton radioOption6) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
        this.radioOption1 = radioOption1;
        this.radioOption2 = radioOption2;
        this.radioOption3 = radioOption3;
        this.radioOption4 = radioOption4;
        this.radioOption5 = radioOption5;
        this.radioOption6 = radioOption6;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncorrectInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncorrectInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only; attaching happens in the branch below, which needs a
        // non-null parent.
        View root = inflater.inflate(LayoutIds.incorrect_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncorrectInformationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.radioGroup;
            // The buttons are looked up on rootView, not on radioGroup, so each is found wherever
            // it sits beneath the root.
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            // Option fields are numbered by position while the ids carry their own suffixes; for
            // example, radioOption4 comes from reasonTypeOption5. Reordering these blocks changes
            // which id is reported when several are missing.
            id = ViewIds.reasonTypeOption10;
            RadioButton radioOption1 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption1 == null) {
                break missingId;
            }

            id = ViewIds.reasonTypeOption29;
            RadioButton radioOption2 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption2 == null) {
                break missingId;
            }

            id = ViewIds.reasonTypeOption18;
            RadioButton radioOption3 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption3 == null) {
                break missingId;
            }

            id = ViewIds.reasonTypeOption5;
            RadioButton radioOption4 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption4 == null) {
                break missingId;
            }

            id = ViewIds.reasonTypeOption31;
            RadioButton radioOption5 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption5 == null) {
                break missingId;
            }

            id = ViewIds.reasonTypeOption20;
            RadioButton radioOption6 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption6 == null) {
                break missingId;
            }

            // All seven views are non-null here, matching the @NonNull fields.
            return new IncorrectInformationBinding((LinearLayout) rootView, radioGroup, radioOption1, radioOption2, radioOption3, radioOption4, radioOption5, radioOption6);
        }
        // If, say, the group and the first three buttons exist but reasonTypeOption5 does not, id
        // equals ViewIds.reasonTypeOption5 and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
