/*
 * Binds the report listing category picker, exposing three radio buttons under a LinearLayout
 * root. inflate builds the tree from the report_listing_select_category layout and passes it to
 * bind. bind looks up the buttons by id and creates the binding only when all three exist. Checked
 * state is neither read nor set here; callers work on the exposed RadioButton fields.
 */
package ic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class ReportListingSelectCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton thirdOption;

    @NonNull
    public final RadioButton firstOption;

    @NonNull
    public final RadioButton secondOption;

    private ReportListingSelectCategoryBinding(@NonNull LinearLayout rootView, @NonNull RadioButton thirdOption, @NonNull RadioButton firstOption, @NonNull RadioButton secondOption) {
        this.rootView = rootView;
        this.thirdOption = thirdOption;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportListingSelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportListingSelectCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params, and the view is attached afterwards through
        // addView. That call needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.report_listing_select_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportListingSelectCategoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The buttons are searched in the order third, first, second, which is also the field and
        // constructor order. If both firstOption and secondOption are absent, the message names
        // firstOption because its lookup fails first.
        missingId: {
            id = ViewIds.thirdOption;
            RadioButton thirdOption = ViewBindings.findChildViewById(rootView, id);
            if (thirdOption == null) {
                break missingId;
            }

            id = ViewIds.firstOption;
            RadioButton firstOption = ViewBindings.findChildViewById(rootView, id);
            if (firstOption == null) {
                break missingId;
            }

            id = ViewIds.secondOption;
            RadioButton secondOption = ViewBindings.findChildViewById(rootView, id);
            if (secondOption == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new ReportListingSelectCategoryBinding((LinearLayout) rootView, thirdOption, firstOption, secondOption);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
