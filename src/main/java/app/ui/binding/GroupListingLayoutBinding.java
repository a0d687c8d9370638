/*
 * Wraps the group_listing_layout resource: the inflate methods build the view tree and hand its
 * root to bind. bind looks up the one required child, a GroupListingTileView under
 * ViewIds.groupListingTile, and stores it beside the LinearLayout root, so callers read
 * groupListingTile directly instead of searching by id each time.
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

public final class GroupListingLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GroupListingTileView groupListingTile;

    private GroupListingLayoutBinding(@NonNull LinearLayout rootView, @NonNull GroupListingTileView groupListingTile) {
        this.rootView = rootView;
        this.groupListingTile = groupListingTile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupListingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupListingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attachToParent false lets the inflater take layout params
        // from parent without adding the view. The addView below does the attaching, so passing
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(LayoutIds.group_listing_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupListingLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The id variable always holds the last id looked up, so a break out of this block lets
        // the code after it name the missing view in the exception message.
        missingId: {
            id = ViewIds.groupListingTile;
            GroupListingTileView groupListingTile = ViewBindings.findChildViewById(rootView, id);
            if (groupListingTile == null) {
                break missingId;
            }

            return new GroupListingLayoutBinding((LinearLayout) rootView, groupListingTile);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
