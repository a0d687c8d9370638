/*
 * Binds the popia layout, whose root is a PopiaView holding an info container LinearLayout and two
 * link views. inflate produces the tree and delegates to bind. bind finds the container and then
 * the first and second links, returning a binding with all three or throwing a
 * NullPointerException named after the first missing id. getRoot returns the PopiaView type, not a
 * generic View.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.view.impl.PopiaView;

public final class PopiaBinding implements ViewBinding {
    @NonNull
    private final PopiaView rootView;

    @NonNull
    public final LinearLayout infoContainer;

    /**
     * firstLink and secondLink are held as plain View, so no particular widget type is required
     * for them.
     */
    @NonNull
    public final View firstLink;

    @NonNull
    public final View secondLink;

    private PopiaBinding(@NonNull PopiaView rootView, @NonNull LinearLayout infoContainer, @NonNull View firstLink, @NonNull View secondLink) {
        this.rootView = rootView;
        this.infoContainer = infoContainer;
        this.firstLink = firstLink;
        this.secondLink = secondLink;
    }

    @Override
    @NonNull
    public PopiaView getRoot() {
        return rootView;
    }

    @NonNull
    public static PopiaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.popia, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopiaBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in field order (infoContainer, firstLink, secondLink), and the first that
        // returns null decides the id reported below.
        missingId: {
            id = ViewIds.infoContainer;
            LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }

            id = ViewIds.firstLink;
            View firstLink = ViewBindings.findChildViewById(rootView, id);
            if (firstLink == null) {
                break missingId;
            }

            id = ViewIds.secondLink;
            View secondLink = ViewBindings.findChildViewById(rootView, id);
            if (secondLink == null) {
                break missingId;
            }

            // The cast needs the layout's top element to be a PopiaView. Otherwise
            // ClassCastException is thrown here, after all lookups succeeded.
            return new PopiaBinding((PopiaView) rootView, infoContainer, firstLink, secondLink);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
