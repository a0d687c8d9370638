/*
 * Binds the description block: a heading, the body text, a toggle row made of a container, text
 * and icon, and an overlay view. bind checks the six children in the order they are declared and
 * throws for the first absent one. Both inflate overloads end in bind, so a layout missing any of
 * these views never yields a binding. The class holds only final references and does not change
 * any view itself.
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

public final class DescriptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView descriptionHeading;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final LinearLayout toggleContainer;

    @NonNull
    public final View fadeOverlay;

    @NonNull
    public final TextView toggleText;

    @NonNull
    public final ImageView toggleIcon;

    /**
     * Parameters follow the order in which bind passes them. Three are TextView, so swapping the
     * heading, body and toggle text would compile but wire the wrong views.
     */
    private DescriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionHeading, @NonNull TextView descriptionText, @NonNull LinearLayout toggleContainer, @NonNull View fadeOverlay, @NonNull TextView toggleText, @NonNull ImageView toggleIcon) {
        this.rootView = rootView;
        this.descriptionHeading = descriptionHeading;
        this.descriptionText = descriptionText;
        this.toggleContainer = toggleContainer;
        this.fadeOverlay = fadeOverlay;
        this.toggleText = toggleText;
        this.toggleIcon = toggleIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout attributes have no container to become layout
        // parameters, so the caller must supply parameters when adding the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false and adding the root separately means the returned view
        // is the inflated layout itself in both cases, which bind then casts.
        View root = inflater.inflate(LayoutIds.description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DescriptionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A break out of this labelled block skips the return, so the only way past it is a throw
        // naming the id left in the variable.
        missingId: {
            id = ViewIds.descriptionHeading;
            TextView descriptionHeading = ViewBindings.findChildViewById(rootView, id);
            if (descriptionHeading == null) {
                break missingId;
            }

            id = ViewIds.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = ViewIds.toggleContainer;
            LinearLayout toggleContainer = ViewBindings.findChildViewById(rootView, id);
            if (toggleContainer == null) {
                break missingId;
            }

            id = ViewIds.fadeOverlay;
            View fadeOverlay = ViewBindings.findChildViewById(rootView, id);
            if (fadeOverlay == null) {
                break missingId;
            }

            id = ViewIds.toggleText;
            TextView toggleText = ViewBindings.findChildViewById(rootView, id);
            if (toggleText == null) {
                break missingId;
            }

            id = ViewIds.toggleIcon;
            ImageView toggleIcon = ViewBindings.findChildViewById(rootView, id);
            if (toggleIcon == null) {
                break missingId;
            }

            return new DescriptionBinding((LinearLayout) rootView, descriptionHeading, descriptionText, toggleContainer, fadeOverlay, toggleText, toggleIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
