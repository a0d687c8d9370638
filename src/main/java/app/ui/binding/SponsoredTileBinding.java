/*
 * Binds a SponsoredEnhancedListingTileView root to two nested bindings: ListingDetailsBinding for
 * ViewIds.details and ImageBinding for ViewIds.image. bind is the only factory.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltazo.core.adapters.viewHolders.SponsoredEnhancedListingTileView;

import app.ids.ViewIds;

public final class SponsoredTileBinding implements ViewBinding {
  private final SponsoredEnhancedListingTileView rootView;

  public final ListingDetailsBinding detailsBinding;

  public final ImageBinding imageBinding;

  private SponsoredTileBinding(SponsoredEnhancedListingTileView rootView,
      ListingDetailsBinding detailsBinding, ImageBinding imageBinding) {
    this.rootView = rootView;
    this.detailsBinding = detailsBinding;
    this.imageBinding = imageBinding;
  }

  @Override
  public SponsoredEnhancedListingTileView getRoot() {
    return rootView;
  }

  public static SponsoredTileBinding bind(View rootView) {
    int id;
    missingId: {
      // ViewIds.details is also used by DevelopmentTileBinding2 with DetailsBinding. Here the view
      // under it goes to ListingDetailsBinding.bind, so the sub-layout must match that class.
      id = ViewIds.details;
      View details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }
      ListingDetailsBinding detailsBinding = ListingDetailsBinding.bind(details);

      id = ViewIds.image;
      View image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      ImageBinding imageBinding = ImageBinding.bind(image);

      // The root cast comes after both nested binds, so a missing image reports its id before any
      // type mismatch in the root shows up.
      return new SponsoredTileBinding((SponsoredEnhancedListingTileView) rootView, detailsBinding,
          imageBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
