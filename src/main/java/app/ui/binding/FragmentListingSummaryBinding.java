/*
 * Binds the fragment_listing_summary layout, a LinearLayout root with eleven required children.
 * Two of them, stats and address, are included blocks exposed through their own StatsBinding and
 * ListingAddressBinding rather than as raw views. inflate builds the tree and defers to bind. bind
 * walks the IDs in a fixed order, wraps each included block as soon as it is found, and either
 * returns a complete immutable instance or throws a NullPointerException naming the first ID that
 * was absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class FragmentListingSummaryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Binding for the included stats block; its inner views are reached through this object, not
     * through this class.
     */
    @NonNull
    public final StatsBinding stats;

    /**
     * A TextView, so the view under this ID must be one, or the typed lookup in bind fails with
     * ClassCastException.
     */
    @NonNull
    public final TextView obdaTiaToggle;

    @NonNull
    public final ImageView favouriteIcon;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final LinearLayout valleTiaAdPanel;

    @NonNull
    public final LinearLayout listingObdaTiaSliderContainer;

    @NonNull
    public final Button requestPriceButton;

    @NonNull
    public final LinearLayout badgesContainer;

    @NonNull
    public final LinearLayout bondCostContainer;

    @NonNull
    public final LinearLayout valleTiaContainer;

    /**
     * Binding for the included address block; together with stats it is one of the two nested
     * bindings this class holds.
     */
    @NonNull
    public final ListingAddressBinding address;

    /**
     * Private, and it takes the nested bindings rather than their root views, so bind must wrap
     * stats and address before calling it.
     */
    private FragmentListingSummaryBinding(@NonNull LinearLayout rootView, @NonNull StatsBinding stats, @NonNull TextView obdaTiaToggle, @NonNull ImageView favouriteIcon, @NonNull TextView priceText, @NonNull LinearLayout valleTiaAdPanel, @NonNull LinearLayout listingObdaTiaSliderContainer, @NonNull Button requestPriceButton, @NonNull LinearLayout badgesContainer, @NonNull LinearLayout bondCostContainer, @NonNull LinearLayout valleTiaContainer, @NonNull ListingAddressBinding address) {
        this.rootView = rootView;
        this.stats = stats;
        this.obdaTiaToggle = obdaTiaToggle;
        this.favouriteIcon = favouriteIcon;
        this.priceText = priceText;
        this.valleTiaAdPanel = valleTiaAdPanel;
        this.listingObdaTiaSliderContainer = listingObdaTiaSliderContainer;
        this.requestPriceButton = requestPriceButton;
        this.badgesContainer = badgesContainer;
        this.bondCostContainer = bondCostContainer;
        this.valleTiaContainer = valleTiaContainer;
        this.address = address;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentListingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListingSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false returns the layout root, which bind needs; parent is
        // still used to build matching layout params.
        View root = inflater.inflate(LayoutIds.fragment_listing_summary, parent, false);
        // A true flag with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentListingSummaryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is reassigned before every lookup, so a break leaves it on the view that was not
        // found; with eleven lookups only the first absence is reported, even when several views
        // are absent.
        missingId: {
            id = ViewIds.stats;
            View stats = ViewBindings.findChildViewById(rootView, id);
            if (stats == null) {
                break missingId;
            }
            // Wrapping happens right after the presence check, so any exception from
            // StatsBinding.bind propagates before the remaining lookups run.
            StatsBinding binding_stats = StatsBinding.bind(stats);

            id = ViewIds.obdaTiaToggle;
            TextView obdaTiaToggle = ViewBindings.findChildViewById(rootView, id);
            if (obdaTiaToggle == null) {
                break missingId;
            }

            id = ViewIds.favouriteIcon;
            ImageView favouriteIcon = ViewBindings.findChildViewById(rootView, id);
            if (favouriteIcon == null) {
                break missingId;
            }

            id = ViewIds.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ViewIds.valleTiaAdPanel;
            LinearLayout valleTiaAdPanel = ViewBindings.findChildViewById(rootView, id);
            if (valleTiaAdPanel == null) {
                break missingId;
            }

            id = ViewIds.listingObdaTiaSliderContainer;
            LinearLayout listingObdaTiaSliderContainer = ViewBindings.findChildViewById(rootView, id);
            if (listingObdaTiaSliderContainer == null) {
                break missingId;
            }

            id = ViewIds.requestPriceButton;
            Button requestPriceButton = ViewBindings.findChildViewById(rootView, id);
            if (requestPriceButton == null) {
                break missingId;
            }

            id = ViewIds.badgesContainer;
            LinearLayout badgesContainer = ViewBindings.findChildViewById(rootView, id);
            if (badgesContainer == null) {
                break missingId;
            }

            id = ViewIds.bondCostContainer;
            LinearLayout bondCostContainer = ViewBindings.findChildViewById(rootView, id);
            if (bondCostContainer == null) {
                break missingId;
            }

            id = ViewIds.valleTiaContainer;
            LinearLayout valleTiaContainer = ViewBindings.findChildViewById(rootView, id);
            if (valleTiaContainer == null) {
                break missingId;
            }

            id = ViewIds.address;
            View address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }
            // The address block is looked up last, so its binding is created only after the other
            // ten children were found.
            ListingAddressBinding binding_address = ListingAddressBinding.bind(address);

            // Reached only when all eleven lookups succeed; the cast requires the inflated root to
            // be a LinearLayout.
            return new FragmentListingSummaryBinding((LinearLayout) rootView, binding_stats, obdaTiaToggle, favouriteIcon, priceText, valleTiaAdPanel, listingObdaTiaSliderContainer, requestPriceButton, badgesContainer, bondCostContainer, valleTiaContainer, binding_address);
        }
        // Reached only through a break; the numeric ID is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
