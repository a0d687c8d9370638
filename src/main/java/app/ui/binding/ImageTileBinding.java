/*
 * Gives typed access to the views of an image tile rooted at a RelativeLayout: texts, two
 * containers, two image frames, three CustomImageViews, and a header wrapped in a nested
 * HeaderBinding. There is no inflate here, so callers inflate the layout elsewhere and pass its
 * root to bind. bind looks up the eleven required children in a fixed order and hands the header
 * subtree to HeaderBinding.bind. Only a complete set reaches the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

import com.seltazo.view.impl.image.CustomImageView;

public final class ImageTileBinding implements ViewBinding {

    private final RelativeLayout rootLayout;
    public final TextView titleText;
    public final LinearLayout infoContainer;
    public final LinearLayout detailsContainer;
    /**
     * Unlike the other fields, this holds a binding rather than a view. Its root is the view found
     * under ViewIds.header.
     */
    public final HeaderBinding headerBinding;
    public final TextView priceText;
    public final TextView sizeText;
    public final FrameLayout imageFrame;
    public final CustomImageView mainImage;
    public final CustomImageView thumbnailImage;
    public final FrameLayout secondImageFrame;
    public final CustomImageView secondImage;

    /**
     * The parameter order must match the call in bind. Several neighbours share a type, so a
     * swapped pair would compile but bind the wrong view.
     */
    private ImageTileBinding(
        @NonNull RelativeLayout rootLayout,
        @NonNull TextView titleText,
        @NonNull LinearLayout infoContainer,
        @NonNull LinearLayout detailsContainer,
        @NonNull HeaderBinding headerBinding,
        @NonNull TextView priceText,
        @NonNull TextView sizeText,
        @NonNull FrameLayout imageFrame,
        @NonNull CustomImageView mainImage,
        @NonNull CustomImageView thumbnailImage,
        @NonNull FrameLayout secondImageFrame,
        @NonNull CustomImageView secondImage
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.infoContainer = infoContainer;
        this.detailsContainer = detailsContainer;
        this.headerBinding = headerBinding;
        this.priceText = priceText;
        this.sizeText = sizeText;
        this.imageFrame = imageFrame;
        this.mainImage = mainImage;
        this.thumbnailImage = thumbnailImage;
        this.secondImageFrame = secondImageFrame;
        this.secondImage = secondImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageTileBinding bind(@NonNull View rootView) {
        int id;
        // Each null check jumps to the throw with id still set. Example: if titleText through
        // sizeText are found but imageFrame is missing, the message names ViewIds.imageFrame, and
        // the four image lookups after it never run.
        missingId: {
            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.infoContainer;
            LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }

            id = ViewIds.detailsContainer;
            LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailsContainer == null) {
                break missingId;
            }

            id = ViewIds.header;
            // The header is fetched as a plain View because its inner structure is handled by
            // HeaderBinding.bind. That call runs before priceText is searched, so it completes
            // before any later missing-view check.
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            HeaderBinding headerBinding = HeaderBinding.bind(headerView);

            id = ViewIds.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ViewIds.sizeText;
            TextView sizeText = ViewBindings.findChildViewById(rootView, id);
            if (sizeText == null) {
                break missingId;
            }

            id = ViewIds.imageFrame;
            FrameLayout imageFrame = ViewBindings.findChildViewById(rootView, id);
            if (imageFrame == null) {
                break missingId;
            }

            id = ViewIds.mainImage;
            // The typed assignment casts the found view. A view with this id that is not a
            // CustomImageView fails with ClassCastException rather than the missing-view message.
            CustomImageView mainImage = ViewBindings.findChildViewById(rootView, id);
            if (mainImage == null) {
                break missingId;
            }

            id = ViewIds.thumbnailImage;
            CustomImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = ViewIds.secondImageFrame;
            FrameLayout secondImageFrame = ViewBindings.findChildViewById(rootView, id);
            if (secondImageFrame == null) {
                break missingId;
            }

            id = ViewIds.secondImage;
            CustomImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            // The RelativeLayout cast needs the caller's root to be that class. It runs only after
            // every child lookup has passed.
            return new ImageTileBinding(
                (RelativeLayout) rootView,
                titleText,
                infoContainer,
                detailsContainer,
                headerBinding,
                priceText,
                sizeText,
                imageFrame,
                mainImage,
                thumbnailImage,
                secondImageFrame,
                secondImage
            );
        }
        // id holds the id of whichever lookup returned null, and getResourceName turns it into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
