/*
 * Binds the badge layout: a background view, two text views and an inner LinearLayout under a
 * LinearLayout root. inflate creates the tree and calls bind. bind resolves the four children in
 * order and throws a NullPointerException naming the first absent id, so a returned binding always
 * has all its views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class BadgeViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as a plain View, so callers can change its background or visibility but need a cast for
     * any subtype method.
     */
    @NonNull
    public final View background;

    @NonNull
    public final TextView text;

    /**
     * An inner layout distinct from rootView; getRoot() returns the outer LinearLayout.
     */
    @NonNull
    public final LinearLayout badgeContainer;

    @NonNull
    public final TextView badgeLabel;

    private BadgeViewBinding(@NonNull LinearLayout rootView, @NonNull View background, @NonNull TextView text, @NonNull LinearLayout badgeContainer, @NonNull TextView badgeLabel) {
        this.rootView = rootView;
        this.background = background;
        this.text = text;
        this.badgeContainer = badgeContainer;
        this.badgeLabel = badgeLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BadgeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BadgeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only; attaching happens below, and it requires a non-null
        // parent.
        View root = inflater.inflate(LayoutIds.badge_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BadgeViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in order, and a break skips the rest. If background and text resolve but
        // badgeContainer does not, id is ViewIds.badgeContainer at the break and badgeLabel is
        // never searched.
        missingId: {
            id = ViewIds.background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = ViewIds.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = ViewIds.badgeContainer;
            LinearLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
            if (badgeContainer == null) {
                break missingId;
            }

            id = ViewIds.badgeLabel;
            TextView badgeLabel = ViewBindings.findChildViewById(rootView, id);
            if (badgeLabel == null) {
                break missingId;
            }

            // The cast requires the badge layout's root to be a LinearLayout, or a
            // ClassCastException is thrown.
            return new BadgeViewBinding((LinearLayout) rootView, background, text, badgeContainer, badgeLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
