/*
 * Binds the grouped_listing_layout resource, whose LinearLayout root must contain a
 * GroupListingTileView with id ViewIds.groupedListingView. It mirrors the group listing layout
 * binding but looks the tile up under a different id and field name. inflate creates the tree and
 * bind resolves the tile, throwing if it is absent.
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
import com.seltazo.core.adapters.viewHolders.GroupListingTileView;

public final class GroupedListingLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GroupListingTileView groupedListingView;

    private GroupedListingLayoutBinding(@NonNull LinearLayout rootView, @NonNull GroupListingTileView groupedListingView) {
        this.rootView = rootView;
        this.groupedListingView = groupedListingView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupedListingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupedListingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached, with parent used only for layout params, then added by
        // hand when attachToParent is true. A null parent works only while attachToParent is
        // false.
        View root = inflater.inflate(LayoutIds.grouped_listing_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupedListingLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.groupedListingView;
            // The generic lookup casts on assignment, so a view with this id that is not a
            // GroupListingTileView throws ClassCastException rather than reaching the null check.
            GroupListingTileView groupedListingView = ViewBindings.findChildViewById(rootView, id);
            if (groupedListingView == null) {
                break missingId;
            }

            return new GroupedListingLayoutBinding((LinearLayout) rootView, groupedListingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
