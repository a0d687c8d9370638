/*
 * Wraps the bond-calculator layout and gives typed access to its four text inputs, its calculate
 * button and its LinearLayout root. A caller gets an instance from inflate, which builds the view
 * tree and hands it to bind, or calls bind directly on a tree it already has. bind looks each view
 * up by id and either returns a fully populated binding or throws. Because every field is final, a
 * binding stays tied to the one tree it was built from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentListingBondCalculatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputEditText purchaseAmountInput;

    @NonNull
    public final TextInputEditText depositInput;

    @NonNull
    public final TextInputEditText interestRateInput;

    @NonNull
    public final TextInputEditText yearsInput;

    @NonNull
    public final Button calculateButton;

    /**
     * Private, so every instance comes from bind, which has already checked that each argument was
     * found.
     */
    private FragmentListingBondCalculatorBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText purchaseAmountInput, @NonNull TextInputEditText depositInput, @NonNull TextInputEditText interestRateInput, @NonNull TextInputEditText yearsInput, @NonNull Button calculateButton) {
        this.rootView = rootView;
        this.purchaseAmountInput = purchaseAmountInput;
        this.depositInput = depositInput;
        this.interestRateInput = interestRateInput;
        this.yearsInput = yearsInput;
        this.calculateButton = calculateButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentListingBondCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListingBondCalculatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from that parent without adding it; the add happens below. If attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(LayoutIds.fragment_listing_bond_calculator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentListingBondCalculatorBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is set before each lookup so that, after a break, it still names the view that
            // failed; if only yearsInput is absent, the block exits with id equal to
            // ViewIds.yearsInput.
            id = ViewIds.purchaseAmountInput;
            TextInputEditText purchaseAmountInput = ViewBindings.findChildViewById(rootView, id);
            if (purchaseAmountInput == null) {
                break missingId;
            }

            id = ViewIds.depositInput;
            TextInputEditText depositInput = ViewBindings.findChildViewById(rootView, id);
            if (depositInput == null) {
                break missingId;
            }

            id = ViewIds.interestRateInput;
            TextInputEditText interestRateInput = ViewBindings.findChildViewById(rootView, id);
            if (interestRateInput == null) {
                break missingId;
            }

            id = ViewIds.yearsInput;
            TextInputEditText yearsInput = ViewBindings.findChildViewById(rootView, id);
            if (yearsInput == null) {
                break missingId;
            }

            id = ViewIds.calculateButton;
            Button calculateButton = ViewBindings.findChildViewById(rootView, id);
            if (calculateButton == null) {
                break missingId;
            }

            // Assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here instead of the missing-view error.
            return new FragmentListingBondCalculatorBinding((LinearLayout) rootView, purchaseAmountInput, depositInput, interestRateInput, yearsInput, calculateButton);
        }
        // Reached only through a break, and the exception names only the first missing view in
        // lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
