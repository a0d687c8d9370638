/*
 * Binds a tile whose root is a DevelopmentTileView, exposing a nested DetailsBinding and a price
 * container. There is no inflate method here, so the root must already exist and be passed to
 * bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltazo.core.adapters.viewHolders.DevelopmentTileView;

import app.ids.ViewIds;

public final class DevelopmentTileBinding2 implements ViewBinding {
  private final DevelopmentTileView rootView;

  public final DetailsBinding detailsBinding;

  public final LinearLayout priceContainer;

  private DevelopmentTileBinding2(DevelopmentTileView rootView,
      DetailsBinding detailsBinding, LinearLayout priceContainer) {
    this.rootView = rootView;
    this.detailsBinding = detailsBinding;
    this.priceContainer = priceContainer;
  }

  @Override
  public DevelopmentTileView getRoot() {
    return rootView;
  }

  /**
   * Looks up details first, then ViewIds.developmentPriceContainer; the first one missing is named
   * in the NullPointerException. A root that is not a DevelopmentTileView fails the cast at the
   * return.
   */
  public static DevelopmentTileBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.details;
      View details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }
      DetailsBinding detailsBinding = DetailsBinding.bind(details);

      id = ViewIds.developmentPriceContainer;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      return new DevelopmentTileBinding2((DevelopmentTileView) rootView, detailsBinding,
          priceContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
