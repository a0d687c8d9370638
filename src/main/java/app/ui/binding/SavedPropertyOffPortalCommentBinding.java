/*
 * Exposes the views of a saved-property comment row whose root is a
 * SavedPropertyOffPortalCommentView: a LinearLayout container, title and comment TextViews, and a
 * favourite Button. inflate builds it from LayoutIds.saved_property_off_portal_comment and calls
 * bind. bind can also be applied to a root inflated elsewhere, as long as the root is this custom
 * view type and contains all four IDs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.core.adapters.viewHolders.SavedPropertyOffPortalCommentView;

public final class SavedPropertyOffPortalCommentBinding implements ViewBinding {
    @NonNull
    private final SavedPropertyOffPortalCommentView rootView;

    @NonNull
    public final LinearLayout commentContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final Button favouriteButton;

    private SavedPropertyOffPortalCommentBinding(@NonNull SavedPropertyOffPortalCommentView rootView, @NonNull LinearLayout commentContainer, @NonNull TextView titleText, @NonNull TextView commentText, @NonNull Button favouriteButton) {
        this.rootView = rootView;
        this.commentContainer = commentContainer;
        this.titleText = titleText;
        this.commentText = commentText;
        this.favouriteButton = favouriteButton;
    }

    @Override
    @NonNull
    public SavedPropertyOffPortalCommentView getRoot() {
        return rootView;
    }

    @NonNull
    public static SavedPropertyOffPortalCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SavedPropertyOffPortalCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false to the inflater and calling addView separately means the inflater always
        // returns the layout root itself, which bind needs; with true it would return parent
        // instead.
        View root = inflater.inflate(LayoutIds.saved_property_off_portal_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SavedPropertyOffPortalCommentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.commentContainer;
            LinearLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
            if (commentContainer == null) {
                break missingId;
            }

            // titleText is an ID that another layout here also uses; the lookup is scoped to
            // rootView's subtree, so only this row's title is found.
            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.commentText;
            TextView commentText = ViewBindings.findChildViewById(rootView, id);
            if (commentText == null) {
                break missingId;
            }

            id = ViewIds.favouriteButton;
            Button favouriteButton = ViewBindings.findChildViewById(rootView, id);
            if (favouriteButton == null) {
                break missingId;
            }

            // The root cast ties this binding to the custom row view; a root of another class
            // throws ClassCastException even when all four children are present.
            return new SavedPropertyOffPortalCommentBinding((SavedPropertyOffPortalCommentView) rootView, commentContainer, titleText, commentText, favouriteButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
