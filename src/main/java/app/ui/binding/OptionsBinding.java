/*
 * Binds the options layout, a LinearLayout holding five CheckBox views for retirement, security
 * estate, repossessed, on auction and on show. inflate builds the view tree and passes it to bind.
 * bind resolves the checkboxes in declaration order and either returns a binding with all five set
 * or throws a NullPointerException naming the first id it failed to find. The fields are final, so
 * a binding keeps pointing at the same views for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class OptionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox retirementCheckbox;

    @NonNull
    public final CheckBox securityEstateCheckbox;

    @NonNull
    public final CheckBox repossessedCheckbox;

    @NonNull
    public final CheckBox onAuctionCheckbox;

    @NonNull
    public final CheckBox onShowCheckbox;

    private OptionsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox retirementCheckbox, @NonNull CheckBox securityEstateCheckbox, @NonNull CheckBox repossessedCheckbox, @NonNull CheckBox onAuctionCheckbox, @NonNull CheckBox onShowCheckbox) {
        this.rootView = rootView;
        this.retirementCheckbox = retirementCheckbox;
        this.securityEstateCheckbox = securityEstateCheckbox;
        this.repossessedCheckbox = repossessedCheckbox;
        this.onAuctionCheckbox = onAuctionCheckbox;
        this.onShowCheckbox = onShowCheckbox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The one-argument inflate reaches here with a null parent and false, giving a detached
        // view with no parent layout params.
        View root = inflater.inflate(LayoutIds.options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labelled block lets every failed lookup share one exit: break skips the return and
        // lands on the throw below.
        missingId: {
            id = ViewIds.retirementCheckbox;
            // findChildViewById searches the root's children, not the root itself. Its result is
            // assigned to CheckBox through the generic return type, so a view with this id but of
            // another type would fail here with ClassCastException.
            CheckBox retirementCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (retirementCheckbox == null) {
                break missingId;
            }

            id = ViewIds.securityEstateCheckbox;
            CheckBox securityEstateCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (securityEstateCheckbox == null) {
                break missingId;
            }

            id = ViewIds.repossessedCheckbox;
            CheckBox repossessedCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (repossessedCheckbox == null) {
                break missingId;
            }

            id = ViewIds.onAuctionCheckbox;
            CheckBox onAuctionCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (onAuctionCheckbox == null) {
                break missingId;
            }

            id = ViewIds.onShowCheckbox;
            CheckBox onShowCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (onShowCheckbox == null) {
                break missingId;
            }

            // Reached only after all five lookups succeeded. The root cast assumes the layout's
            // top element is a LinearLayout.
            return new OptionsBinding((LinearLayout) rootView, retirementCheckbox, securityEstateCheckbox, repossessedCheckbox, onAuctionCheckbox, onShowCheckbox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
