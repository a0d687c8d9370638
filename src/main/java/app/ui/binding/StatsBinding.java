/*
 * Binds the stats layout, a LinearLayout holding five text and icon pairs for bathrooms, bedrooms,
 * garages, erf size and floor size, and keeps all ten views as final fields. bind checks them one
 * at a time and stops at the first missing id, so callers get either a binding with every field
 * set or an exception naming one absent view. Callers fill the texts and icons through the fields
 * after inflate or bind returns.
 */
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
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class StatsBinding implements ViewBinding {
    /**
     * The root is private and reached through getRoot, while the ten child views are public for
     * direct use.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bathroomsText;

    @NonNull
    public final ImageView bathroomsIcon;

    @NonNull
    public final TextView bedroomsText;

    @NonNull
    public final ImageView bedroomsIcon;

    @NonNull
    public final TextView garagesText;

    @NonNull
    public final ImageView garagesIcon;

    @NonNull
    public final ImageView erfSizeIcon;

    @NonNull
    public final TextView erfSizeText;

    @NonNull
    public final ImageView floorSizeIcon;

    @NonNull
    public final TextView floorSizeText;

    /**
     * Argument order matters because the icons and texts share just two types; the erf and floor
     * pairs take the icon before the text, unlike the first three pairs.
     */
    private StatsBinding(@NonNull LinearLayout rootView, @NonNull TextView bathroomsText, @NonNull ImageView bathroomsIcon, @NonNull TextView bedroomsText, @NonNull ImageView bedroomsIcon, @NonNull TextView garagesText, @NonNull ImageView garagesIcon, @NonNull ImageView erfSizeIcon, @NonNull TextView erfSizeText, @NonNull ImageView floorSizeIcon, @NonNull TextView floorSizeText) {
        this.rootView = rootView;
        this.bathroomsText = bathroomsText;
        this.bathroomsIcon = bathroomsIcon;
        this.bedroomsText = bedroomsText;
        this.bedroomsIcon = bedroomsIcon;
        this.garagesText = garagesText;
        this.garagesIcon = garagesIcon;
        this.erfSizeIcon = erfSizeIcon;
        this.erfSizeText = erfSizeText;
        this.floorSizeIcon = floorSizeIcon;
        this.floorSizeText = floorSizeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here; parent only supplies layout params, and the explicit
        // addView below does the attaching.
        View root = inflater.inflate(LayoutIds.stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Checks run in the order below, bathrooms first; if both bathroomsText and
            // garagesIcon are absent, only bathroomsText is reported because the block is left at
            // the first null.
            id = ViewIds.bathroomsText;
            TextView bathroomsText = ViewBindings.findChildViewById(rootView, id);
            if (bathroomsText == null) {
                break missingId;
            }

            id = ViewIds.bathroomsIcon;
            ImageView bathroomsIcon = ViewBindings.findChildViewById(rootView, id);
            if (bathroomsIcon == null) {
                break missingId;
            }

            id = ViewIds.bedroomsText;
            TextView bedroomsText = ViewBindings.findChildViewById(rootView, id);
            if (bedroomsText == null) {
                break missingId;
            }

            id = ViewIds.bedroomsIcon;
            ImageView bedroomsIcon = ViewBindings.findChildViewById(rootView, id);
            if (bedroomsIcon == null) {
                break missingId;
            }

            id = ViewIds.garagesText;
            TextView garagesText = ViewBindings.findChildViewById(rootView, id);
            if (garagesText == null) {
                break missingId;
            }

            id = ViewIds.garagesIcon;
            ImageView garagesIcon = ViewBindings.findChildViewById(rootView, id);
            if (garagesIcon == null) {
                break missingId;
            }

            // Unlike the earlier pairs, the erf and floor size checks look up the icon before the
            // text, so a layout missing both reports the icon.
            id = ViewIds.erfSizeIcon;
            ImageView erfSizeIcon = ViewBindings.findChildViewById(rootView, id);
            if (erfSizeIcon == null) {
                break missingId;
            }

            id = ViewIds.erfSizeText;
            TextView erfSizeText = ViewBindings.findChildViewById(rootView, id);
            if (erfSizeText == null) {
                break missingId;
            }

            id = ViewIds.floorSizeIcon;
            ImageView floorSizeIcon = ViewBindings.findChildViewById(rootView, id);
            if (floorSizeIcon == null) {
                break missingId;
            }

            id = ViewIds.floorSizeText;
            TextView floorSizeText = ViewBindings.findChildViewById(rootView, id);
            if (floorSizeText == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null; the cast assumes the stats
            // layout root is a LinearLayout.
            return new StatsBinding((LinearLayout) rootView, bathroomsText, bathroomsIcon, bedroomsText, bedroomsIcon, garagesText, garagesIcon, erfSizeIcon, erfSizeText, floorSizeIcon, floorSizeText);
        }
        // id holds whichever lookup failed, and getResourceName turns it into a readable name for
        // the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
