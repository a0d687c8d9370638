/*
 * Gives typed access to the development_showcased_tile_view layout. Its root is a
 * ShowcasedDevelopmentTileView holding a selected indicator, a content section and a view-all
 * text. The inflate overloads inflate that layout and pass its root to bind. bind looks the
 * children up by id in field order, wraps the content view in a ContentBinding and stops at the
 * first id it cannot find.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import app.ui.binding.ContentBinding;
import com.seltazo.core.adapters.viewHolders.ShowcasedDevelopmentTileView;

public final class ShowcasedDevelopmentBinding implements ViewBinding {
    @NonNull
    private final ShowcasedDevelopmentTileView rootView;

    @NonNull
    public final View selectedIndicator;

    @NonNull
    public final ContentBinding content;

    @NonNull
    public final TextView viewAllText;

    private ShowcasedDevelopmentBinding(@NonNull ShowcasedDevelopmentTileView rootView, @NonNull View selectedIndicator, @NonNull ContentBinding content, @NonNull TextView viewAllText) {
        this.rootView = rootView;
        this.selectedIndicator = selectedIndicator;
        this.content = content;
        this.viewAllText = viewAllText;
    }

    @Override
    @NonNull
    public ShowcasedDevelopmentTileView getRoot() {
        return rootView;
    }

    @NonNull
    public static ShowcasedDevelopmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShowcasedDevelopmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the tile itself; it is attached to parent
        // afterwards only on request, and then parent must not be null.
        View root = inflater.inflate(LayoutIds.development_showcased_tile_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShowcasedDevelopmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before every lookup, so if the selected indicator and content exist but
        // viewAllText does not, the break leaves id as ViewIds.viewAllText for the error message.
        missingId: {
            id = ViewIds.selectedIndicator;
            View selectedIndicator = ViewBindings.findChildViewById(rootView, id);
            if (selectedIndicator == null) {
                break missingId;
            }

            id = ViewIds.content;
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            // The field keeps this nested ContentBinding, not the raw content view.
            ContentBinding binding_content = ContentBinding.bind(content);

            id = ViewIds.viewAllText;
            TextView viewAllText = ViewBindings.findChildViewById(rootView, id);
            if (viewAllText == null) {
                break missingId;
            }

            // The root must be a ShowcasedDevelopmentTileView, or the cast throws
            // ClassCastException.
            return new ShowcasedDevelopmentBinding((ShowcasedDevelopmentTileView) rootView, selectedIndicator, binding_content, viewAllText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
