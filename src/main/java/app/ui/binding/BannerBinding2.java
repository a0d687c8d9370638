package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltazo.view.impl.listing.BannerView;

import app.ids.ViewIds;

/**
 * Binding class for a layout rooted at a {@link RelativeLayout}.
 * <p>
 * This is a ViewBinding implementation that provides a {@code bind} method
 * to bind it to an existing view hierarchy.
 * </p>
 *
 * @see ViewBinding
 */
public final class BannerBinding2 implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final RelativeLayout root;

    public final BannerView banner;

    /**
     * firstInclude and secondInclude hold bindings of nested layouts, not the child views
     * themselves.
     */
    public final IncludeInfoBinding firstInclude;

    public final BaseListingFragment secondInclude;

    public final ImageView image;

    private BannerBinding2(@NonNull RelativeLayout root, BannerView banner,
            IncludeInfoBinding firstInclude, BaseListingFragment secondInclude, ImageView image) {
        this.root = root;
        this.banner = banner;
        this.firstInclude = firstInclude;
        this.secondInclude = secondInclude;
        this.image = image;
    }

    /**
     * Binds the layout view hierarchy to an existing root {@link View}.
     *
     * @param rootView the root view containing all views for this layout
     * @return a new instance of {@link BannerBinding2}
     * @throws NullPointerException  if a required view is missing
     */
    @NonNull
    public static BannerBinding2 bind(@NonNull View rootView) {
        // A missing required view breaks out to the error thrown below.
        int id;
        missingId:
        {
            // Checks run in field order. Each nested bind runs as soon as its view is found, so an
            // error from inside an include comes before the image is checked.
            id = ViewIds.banner_view;
            BannerView banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = ViewIds.banner_first_include;
            View firstInclude = ViewBindings.findChildViewById(rootView, id);
            if (firstInclude == null) {
                break missingId;
            }
            // An exception from IncludeInfoBinding.bind propagates and names a view of the nested
            // layout.
            IncludeInfoBinding firstIncludeBinding = IncludeInfoBinding.bind(firstInclude);

            id = ViewIds.banner_second_include;
            View secondInclude = ViewBindings.findChildViewById(rootView, id);
            if (secondInclude == null) {
                break missingId;
            }
            BaseListingFragment secondIncludeBinding = BaseListingFragment.bind(secondInclude);

            id = ViewIds.banner_image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The root must be a RelativeLayout. Any other type throws ClassCastException after
            // all children were found.
            return new BannerBinding2((RelativeLayout) rootView, banner, firstIncludeBinding, secondIncludeBinding, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root view of this layout.
     *
     * @return the root view
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
