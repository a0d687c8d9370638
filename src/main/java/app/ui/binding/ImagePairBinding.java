/*
 * Binds a RelativeLayout-rooted view that holds two CustomImageView and two SupportTextView
 * children. bind looks them up in the order first image, second image, first text, second text. It
 * stops at the first absent id and throws a NullPointerException naming it; otherwise it builds
 * the binding through the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltazo.component.appCompat.SupportTextView;
import com.seltazo.view.impl.image.CustomImageView;

import app.ids.ViewIds;

public final class ImagePairBinding implements ViewBinding {
  private final RelativeLayout rootLayout;

  public final CustomImageView firstImage;

  public final CustomImageView secondImage;

  public final SupportTextView firstText;

  public final SupportTextView secondText;

  /**
   * Any change made through this field, such as visibility or padding, applies to the whole bound
   * view, because bind passes the root in for it.
   */
  public final RelativeLayout containerLayout;

  private ImagePairBinding(RelativeLayout rootLayout,
      CustomImageView firstImage, CustomImageView secondImage,
      SupportTextView firstText, SupportTextView secondText,
      RelativeLayout containerLayout) {
    this.rootLayout = rootLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.containerLayout = containerLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * There is no inflate method here, so callers supply an already inflated root.
   */
  public static ImagePairBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.firstImage;
      CustomImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds.secondImage;
      CustomImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ViewIds.firstText;
      SupportTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.secondText;
      SupportTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root view is also exposed as the container layout.
      RelativeLayout containerLayout = (RelativeLayout) rootView;
      // The cast happens after the four lookups, so a root that is not a RelativeLayout and also
      // lacks a child reports the missing id rather than a ClassCastException.
      return new ImagePairBinding(containerLayout, firstImage, secondImage, firstText,
          secondText, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
