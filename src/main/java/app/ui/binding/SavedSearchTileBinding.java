/*
 * Binds a saved-search tile rooted in a LinearLayout that mixes plain widgets (a description
 * TextView and delete and edit Buttons) with two nested sub-layouts bound through
 * AlertSettingsBinding and SearchDetailsBinding. bind walks the five IDs in a fixed order, binding
 * each nested section as soon as its root is found, and builds one holder. A missing view
 * anywhere, including inside a nested section, stops binding with an exception that names the
 * absent ID.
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

public final class SavedSearchTileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AlertSettingsBinding alertSettings;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final SearchDetailsBinding searchDetails;

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final Button editButton;

    private SavedSearchTileBinding(@NonNull LinearLayout rootView, @NonNull AlertSettingsBinding alertSettings, @NonNull TextView descriptionText, @NonNull SearchDetailsBinding searchDetails, @NonNull Button deleteButton, @NonNull Button editButton) {
        this.rootView = rootView;
        this.alertSettings = alertSettings;
        this.descriptionText = descriptionText;
        this.searchDetails = searchDetails;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SavedSearchTileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SavedSearchTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.saved_search_tile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SavedSearchTileBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.alertSettings;
            View alertSettings = ViewBindings.findChildViewById(rootView, id);
            if (alertSettings == null) {
                break missingId;
            }
            // Nested sections are bound before later siblings are checked. If both the alert
            // section's contents and deleteButton were absent, the error would come from
            // AlertSettingsBinding.bind, not from this method's deleteButton lookup.
            AlertSettingsBinding binding_alertSettings = AlertSettingsBinding.bind(alertSettings);

            id = ViewIds.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            // searchDetails is read as a plain View because its contents are resolved by
            // SearchDetailsBinding.bind rather than here.
            id = ViewIds.searchDetails;
            View searchDetails = ViewBindings.findChildViewById(rootView, id);
            if (searchDetails == null) {
                break missingId;
            }
            SearchDetailsBinding binding_searchDetails = SearchDetailsBinding.bind(searchDetails);

            id = ViewIds.deleteButton;
            Button deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = ViewIds.editButton;
            Button editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }

            // Reached only after all five lookups and both nested binds succeed.
            return new SavedSearchTileBinding((LinearLayout) rootView, binding_alertSettings, descriptionText, binding_searchDetails, deleteButton, editButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // When descriptionText is the first absent view, the message is built from
        // ViewIds.descriptionText, since id was set to it just before the failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
