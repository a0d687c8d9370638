/*
 * Holds no logic beyond view binding. inflate builds the child_dialog_presenter layout, and bind
 * collects five required children of its LinearLayout root into final fields: a ProgressView, a
 * RecyclerView, a LinearLayout list container, a title TextView and an ImageView close button.
 * Lookups run in declaration order and stop at the first id with no matching view. bind reports
 * that id by throwing NullPointerException with its resource name. Callers that already hold an
 * inflated root can call bind directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.core.adapters.viewHolders.ProgressView;

public final class ChildDialogPresenter implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressView progressView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView closeButton;

    /**
     * Private, so only bind creates instances, and only once all five views are in hand.
     */
    private ChildDialogPresenter(@NonNull LinearLayout rootView, @NonNull ProgressView progressView, @NonNull RecyclerView recyclerView, @NonNull LinearLayout listContainer, @NonNull TextView titleText, @NonNull ImageView closeButton) {
        this.rootView = rootView;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.listContainer = listContainer;
        this.titleText = titleText;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChildDialogPresenter inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChildDialogPresenter inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater returns the layout root because attachToRoot is false. With attachToParent
        // true, the caller must pass a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(LayoutIds.child_dialog_presenter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChildDialogPresenter bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.progressView;
            ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.listContainer;
            LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.closeButton;
            // The close button must be an ImageView here. A view of another class under this id
            // makes the cast on assignment throw ClassCastException.
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            return new ChildDialogPresenter((LinearLayout) rootView, progressView, recyclerView, listContainer, titleText, closeButton);
        }
        // Reached only through a break, so id is the first missing one. For example, a layout
        // lacking titleText ends here with titleText's resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
