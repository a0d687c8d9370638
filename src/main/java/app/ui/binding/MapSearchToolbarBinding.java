/*
 * Binds the map search toolbar layout, whose root is a custom toolbar view, and exposes its
 * refresh button, help button and count text. The inflate overloads inflate the layout and defer
 * to bind. bind looks the three children up in a fixed order and builds the binding only once all
 * of them are found, so every public field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.seltazo.component.view.MapSearchToolbarView;

public final class MapSearchToolbarBinding implements ViewBinding {
    @NonNull
    private final MapSearchToolbarView rootView;

    @NonNull
    public final Button refreshButton;

    @NonNull
    public final Button helpButton;

    @NonNull
    public final TextView countText;

    private MapSearchToolbarBinding(@NonNull MapSearchToolbarView rootView, @NonNull Button refreshButton, @NonNull Button helpButton, @NonNull TextView countText) {
        this.rootView = rootView;
        this.refreshButton = refreshButton;
        this.helpButton = helpButton;
        this.countText = countText;
    }

    @Override
    @NonNull
    public MapSearchToolbarView getRoot() {
        return rootView;
    }

    @NonNull
    public static MapSearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container layout parameters are applied and the root stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapSearchToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches. Attachment happens through addView, which throws if
        // attachToParent is true and parent is null.
        View root = inflater.inflate(LayoutIds.map_search_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapSearchToolbarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run refreshButton, helpButton, then countText, and the first missing one ends
        // the search. For example, if helpButton is absent, id still equals ViewIds.helpButton,
        // the refreshButton already found is discarded, and the exception names helpButton's
        // resource.
        missingId: {
            id = ViewIds.refreshButton;
            Button refreshButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshButton == null) {
                break missingId;
            }

            id = ViewIds.helpButton;
            Button helpButton = ViewBindings.findChildViewById(rootView, id);
            if (helpButton == null) {
                break missingId;
            }

            id = ViewIds.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // The layout's root must be a MapSearchToolbarView instance, or this cast throws
            // ClassCastException.
            return new MapSearchToolbarBinding((MapSearchToolbarView) rootView, refreshButton, helpButton, countText);
        }
        // getResourceName turns the numeric ID back into its package:type/entry name for the
        // message. It throws Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
