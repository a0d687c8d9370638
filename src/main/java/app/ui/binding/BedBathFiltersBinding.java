/*
 * Binds the bed_bath_filters layout, exposing two AppCompatSpinner controls and a container under
 * a LinearLayout root. Its bind looks up the same three ids as BedBathBinding, so either class can
 * wrap any tree that contains them. Only the layout each inflate loads differs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class BedBathFiltersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The field names match BedBathBinding, but this is a separate type, so the two bindings are
     * not interchangeable as variables.
     */
    @NonNull
    public final AppCompatSpinner bedroomsSpinner;

    @NonNull
    public final AppCompatSpinner bathroomsSpinner;

    @NonNull
    public final LinearLayout bedBathContainer;

    private BedBathFiltersBinding(@NonNull LinearLayout rootView, @NonNull AppCompatSpinner bedroomsSpinner, @NonNull AppCompatSpinner bathroomsSpinner, @NonNull LinearLayout bedBathContainer) {
        this.rootView = rootView;
        this.bedroomsSpinner = bedroomsSpinner;
        this.bathroomsSpinner = bathroomsSpinner;
        this.bedBathContainer = bedBathContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BedBathFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree; the caller adds getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BedBathFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent provides only layout params; attaching is done afterwards, and it requires a
        // non-null parent.
        View root = inflater.inflate(LayoutIds.bed_bath_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BedBathFiltersBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed lookup breaks with id left at that lookup's value. If all three are missing,
        // only ViewIds.bedroomsSpinner is reported.
        missingId: {
            id = ViewIds.bedroomsSpinner;
            AppCompatSpinner bedroomsSpinner = ViewBindings.findChildViewById(rootView, id);
            if (bedroomsSpinner == null) {
                break missingId;
            }

            id = ViewIds.bathroomsSpinner;
            AppCompatSpinner bathroomsSpinner = ViewBindings.findChildViewById(rootView, id);
            if (bathroomsSpinner == null) {
                break missingId;
            }

            id = ViewIds.bedBathContainer;
            LinearLayout bedBathContainer = ViewBindings.findChildViewById(rootView, id);
            if (bedBathContainer == null) {
                break missingId;
            }

            // Reached only with all three views found; the root must be a LinearLayout or the cast
            // throws.
            return new BedBathFiltersBinding((LinearLayout) rootView, bedroomsSpinner, bathroomsSpinner, bedBathContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
