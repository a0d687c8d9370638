/*
 * Binds the thumbs grid layout, a LinearLayout root with one required ImageGridView that bind
 * finds and stores as gridView. ThumbsBinding reuses bind on its nested grid view, and inflate
 * serves standalone use.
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
import com.seltazo.component.imagePager.ImageGridView;

public final class ThumbsGridBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageGridView gridView;

    private ThumbsGridBinding(@NonNull LinearLayout rootView, @NonNull ImageGridView gridView) {
        this.rootView = rootView;
        this.gridView = gridView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThumbsGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThumbsGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only shapes the layout params during inflation; attaching happens through addView
        // and needs a non-null parent.
        View root = inflater.inflate(LayoutIds.thumbs_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThumbsGridBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.gridView;
            // Assigned to ImageGridView, so a view of another class under this id makes the
            // assignment throw ClassCastException instead of taking the missing-view path.
            ImageGridView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            // The cast fixes the root type; ThumbsBinding passes its thumbsGrid child here, so
            // that child must be a LinearLayout.
            return new ThumbsGridBinding((LinearLayout) rootView, gridView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
