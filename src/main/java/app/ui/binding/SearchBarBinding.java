/*
 * Gives typed access to a search bar layout rooted in a LinearLayout: a Toolbar and three Buttons
 * for saving a search, posting and filtering. Inflation from LayoutIds.search_bar feeds bind,
 * which resolves the four children in declaration order. bind then builds a holder whose fields
 * are set once, so the views can be used directly through them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class SearchBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Uses the same ViewIds.toolbar as the report screen's toolbar; each binding searches only its
     * own root, so the two never mix.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final Button saveSearchButton;

    @NonNull
    public final Button postButton;

    @NonNull
    public final Button filterButton;

    private SearchBarBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull Button saveSearchButton, @NonNull Button postButton, @NonNull Button filterButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.saveSearchButton = saveSearchButton;
        this.postButton = postButton;
        this.filterButton = filterButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The false argument keeps the returned view as the layout root; when attachToParent is
        // true, the root is added to parent afterwards, and parent must then not be null.
        View root = inflater.inflate(LayoutIds.search_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The order matters only for error reporting: the first ID in this sequence that
            // cannot be found is the one named in the exception.
            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.saveSearchButton;
            Button saveSearchButton = ViewBindings.findChildViewById(rootView, id);
            if (saveSearchButton == null) {
                break missingId;
            }

            id = ViewIds.postButton;
            Button postButton = ViewBindings.findChildViewById(rootView, id);
            if (postButton == null) {
                break missingId;
            }

            id = ViewIds.filterButton;
            Button filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) {
                break missingId;
            }

            // The toolbar and all three buttons are non-null here, and the constructor stores them
            // unchanged.
            return new SearchBarBinding((LinearLayout) rootView, toolbar, saveSearchButton, postButton, filterButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
