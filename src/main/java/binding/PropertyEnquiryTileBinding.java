/*
 * Binds the property_enquiry_tile layout, whose root is a PropertyEnquiryTile containing four
 * sections that each have a binding of their own. bind finds each section view in a fixed order,
 * listing, group listing, off-portal, then comment, and wraps it with that section's bind before
 * moving to the next. The first missing section ID ends the process with a NullPointerException
 * naming it. The result gives callers the tile root plus one nested binding per section.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import app.ui.binding.CommentLayoutBinding;
import app.ui.binding.GroupListingLayoutBinding;
import app.ui.binding.ListingLayoutBinding;
import app.ui.binding.OffPortalLayoutBinding;
import com.seltazo.core.adapters.viewHolders.PropertyEnquiryTile;

public final class PropertyEnquiryTileBinding implements ViewBinding {
    /**
     * Typed as the tile class itself, so getRoot returns it with no cast.
     */
    @NonNull
    private final PropertyEnquiryTile rootView;

    @NonNull
    public final ListingLayoutBinding listingLayout;

    @NonNull
    public final GroupListingLayoutBinding groupListingLayout;

    @NonNull
    public final OffPortalLayoutBinding offPortalLayout;

    @NonNull
    public final CommentLayoutBinding commentLayout;

    /**
     * Private; only bind creates instances, after all four sections have been found and bound.
     */
    private PropertyEnquiryTileBinding(@NonNull PropertyEnquiryTile rootView, @NonNull ListingLayoutBinding listingLayout, @NonNull GroupListingLayoutBinding groupListingLayout, @NonNull OffPortalLayoutBinding offPortalLayout, @NonNull CommentLayoutBinding commentLayout) {
        this.rootView = rootView;
        this.listingLayout = listingLayout;
        this.groupListingLayout = groupListingLayout;
        this.offPortalLayout = offPortalLayout;
        this.commentLayout = commentLayout;
    }

    @Override
    @NonNull
    public PropertyEnquiryTile getRoot() {
        return rootView;
    }

    @NonNull
    public static PropertyEnquiryTileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PropertyEnquiryTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching applies its layout params and returns the
        // tile root itself; attaching by hand requires parent to be non-null when attachToParent
        // is true.
        View root = inflater.inflate(LayoutIds.property_enquiry_tile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PropertyEnquiryTileBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.listingLayout;
            View listingLayout = ViewBindings.findChildViewById(rootView, id);
            if (listingLayout == null) {
                break missingId;
            }
            // Each section is bound as soon as it is found, so a later missing ID discards the
            // nested bindings already built.
            ListingLayoutBinding binding_listingLayout = ListingLayoutBinding.bind(listingLayout);

            id = ViewIds.groupListingLayout;
            View groupListingLayout = ViewBindings.findChildViewById(rootView, id);
            if (groupListingLayout == null) {
                break missingId;
            }
            // An exception raised inside a nested bind is not a break and propagates as is,
            // without this method's message.
            GroupListingLayoutBinding binding_groupListingLayout = GroupListingLayoutBinding.bind(groupListingLayout);

            id = ViewIds.offPortalLayout;
            View offPortalLayout = ViewBindings.findChildViewById(rootView, id);
            if (offPortalLayout == null) {
                break missingId;
            }
            OffPortalLayoutBinding binding_offPortalLayout = OffPortalLayoutBinding.bind(offPortalLayout);

            // Example: with the first three sections present and commentLayout absent, three
            // nested bindings are built, then id holds ViewIds.commentLayout at the break and the
            // message names it.
            id = ViewIds.commentLayout;
            View commentLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentLayout == null) {
                break missingId;
            }
            CommentLayoutBinding binding_commentLayout = CommentLayoutBinding.bind(commentLayout);

            // The cast requires the bound root to be a PropertyEnquiryTile, otherwise a
            // ClassCastException is thrown.
            return new PropertyEnquiryTileBinding((PropertyEnquiryTile) rootView, binding_listingLayout, binding_groupListingLayout, binding_offPortalLayout, binding_commentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
