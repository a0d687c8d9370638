/*
 * Holds typed references to the ten child views of a development tile whose root is a
 * MapMappedDevelopmentTileView. bind looks each child up in a fixed order: image, content, title,
 * custom image, price, subtitle, loading bar, size, bedrooms, bathrooms. It builds the binding
 * only once all ten are non-null. The first lookup that returns null ends the chain, and bind
 * throws a NullPointerException carrying that view's resource name. The class has no inflate
 * method, so callers pass a tile view that has already been built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltazo.core.adapters.viewHolders.MapMappedDevelopmentTileView;
import com.seltazo.view.impl.image.CustomImageView;

import app.ids.ViewIds;

public final class DevelopmentTileBinding implements ViewBinding {
    public final TextView bathroomsText;

    public final TextView bedroomsText;

    public final CustomImageView customImage;

    public final LinearLayout contentLayout;

    public final ImageView imageView;

    public final ProgressBar loadingBar;

    /**
     * Exposed through getRoot. Unlike the children, this is the rootView itself, cast rather than
     * looked up.
     */
    private final MapMappedDevelopmentTileView tileView;

    public final TextView priceText;

    public final TextView sizeText;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * The parameter order differs from the field declaration order, and bind passes its arguments
     * in this constructor order. Several parameters are TextViews, so swapping two of them would
     * still compile but would bind the wrong view to a field.
     */
    private DevelopmentTileBinding(MapMappedDevelopmentTileView tileView, ImageView imageView, LinearLayout contentLayout, TextView titleText, CustomImageView customImage, TextView priceText, TextView subtitleText, ProgressBar loadingBar, TextView sizeText, TextView bedroomsText, TextView bathroomsText) {
        this.tileView = tileView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.customImage = customImage;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.loadingBar = loadingBar;
        this.sizeText = sizeText;
        this.bedroomsText = bedroomsText;
        this.bathroomsText = bathroomsText;
    }

    public static DevelopmentTileBinding bind(View rootView) {
        // _id is reassigned before each lookup, so after a failed check it still names the missing
        // view. For example, with the price view absent the chain stops after the custom image and
        // the message reports development_tile_price.
        int _id = ViewIds.development_tile_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, _id);
        if (imageView != null) {
            _id = ViewIds.development_tile_content;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, _id);
            if (linearLayout != null) {
                _id = ViewIds.development_tile_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, _id);
                if (textView != null) {
                    _id = ViewIds.development_tile_custom_image;
                    CustomImageView customImageView = (CustomImageView) ViewBindings.findChildViewById(rootView, _id);
                    if (customImageView != null) {
                        _id = ViewIds.development_tile_price;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, _id);
                        if (textView2 != null) {
                            _id = ViewIds.development_tile_subtitle;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, _id);
                            if (textView3 != null) {
                                _id = ViewIds.development_tile_loading;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, _id);
                                if (progressBar != null) {
                                    _id = ViewIds.development_tile_size;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, _id);
                                    if (textView4 != null) {
                                        _id = ViewIds.development_tile_bedrooms;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, _id);
                                        if (textView5 != null) {
                                            _id = ViewIds.development_tile_bathrooms;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, _id);
                                            if (textView6 != null) {
                                                // The root must be a MapMappedDevelopmentTileView,
                                                // or this cast throws ClassCastException even after
                                                // all ten lookups have succeeded.
                                                return new DevelopmentTileBinding((MapMappedDevelopmentTileView) rootView, imageView, linearLayout, textView, customImageView, textView2, textView3, progressBar, textView4, textView5, textView6);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its readable resource name for the message.
        String _res = rootView.getResources().getResourceName(_id);
        throw new NullPointerException("Missing required view with ID: ".concat(_res));
    }

    @Override
    public MapMappedDevelopmentTileView getRoot() {
        return tileView;
    }
}
