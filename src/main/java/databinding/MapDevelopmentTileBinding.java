/*
 * Wraps the map development tile layout in an object holding typed references to its root and to
 * ten required child views, so callers use fields instead of repeated lookups. Both inflate paths
 * build the view tree and pass it to bind. bind checks each child in a fixed order and only then
 * calls the private constructor. A missing child stops the process with an exception that names
 * it, and every field is final once set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.core.adapters.viewHolders.MapDevelopmentTileView;
import com.seltazo.view.impl.image.CustomImageView;

public final class MapDevelopmentTileBinding implements ViewBinding {
    /**
     * Exposed only through getRoot and typed as the tile view subclass, because bind casts the
     * inflated root to it.
     */
    @NonNull
    private final MapDevelopmentTileView rootView;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final TextView txtPriceFrom;

    @NonNull
    public final TextView txtPriceTo;

    @NonNull
    public final TextView txtPriceToLabel;

    @NonNull
    public final View priceToDivider;

    @NonNull
    public final TextView txtDescription;

    @NonNull
    public final LinearLayout iconContainer;

    @NonNull
    public final TextView txtSuburb;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final CustomImageView imgDevelopment;

    /**
     * Private, so bind is the only way to get an instance, and bind passes only views it has
     * already found.
     */
    private MapDevelopmentTileBinding(@NonNull MapDevelopmentTileView rootView, @NonNull ImageView imgIcon, @NonNull TextView txtPriceFrom, @NonNull TextView txtPriceTo, @NonNull TextView txtPriceToLabel, @NonNull View priceToDivider, @NonNull TextView txtDescription, @NonNull LinearLayout iconContainer, @NonNull TextView txtSuburb, @NonNull Button btnClose, @NonNull CustomImageView imgDevelopment) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.txtPriceFrom = txtPriceFrom;
        this.txtPriceTo = txtPriceTo;
        this.txtPriceToLabel = txtPriceToLabel;
        this.priceToDivider = priceToDivider;
        this.txtDescription = txtDescription;
        this.iconContainer = iconContainer;
        this.txtSuburb = txtSuburb;
        this.btnClose = btnClose;
        this.imgDevelopment = imgDevelopment;
    }

    /**
     * Narrows the interface's View return type to the tile subclass, so callers need no cast.
     */
    @Override
    @NonNull
    public MapDevelopmentTileView getRoot() {
        return rootView;
    }

    @NonNull
    public static MapDevelopmentTileBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root comes back detached and its XML layout attributes are not
        // turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapDevelopmentTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build LayoutParams for that container, while false
        // stops it from attaching, so only the flag below decides attachment.
        View root = inflater.inflate(LayoutIds.map_development_tile_view, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException before any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException if any of the ten children is absent, and ClassCastException if
     * the root or a child is not the class its field declares.
     */
    @NonNull
    public static MapDevelopmentTileBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed check breaks out of this labeled block to the error lines after it, and only
        // a complete run reaches the return inside.
        missingId: {
            // id is set before each lookup, so after a break it still holds the id that was not
            // found.
            id = ViewIds.imgIcon;
            // The lookup searches the descendants of rootView. If rootView is not a ViewGroup,
            // nothing can be found and this first id is reported.
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = ViewIds.txtPriceFrom;
            TextView txtPriceFrom = ViewBindings.findChildViewById(rootView, id);
            if (txtPriceFrom == null) {
                break missingId;
            }

            id = ViewIds.txtPriceTo;
            TextView txtPriceTo = ViewBindings.findChildViewById(rootView, id);
            if (txtPriceTo == null) {
                break missingId;
            }

            id = ViewIds.txtPriceToLabel;
            TextView txtPriceToLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtPriceToLabel == null) {
                break missingId;
            }

            id = ViewIds.priceToDivider;
            View priceToDivider = ViewBindings.findChildViewById(rootView, id);
            if (priceToDivider == null) {
                break missingId;
            }

            id = ViewIds.txtDescription;
            TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) {
                break missingId;
            }

            id = ViewIds.iconContainer;
            LinearLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
            if (iconContainer == null) {
                break missingId;
            }

            id = ViewIds.txtSuburb;
            TextView txtSuburb = ViewBindings.findChildViewById(rootView, id);
            if (txtSuburb == null) {
                break missingId;
            }

            id = ViewIds.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = ViewIds.imgDevelopment;
            CustomImageView imgDevelopment = ViewBindings.findChildViewById(rootView, id);
            if (imgDevelopment == null) {
                break missingId;
            }

            return new MapDevelopmentTileBinding((MapDevelopmentTileView) rootView, imgIcon, txtPriceFrom, txtPriceTo, txtPriceToLabel, priceToDivider, txtDescription, iconContainer, txtSuburb, btnClose, imgDevelopment);
        }
        // Example: if the first four lookups succeed but priceToDivider is absent, id equals
        // ViewIds.priceToDivider here, and the message ends with its resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
