/*
 * Binds the agent variant of the report-listing layout: a RadioGroup and four Buttons under a
 * LinearLayout root. Both inflate overloads lead to bind, which resolves the group first and then
 * the buttons in a fixed order, throwing for the first id not found. The field names are ordinal,
 * but the ids behind them are sharedCategoryOption, agentCategoryOption, agentExtraCategoryOption
 * and reportTypeOption, so code reading a button by field must know this mapping.
 * ReportListingConsumerBinding uses the same group, shared and report-type ids but holds one
 * button fewer.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class ReportListingAgentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioGroup categoryGroup;

    @NonNull
    public final Button firstOptionButton;

    @NonNull
    public final Button secondOptionButton;

    @NonNull
    public final Button thirdOptionButton;

    @NonNull
    public final Button fourthOptionButton;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     */
    private ReportListingAgentBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup categoryGroup, @NonNull Button firstOptionButton, @NonNull Button secondOptionButton, @NonNull Button thirdOptionButton, @NonNull Button fourthOptionButton) {
        this.rootView = rootView;
        this.categoryGroup = categoryGroup;
        this.firstOptionButton = firstOptionButton;
        this.secondOptionButton = secondOptionButton;
        this.thirdOptionButton = thirdOptionButton;
        this.fourthOptionButton = fourthOptionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportListingAgentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportListingAgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated against parent without attaching and then added by hand, so bind
        // gets the inflated root itself.
        View root = inflater.inflate(LayoutIds.report_listing_agent, parent, false);
        if (attachToParent) {
            // parent must be non-null on this path, or addView throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportListingAgentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The labelled block lets each failed lookup break out to one shared throw, with id
            // still holding the id searched last.
            id = ViewIds.categoryGroup;
            RadioGroup categoryGroup = ViewBindings.findChildViewById(rootView, id);
            if (categoryGroup == null) {
                break missingId;
            }

            id = ViewIds.sharedCategoryOption;
            // firstOptionButton is filled from the shared option id, not from an id named after
            // the field.
            Button firstOptionButton = ViewBindings.findChildViewById(rootView, id);
            if (firstOptionButton == null) {
                break missingId;
            }

            id = ViewIds.agentCategoryOption;
            Button secondOptionButton = ViewBindings.findChildViewById(rootView, id);
            if (secondOptionButton == null) {
                break missingId;
            }

            id = ViewIds.agentExtraCategoryOption;
            Button thirdOptionButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdOptionButton == null) {
                break missingId;
            }

            id = ViewIds.reportTypeOption;
            Button fourthOptionButton = ViewBindings.findChildViewById(rootView, id);
            if (fourthOptionButton == null) {
                break missingId;
            }

            // The root is cast to LinearLayout without a check, so a root of another type throws
            // ClassCastException.
            return new ReportListingAgentBinding((LinearLayout) rootView, categoryGroup, firstOptionButton, secondOptionButton, thirdOptionButton, fourthOptionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // It throws instead of returning a partial binding, so none of the public fields is ever
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
