/*
 * Binds a tile whose root is a SavePropertyTileView and which embeds four sub-layouts: listing,
 * grouped listing, off-portal and comment. bind finds each sub-layout root by ID and at once hands
 * it to that sub-layout's own bind, so the result is a tree of binding objects rather than raw
 * views. All four must exist in the inflated hierarchy. Any failed lookup, here or inside a nested
 * bind, stops the whole tile.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.core.adapters.viewHolders.SavePropertyTileView;

public final class SavePropertyTileBinding implements ViewBinding {
    @NonNull
    private final SavePropertyTileView rootView;

    @NonNull
    public final ListingLayoutBinding listingLayout;

    @NonNull
    public final GroupedListingLayoutBinding groupedListingLayout;

    @NonNull
    public final OffPortalLayoutBinding offPortalLayout;

    @NonNull
    public final CommentLayoutBinding commentLayout;

    /**
     * Only bind calls this, passing sub-bindings it has already validated.
     */
    private SavePropertyTileBinding(@NonNull SavePropertyTileView rootView, @NonNull ListingLayoutBinding listingLayout, @NonNull GroupedListingLayoutBinding groupedListingLayout, @NonNull OffPortalLayoutBinding offPortalLayout, @NonNull CommentLayoutBinding commentLayout) {
        this.rootView = rootView;
        this.listingLayout = listingLayout;
        this.groupedListingLayout = groupedListingLayout;
        this.offPortalLayout = offPortalLayout;
        this.commentLayout = commentLayout;
    }

    @Override
    @NonNull
    public SavePropertyTileView getRoot() {
        return rootView;
    }

    @NonNull
    public static SavePropertyTileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SavePropertyTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The new views take their layout params from parent when one is given, but they are
        // attached only through the addView below.
        View root = inflater.inflate(LayoutIds.save_property_tile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SavePropertyTileBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.listingLayout;
            View listingLayout = ViewBindings.findChildViewById(rootView, id);
            if (listingLayout == null) {
                break missingId;
            }
            // The nested bind runs before the next ID is looked up, so a fault inside the listing
            // sub-layout throws from there, naming the inner ID, before groupedListingLayout is
            // checked.
            ListingLayoutBinding binding_listingLayout = ListingLayoutBinding.bind(listingLayout);

            id = ViewIds.groupedListingLayout;
            View groupedListingLayout = ViewBindings.findChildViewById(rootView, id);
            if (groupedListingLayout == null) {
                break missingId;
            }
            GroupedListingLayoutBinding binding_groupedListingLayout = GroupedListingLayoutBinding.bind(groupedListingLayout);

            id = ViewIds.offPortalLayout;
            View offPortalLayout = ViewBindings.findChildViewById(rootView, id);
            if (offPortalLayout == null) {
                break missingId;
            }
            // Each sub-binding receives only its own subtree as its root, so its lookups never see
            // views of sibling sub-layouts.
            OffPortalLayoutBinding binding_offPortalLayout = OffPortalLayoutBinding.bind(offPortalLayout);

            id = ViewIds.commentLayout;
            View commentLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentLayout == null) {
                break missingId;
            }
            CommentLayoutBinding binding_commentLayout = CommentLayoutBinding.bind(commentLayout);

            // All four nested bindings are complete before the tile binding is built, so a partly
            // bound tile is never returned.
            return new SavePropertyTileBinding((SavePropertyTileView) rootView, binding_listingLayout, binding_groupedListingLayout, binding_offPortalLayout, binding_commentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
