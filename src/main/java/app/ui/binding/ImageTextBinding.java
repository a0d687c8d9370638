package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ResourceIdsGamma;
import app.ids.ViewIds;

/**
 * Binding class for the layout {@code ResourceIdsGamma.image_text}.
 * <p>
 * This is a ViewBinding implementation that provides {@code bind} and {@code inflate}
 * methods to inflate the layout or bind it to an existing view hierarchy.
 * </p>
 *
 * @see ViewBinding
 */
public final class ImageTextBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * May be null. bind looks this view up without a check, so a layout without it still binds.
     */
    public final ImageView image;

    /**
     * This is the same object as root.
     */
    public final LinearLayout container;

    public final TextView labelText;

    public final TextView valueText;

    private ImageTextBinding(@NonNull LinearLayout root, ImageView image, LinearLayout container,
            TextView labelText, TextView valueText) {
        this.root = root;
        this.image = image;
        this.container = container;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    /**
     * Binds the layout view hierarchy to an existing root {@link View}.
     *
     * @param rootView the root view containing all views for this layout
     * @return a new instance of {@link ImageTextBinding}
     * @throws NullPointerException  if a required view is missing
     */
    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error thrown below.
        int id;
        missingId:
        {
            // This lookup neither sets id nor breaks out, so a missing image leaves the field null
            // instead of raising the error.
            ImageView image = ViewBindings.findChildViewById(rootView, ViewIds.image_text_image);
            // The cast comes before the required lookups, so a root of another type throws
            // ClassCastException before any missing-view error.
            LinearLayout container = (LinearLayout) rootView;
            // Only the label and the value can be named in the error, checked in that order.
            id = ViewIds.image_text_label;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = ViewIds.image_text_value;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            return new ImageTextBinding((LinearLayout) rootView, image, container, labelText,
                    valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout and optionally attaches it to a parent {@link ViewGroup}.
     *
     * @param inflater the {@link LayoutInflater} to use for inflating the layout
     * @param parent   the parent view group to which the inflated view may be added
     * @param attachToParent whether to attach the inflated view to the parent
     * @return a new instance of {@link ImageTextBinding}
     */
    @NonNull
    public static ImageTextBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // false keeps the returned view the layout's own root. The parent only supplies layout
        // parameters.
        View root = inflater.inflate(ResourceIdsGamma.image_text, parent, false);

        // parent must not be null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root view of this layout.
     *
     * @return the root view
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
