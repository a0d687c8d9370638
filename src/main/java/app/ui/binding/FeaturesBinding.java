/*
 * Holds typed references to the twelve children bind looks up under the features layout's
 * LinearLayout root: three ImageViews, four TextViews, four CheckBoxes and a featuresContainer
 * LinearLayout. bind resolves them in a fixed order and throws on the first absent one, so any
 * returned binding has every field set. DevelopmentUnitViewBinding.bind also calls it to wrap an
 * included features section, and failures here then pass up through that caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class FeaturesBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which returns the same LinearLayout that bind
     * received.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView roomCountIcon;

    @NonNull
    public final TextView roomCountText;

    @NonNull
    public final ImageView garagesIcon;

    @NonNull
    public final TextView garagesText;

    @NonNull
    public final TextView bathroomsText;

    @NonNull
    public final ImageView bathroomsIcon;

    @NonNull
    public final TextView bedroomsText;

    @NonNull
    public final CheckBox petFriendlyCheckbox;

    @NonNull
    public final CheckBox flatletCheckbox;

    @NonNull
    public final CheckBox poolCheckbox;

    @NonNull
    public final CheckBox gardenCheckbox;

    @NonNull
    public final LinearLayout featuresContainer;

    /**
     * Parameters are positional and several share a type, such as the four CheckBoxes, so swapping
     * two of them in the call inside bind would still compile while wiring the wrong views. Keep
     * this list, the fields and that call in the same order.
     */
    private FeaturesBinding(@NonNull LinearLayout rootView, @NonNull ImageView roomCountIcon, @NonNull TextView roomCountText, @NonNull ImageView garagesIcon, @NonNull TextView garagesText, @NonNull TextView bathroomsText, @NonNull ImageView bathroomsIcon, @NonNull TextView bedroomsText, @NonNull CheckBox petFriendlyCheckbox, @NonNull CheckBox flatletCheckbox, @NonNull CheckBox poolCheckbox, @NonNull CheckBox gardenCheckbox, @NonNull LinearLayout featuresContainer) {
        this.rootView = rootView;
        this.roomCountIcon = roomCountIcon;
        this.roomCountText = roomCountText;
        this.garagesIcon = garagesIcon;
        this.garagesText = garagesText;
        this.bathroomsText = bathroomsText;
        this.bathroomsIcon = bathroomsIcon;
        this.bedroomsText = bedroomsText;
        this.petFriendlyCheckbox = petFriendlyCheckbox;
        this.flatletCheckbox = flatletCheckbox;
        this.poolCheckbox = poolCheckbox;
        this.gardenCheckbox = gardenCheckbox;
        this.featuresContainer = featuresContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeaturesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeaturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but attach false gives the root the parent's layout parameters
        // without adding it. The addView below does the adding when asked, and throws
        // NullPointerException if parent is null.
        View root = inflater.inflate(LayoutIds.features, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeaturesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in declaration order, roomCountIcon first and featuresContainer last, and id
        // always holds the one being searched, so on a break it names the first missing view.
        // Example: with both garagesText and poolCheckbox absent, the search stops at the fourth
        // lookup and the message names garagesText.
        missingId: {
            id = ViewIds.roomCountIcon;
            ImageView roomCountIcon = ViewBindings.findChildViewById(rootView, id);
            if (roomCountIcon == null) {
                break missingId;
            }

            id = ViewIds.roomCountText;
            TextView roomCountText = ViewBindings.findChildViewById(rootView, id);
            if (roomCountText == null) {
                break missingId;
            }

            id = ViewIds.garagesIcon;
            ImageView garagesIcon = ViewBindings.findChildViewById(rootView, id);
            if (garagesIcon == null) {
                break missingId;
            }

            id = ViewIds.garagesText;
            TextView garagesText = ViewBindings.findChildViewById(rootView, id);
            if (garagesText == null) {
                break missingId;
            }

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

            // Each CheckBox lookup is cast on assignment, so a view with one of these ids that is
            // not a CheckBox throws ClassCastException instead of the missing-view
            // NullPointerException.
            id = ViewIds.petFriendlyCheckbox;
            CheckBox petFriendlyCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (petFriendlyCheckbox == null) {
                break missingId;
            }

            id = ViewIds.flatletCheckbox;
            CheckBox flatletCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (flatletCheckbox == null) {
                break missingId;
            }

            id = ViewIds.poolCheckbox;
            CheckBox poolCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (poolCheckbox == null) {
                break missingId;
            }

            id = ViewIds.gardenCheckbox;
            CheckBox gardenCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (gardenCheckbox == null) {
                break missingId;
            }

            id = ViewIds.featuresContainer;
            LinearLayout featuresContainer = ViewBindings.findChildViewById(rootView, id);
            if (featuresContainer == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null, which is what lets every
            // public field be declared non-null.
            return new FeaturesBinding((LinearLayout) rootView, roomCountIcon, roomCountText, garagesIcon, garagesText, bathroomsText, bathroomsIcon, bedroomsText, petFriendlyCheckbox, flatletCheckbox, poolCheckbox, gardenCheckbox, featuresContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
