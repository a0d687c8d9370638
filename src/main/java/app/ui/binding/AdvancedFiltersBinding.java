/*
 * Binds the advanced filters layout. Its LinearLayout root holds a search button, a more-filters
 * container and five included sections, and each section gets its own binding object. bind walks
 * the ids in a fixed order: for an included section it finds the view and at once passes it to
 * that section's bind, while plain views are kept as found. The binding is built only after all
 * eight lookups succeed, so callers can reach nested views through paths such as
 * bedBath.bedroomsSpinner without null checks.
 */
package app.ui.binding;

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

public final class AdvancedFiltersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ParkingBinding parking;

    @NonNull
    public final RentalBinding rental;

    /**
     * BedBathBinding.bind casts the included view to LinearLayout and requires bedroomsSpinner,
     * bathroomsSpinner and bedBathContainer under it. Any change to that include must keep those
     * three ids.
     */
    @NonNull
    public final BedBathBinding bedBath;

    @NonNull
    public final Button searchButton;

    @NonNull
    public final FeaturesBinding features;

    @NonNull
    public final OptionsBinding options;

    @NonNull
    public final SizesBinding sizes;

    @NonNull
    public final LinearLayout moreFiltersContainer;

    private AdvancedFiltersBinding(@NonNull LinearLayout rootView, @NonNull ParkingBinding parking, @NonNull RentalBinding rental, @NonNull BedBathBinding bedBath, @NonNull Button searchButton, @NonNull FeaturesBinding features, @NonNull OptionsBinding options, @NonNull SizesBinding sizes, @NonNull LinearLayout moreFiltersContainer) {
        this.rootView = rootView;
        this.parking = parking;
        this.rental = rental;
        this.bedBath = bedBath;
        this.searchButton = searchButton;
        this.features = features;
        this.options = options;
        this.sizes = sizes;
        this.moreFiltersContainer = moreFiltersContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdvancedFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdvancedFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and attaches by hand afterwards; parent only supplies layout params.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(LayoutIds.advanced_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdvancedFiltersBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each section's nested bind runs as soon as its view is found and before the later
        // lookups. So a missing view inside the bedBath include fails in BedBathBinding.bind with
        // that inner id, even if searchButton is also absent.
        missingId: {
            id = ViewIds.parking;
            View parking = ViewBindings.findChildViewById(rootView, id);
            if (parking == null) {
                break missingId;
            }
            ParkingBinding binding_parking = ParkingBinding.bind(parking);

            id = ViewIds.rental;
            View rental = ViewBindings.findChildViewById(rootView, id);
            if (rental == null) {
                break missingId;
            }
            RentalBinding binding_rental = RentalBinding.bind(rental);

            id = ViewIds.bedBath;
            View bedBath = ViewBindings.findChildViewById(rootView, id);
            if (bedBath == null) {
                break missingId;
            }
            BedBathBinding binding_bedBath = BedBathBinding.bind(bedBath);

            id = ViewIds.searchButton;
            // searchButton and moreFiltersContainer are plain views, so no nested binding is
            // created for them.
            Button searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = ViewIds.features;
            View features = ViewBindings.findChildViewById(rootView, id);
            if (features == null) {
                break missingId;
            }
            FeaturesBinding binding_features = FeaturesBinding.bind(features);

            id = ViewIds.options;
            View options = ViewBindings.findChildViewById(rootView, id);
            if (options == null) {
                break missingId;
            }
            OptionsBinding binding_options = OptionsBinding.bind(options);

            id = ViewIds.sizes;
            View sizes = ViewBindings.findChildViewById(rootView, id);
            if (sizes == null) {
                break missingId;
            }
            SizesBinding binding_sizes = SizesBinding.bind(sizes);

            id = ViewIds.moreFiltersContainer;
            LinearLayout moreFiltersContainer = ViewBindings.findChildViewById(rootView, id);
            if (moreFiltersContainer == null) {
                break missingId;
            }

            return new AdvancedFiltersBinding((LinearLayout) rootView, binding_parking, binding_rental, binding_bedBath, searchButton, binding_features, binding_options, binding_sizes, moreFiltersContainer);
        }
        // id still holds the last assigned id, which is the first one not found. With parking and
        // rental present but bedBath absent, the message ends with the resource name of
        // ViewIds.bedBath.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
