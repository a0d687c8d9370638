/*
 * Binds a search criteria summary rooted in a LinearLayout: a title TextView, a description
 * TextView and an embedded map section bound through MapSectionBinding. inflate builds it from
 * LayoutIds.search_criteria_view and calls bind. bind checks the two text views first, then binds
 * the map section, and returns a holder only when all are present.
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

public final class SearchCriteriaViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final TextView titleView;

    /**
     * A nested binding, not a view; its contents were checked by MapSectionBinding.bind while this
     * class was binding.
     */
    @NonNull
    public final MapSectionBinding mapSection;

    private SearchCriteriaViewBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionView, @NonNull TextView titleView, @NonNull MapSectionBinding mapSection) {
        this.rootView = rootView;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
        this.mapSection = mapSection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchCriteriaViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchCriteriaViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.search_criteria_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchCriteriaViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Because descriptionView is looked up first, a layout lacking both text views reports
            // descriptionView.
            id = ViewIds.descriptionView;
            TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }

            id = ViewIds.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.mapSection;
            View mapSection = ViewBindings.findChildViewById(rootView, id);
            if (mapSection == null) {
                break missingId;
            }
            // Bound last, so a failure inside the map section surfaces only after both text views
            // were found, and it carries the inner ID from MapSectionBinding.bind.
            MapSectionBinding binding_mapSection = MapSectionBinding.bind(mapSection);

            return new SearchCriteriaViewBinding((LinearLayout) rootView, descriptionView, titleView, binding_mapSection);
        }
        // Reached only through a break; the labeled block otherwise returns, so this exception
        // path never runs on success.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
