/*
 * Binds the group_listing_tile_header layout, a LinearLayout root holding a title TextView, a
 * groupBadge view and a listingSummary section wrapped in its own ListingSummaryBinding. bind
 * resolves the three children in a fixed order, listingSummary, groupBadge, then title, and stops
 * at the first one absent, so the exception names only that first missing id.
 * GroupListingTileBinding calls bind on its header child, making this the middle level of that
 * binding chain.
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

public final class GroupListingTileHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListingSummaryBinding listingSummary;

    @NonNull
    public final View groupBadge;

    @NonNull
    public final TextView title;

    private GroupListingTileHeaderBinding(@NonNull LinearLayout rootView, @NonNull ListingSummaryBinding listingSummary, @NonNull View groupBadge, @NonNull TextView title) {
        this.rootView = rootView;
        this.listingSummary = listingSummary;
        this.groupBadge = groupBadge;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupListingTileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupListingTileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.group_listing_tile_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupListingTileHeaderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.listingSummary;
            View listingSummary = ViewBindings.findChildViewById(rootView, id);
            if (listingSummary == null) {
                break missingId;
            }
            // The nested binding is built before the remaining lookups, so a fault inside the
            // summary section is reported ahead of a missing groupBadge or title.
            ListingSummaryBinding binding_listingSummary = ListingSummaryBinding.bind(listingSummary);

            // id is overwritten before each lookup so the failure path below reports whichever
            // view was being searched for. For example, if listingSummary and groupBadge exist but
            // title does not, the message ends with the resource name of ViewIds.title.
            id = ViewIds.groupBadge;
            View groupBadge = ViewBindings.findChildViewById(rootView, id);
            if (groupBadge == null) {
                break missingId;
            }

            id = ViewIds.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new GroupListingTileHeaderBinding((LinearLayout) rootView, binding_listingSummary, groupBadge, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
