/*
 * Gives typed access to the sponsored_boosted_listing_tile layout, whose root is a
 * SponsoredBoostedListingTileView containing a details section and an image section. The inflate
 * overloads inflate that layout and pass its root to bind. bind finds both children by id and
 * wraps each in its own nested binding, and the public fields hold those nested bindings rather
 * than the raw views.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import app.ui.binding.BoostedListingDetailsBinding;
import app.ui.binding.ImageBinding;
import com.seltazo.core.adapters.viewHolders.SponsoredBoostedListingTileView;

public final class SponsoredBoostedTileBinding implements ViewBinding {
    @NonNull
    private final SponsoredBoostedListingTileView rootView;

    @NonNull
    public final BoostedListingDetailsBinding detailsBinding;

    @NonNull
    public final ImageBinding imageBinding;

    private SponsoredBoostedTileBinding(@NonNull SponsoredBoostedListingTileView rootView, @NonNull BoostedListingDetailsBinding detailsBinding, @NonNull ImageBinding imageBinding) {
        this.rootView = rootView;
        this.detailsBinding = detailsBinding;
        this.imageBinding = imageBinding;
    }

    @Override
    @NonNull
    public SponsoredBoostedListingTileView getRoot() {
        return rootView;
    }

    @NonNull
    public static SponsoredBoostedTileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SponsoredBoostedTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns the tile root that bind needs; a true
        // attachToParent then adds it to parent, which must not be null.
        View root = inflater.inflate(LayoutIds.sponsored_boosted_listing_tile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SponsoredBoostedTileBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id always names the current lookup, so when the details view exists but the image view
        // does not, the break leaves id as ViewIds.imageBinding and the message names that
        // resource.
        missingId: {
            id = ViewIds.detailsBinding;
            View detailsBinding = ViewBindings.findChildViewById(rootView, id);
            if (detailsBinding == null) {
                break missingId;
            }
            // The details view is wrapped before the image lookup runs, so this nested bind
            // happens even when the image view turns out to be missing.
            BoostedListingDetailsBinding binding_detailsBinding = BoostedListingDetailsBinding.bind(detailsBinding);

            id = ViewIds.imageBinding;
            View imageBinding = ViewBindings.findChildViewById(rootView, id);
            if (imageBinding == null) {
                break missingId;
            }
            ImageBinding binding_imageBinding = ImageBinding.bind(imageBinding);

            return new SponsoredBoostedTileBinding((SponsoredBoostedListingTileView) rootView, binding_detailsBinding, binding_imageBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
