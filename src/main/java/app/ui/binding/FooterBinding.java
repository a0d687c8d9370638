/*
 * Holds typed references to the views of the footer layout, so callers can reach them without
 * repeated lookups. inflate builds the tree from LayoutIds.footer, optionally adds it to a parent,
 * and hands the root to bind. bind looks up each required child by ID in a fixed order and wraps
 * the filterBlock and searchTypeBlock children in their own bindings. It then either returns a
 * fully populated instance, immutable after construction, or throws a NullPointerException naming
 * the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class FooterBinding implements ViewBinding {
    /**
     * Returned by getRoot and kept private, so callers reach the root only through the ViewBinding
     * contract.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Button forgotPasswordButton;

    @NonNull
    public final TextView messageLabel;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final View searchBar;

    @NonNull
    public final Button saveSearchButton;

    /**
     * Holds the binding for the filterBlock child rather than the raw view, so the views inside
     * that block are reached through this object.
     */
    @NonNull
    public final SearchBarBinding filterBlock;

    @NonNull
    public final SearchTypeBinding searchTypeBlock;

    /**
     * Private, so every instance comes from bind, which has already checked that no argument is
     * null.
     */
    private FooterBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton, @NonNull Button forgotPasswordButton, @NonNull TextView messageLabel, @NonNull Toolbar toolbar, @NonNull View searchBar, @NonNull Button saveSearchButton, @NonNull SearchBarBinding filterBlock, @NonNull SearchTypeBinding searchTypeBlock) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.forgotPasswordButton = forgotPasswordButton;
        this.messageLabel = messageLabel;
        this.toolbar = toolbar;
        this.searchBar = searchBar;
        this.saveSearchButton = saveSearchButton;
        this.filterBlock = filterBlock;
        this.searchTypeBlock = searchTypeBlock;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false returns the layout root itself, which bind needs;
        // passing parent still lets the inflater create layout params that suit that container.
        View root = inflater.inflate(LayoutIds.footer, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, otherwise addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its ID in id before searching, so a break out of this block leaves id
        // holding exactly the ID that returned null; only the first absent view is reported.
        missingId: {
            id = ViewIds.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.forgotPasswordButton;
            Button forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
            if (forgotPasswordButton == null) {
                break missingId;
            }

            id = ViewIds.messageLabel;
            TextView messageLabel = ViewBindings.findChildViewById(rootView, id);
            if (messageLabel == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.searchBar;
            View searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = ViewIds.saveSearchButton;
            Button saveSearchButton = ViewBindings.findChildViewById(rootView, id);
            if (saveSearchButton == null) {
                break missingId;
            }

            id = ViewIds.filterBlock;
            View filterBlock = ViewBindings.findChildViewById(rootView, id);
            if (filterBlock == null) {
                break missingId;
            }
            // The child is found as a plain View and then handed to SearchBarBinding.bind, which
            // binds the views inside that included block.
            SearchBarBinding binding_filterBlock = SearchBarBinding.bind(filterBlock);

            id = ViewIds.searchTypeBlock;
            View searchTypeBlock = ViewBindings.findChildViewById(rootView, id);
            if (searchTypeBlock == null) {
                break missingId;
            }
            SearchTypeBinding binding_searchTypeBlock = SearchTypeBinding.bind(searchTypeBlock);

            // Reached only when every lookup succeeded; casting the root to LinearLayout throws
            // ClassCastException if the layout's top-level view is of another type.
            return new FooterBinding((LinearLayout) rootView, actionButton, forgotPasswordButton, messageLabel, toolbar, searchBar, saveSearchButton, binding_filterBlock, binding_searchTypeBlock);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its
        // package:type/entry name, so the message identifies the view by name rather than by
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
