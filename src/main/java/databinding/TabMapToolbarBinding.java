/*
 * Binds the map-tab toolbar layout. Its root is a custom TabMapToolbar rather than a LinearLayout,
 * so getRoot returns that type. bind collects a search bar view, an included search-type section
 * wrapped in its own binding, then a filter and a map Button, in that order. The nested binding is
 * created partway through, before the two buttons are checked, so it is built even when a later
 * lookup fails.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import app.ui.binding.SearchTypeBinding;
import com.seltazo.view.impl.TabMapToolbar;

public final class TabMapToolbarBinding implements ViewBinding {
    @NonNull
    private final TabMapToolbar rootView;

    /**
     * Kept as a plain View; bind checks only that it is present.
     */
    @NonNull
    public final View searchBar;

    @NonNull
    public final SearchTypeBinding searchType;

    @NonNull
    public final Button filterButton;

    @NonNull
    public final Button mapButton;

    private TabMapToolbarBinding(@NonNull TabMapToolbar rootView, @NonNull View searchBar, @NonNull SearchTypeBinding searchType, @NonNull Button filterButton, @NonNull Button mapButton) {
        this.rootView = rootView;
        this.searchBar = searchBar;
        this.searchType = searchType;
        this.filterButton = filterButton;
        this.mapButton = mapButton;
    }

    @Override
    @NonNull
    public TabMapToolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static TabMapToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabMapToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.tab_map_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabMapToolbarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.searchBar;
            View searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = ViewIds.searchType;
            // Found as a plain View and wrapped just below. A failure inside
            // SearchTypeBinding.bind escapes directly, without the missing-id message.
            View searchType = ViewBindings.findChildViewById(rootView, id);
            if (searchType == null) {
                break missingId;
            }
            SearchTypeBinding binding_searchType = SearchTypeBinding.bind(searchType);

            id = ViewIds.filterButton;
            Button filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) {
                break missingId;
            }

            id = ViewIds.mapButton;
            Button mapButton = ViewBindings.findChildViewById(rootView, id);
            if (mapButton == null) {
                break missingId;
            }

            // The root must be a TabMapToolbar. Any other class throws ClassCastException here,
            // after every lookup has already succeeded.
            return new TabMapToolbarBinding((TabMapToolbar) rootView, searchBar, binding_searchType, filterButton, mapButton);
        }
        // id holds whichever of the four ids was being looked up when the break happened.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
