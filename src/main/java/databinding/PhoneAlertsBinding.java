/*
 * Binds the phone alerts layout, a LinearLayout root, to an object exposing nine required
 * children. One of them, loadingState, is an included layout wrapped in its own
 * LoadingStateBinding. Callers get an instance from inflate or bind. bind resolves the children in
 * a fixed order, converts the included layout as soon as it is found, and constructs the object
 * only after all checks pass. A missing child ends the process with a NullPointerException naming
 * its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import app.ui.binding.LoadingStateBinding;

public final class PhoneAlertsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the nested binding for the included layout, not the raw view, so its children are
     * reached through this object's fields.
     */
    @NonNull
    public final LoadingStateBinding loadingState;

    @NonNull
    public final ProgressBar progressIndicator;

    @NonNull
    public final View errorState;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final View emptyState;

    @NonNull
    public final Button searchButton;

    @NonNull
    public final TextView newItemsText;

    @NonNull
    public final View newItemsBanner;

    /**
     * Private, so only bind creates instances, after all nine lookups have succeeded.
     */
    private PhoneAlertsBinding(@NonNull LinearLayout rootView, @NonNull LoadingStateBinding loadingState, @NonNull ProgressBar progressIndicator, @NonNull View errorState, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull View emptyState, @NonNull Button searchButton, @NonNull TextView newItemsText, @NonNull View newItemsBanner) {
        this.rootView = rootView;
        this.loadingState = loadingState;
        this.progressIndicator = progressIndicator;
        this.errorState = errorState;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.emptyState = emptyState;
        this.searchButton = searchButton;
        this.newItemsText = newItemsText;
        this.newItemsBanner = newItemsBanner;
    }

    /**
     * Returns the LinearLayout root directly, since bind has already cast it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneAlertsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneAlertsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Supplying parent gives the root container-specific LayoutParams, and false means the
        // inflater never attaches it on its own.
        View root = inflater.inflate(LayoutIds.phone_alerts, parent, false);
        // addView runs only on request, and parent must then be non-null or this line throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException at the first absent child, and ClassCastException if the root is
     * not a LinearLayout or a child does not match its declared class.
     */
    @NonNull
    public static PhoneAlertsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ViewIds.loadingState;
            // Fetched as a plain View because only its included contents matter. The nested bind
            // below receives it.
            View loadingState = ViewBindings.findChildViewById(rootView, id);
            if (loadingState == null) {
                break missingId;
            }
            // Runs before any later lookup. Anything the nested bind throws therefore surfaces
            // before a missing progressIndicator or later view would be reported.
            LoadingStateBinding binding_loadingState = LoadingStateBinding.bind(loadingState);

            id = ViewIds.progressIndicator;
            ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = ViewIds.errorState;
            View errorState = ViewBindings.findChildViewById(rootView, id);
            if (errorState == null) {
                break missingId;
            }

            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = ViewIds.emptyState;
            View emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }

            id = ViewIds.searchButton;
            Button searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = ViewIds.newItemsText;
            TextView newItemsText = ViewBindings.findChildViewById(rootView, id);
            if (newItemsText == null) {
                break missingId;
            }

            id = ViewIds.newItemsBanner;
            View newItemsBanner = ViewBindings.findChildViewById(rootView, id);
            if (newItemsBanner == null) {
                break missingId;
            }

            // Passes the nested binding in place of the raw loadingState view and casts the root
            // to the field's LinearLayout type.
            return new PhoneAlertsBinding((LinearLayout) rootView, binding_loadingState, progressIndicator, errorState, recyclerView, swipeRefresh, emptyState, searchButton, newItemsText, newItemsBanner);
        }
        // Example: if the first six lookups succeed and searchButton is missing, id still holds
        // ViewIds.searchButton, so its resource name completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
