/*
 * Inflates ResourceIdsGamma.frameContainer, whose FrameLayout root must contain one child with id
 * content, and wraps that child in a nested SortPanelBinding. inflate feeds bind, and bind builds
 * the instance only after the child is found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ResourceIdsGamma;
import app.ids.ViewIds;

public final class FrameContainerBinding implements ViewBinding {

    private final FrameLayout rootLayout;
    public final SortPanelBinding contentBinding;

    private FrameContainerBinding(
        @NonNull FrameLayout rootLayout,
        @NonNull SortPanelBinding contentBinding
    ) {
        this.rootLayout = rootLayout;
        this.contentBinding = contentBinding;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FrameContainerBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The inflater does not attach, so the returned view is the FrameLayout root itself. An
        // attachToParent of true requires a non-null parent.
        View root = inflater.inflate(ResourceIdsGamma.frameContainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.content;
            View contentBinding = ViewBindings.findChildViewById(rootView, id);
            if (contentBinding == null) {
                break missingId;
            }
            // The found child is passed whole to SortPanelBinding.bind, and whatever lies inside
            // it is left to that method.
            SortPanelBinding binding = SortPanelBinding.bind(contentBinding);
            return new FrameContainerBinding((FrameLayout) rootView, binding);
        }
        // Reached only when the content lookup returns null, so the message always names
        // ViewIds.content.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
