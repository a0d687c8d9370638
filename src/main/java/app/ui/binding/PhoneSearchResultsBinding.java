/*
 * Binds the phone_search_results layout, a LinearLayout holding an included search bar, an
 * AppBarLayout and a description TextView. bind finds the search bar's view and hands it to
 * SearchBarBinding.bind, so the search bar is exposed as its own nested binding rather than as a
 * plain view. The app bar and text view are then looked up. The first missing id of the three ends
 * binding with a NullPointerException carrying its resource name.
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
import com.google.android.material.appbar.AppBarLayout;

public final class PhoneSearchResultsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding over the included search bar view, built by SearchBarBinding.bind during
     * this class's bind.
     */
    @NonNull
    public final SearchBarBinding searchBar;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final TextView descriptionText;

    private PhoneSearchResultsBinding(@NonNull LinearLayout rootView, @NonNull SearchBarBinding searchBar, @NonNull AppBarLayout appBarLayout, @NonNull TextView descriptionText) {
        this.rootView = rootView;
        this.searchBar = searchBar;
        this.appBarLayout = appBarLayout;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneSearchResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.phone_search_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneSearchResultsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.searchBar;
            // Looked up as a plain View because the typed access comes from the nested binding
            // built next.
            View searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so anything SearchBarBinding.bind throws leaves
            // this method before appBarLayout is searched for.
            SearchBarBinding binding_searchBar = SearchBarBinding.bind(searchBar);

            id = ViewIds.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = ViewIds.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            // The constructor receives the binding object, not the raw searchBar view.
            return new PhoneSearchResultsBinding((LinearLayout) rootView, binding_searchBar, appBarLayout, descriptionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
