/*
 * Wraps the listing-container layout: a description and a count text, a results header, a
 * LinearLayout that holds the results, and three included sub-layouts. Each sub-layout is exposed
 * as its own binding object rather than as a raw view. inflate builds the tree and passes its root
 * to bind. bind finds each child by id, in a fixed order, and wraps the included roots with their
 * bindings' bind. The first view it cannot find stops the search and raises an exception that
 * names its id.
 */
package databinding;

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
import app.ui.binding.ContactBarContainerBinding;
import app.ui.binding.LoadingLayoutBinding;
import app.ui.binding.PagingBarBinding;

public final class FragmentListingContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ContactBarContainerBinding contactBarContainer;

    @NonNull
    public final LoadingLayoutBinding loadingLayout;

    @NonNull
    public final TextView searchDescription;

    @NonNull
    public final View resultsHeader;

    @NonNull
    public final LinearLayout searchResultsContainer;

    @NonNull
    public final PagingBarBinding pagingBar;

    @NonNull
    public final TextView resultsCount;

    private FragmentListingContainerBinding(@NonNull LinearLayout rootView, @NonNull ContactBarContainerBinding contactBarContainer, @NonNull LoadingLayoutBinding loadingLayout, @NonNull TextView searchDescription, @NonNull View resultsHeader, @NonNull LinearLayout searchResultsContainer, @NonNull PagingBarBinding pagingBar, @NonNull TextView resultsCount) {
        this.rootView = rootView;
        this.contactBarContainer = contactBarContainer;
        this.loadingLayout = loadingLayout;
        this.searchDescription = searchDescription;
        this.resultsHeader = resultsHeader;
        this.searchResultsContainer = searchResultsContainer;
        this.pagingBar = pagingBar;
        this.resultsCount = resultsCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentListingContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListingContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true, parent must be non-null. Passing parent here with
        // attachToRoot false only supplies layout params for the root.
        View root = inflater.inflate(LayoutIds.fragment_listing_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentListingContainerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Each id is stored before its lookup, so a break leaves id holding the view that was
            // not found.
            id = ViewIds.contactBarContainer;
            View contactBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (contactBarContainer == null) {
                break missingId;
            }
            // The included layout is found as a plain View and then bound by its own binding
            // class, so the field gives typed access to that sub-layout's children. It is bound
            // before the next lookup runs, so its own checks happen in this order.
            ContactBarContainerBinding binding_contactBarContainer = ContactBarContainerBinding.bind(contactBarContainer);

            id = ViewIds.loadingLayout;
            View loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }
            // Same two-step pattern as the contact bar: find the included root, then wrap it.
            LoadingLayoutBinding binding_loadingLayout = LoadingLayoutBinding.bind(loadingLayout);

            id = ViewIds.searchDescription;
            TextView searchDescription = ViewBindings.findChildViewById(rootView, id);
            if (searchDescription == null) {
                break missingId;
            }

            id = ViewIds.resultsHeader;
            // Kept as a plain View, so callers get no type-specific methods for the header.
            View resultsHeader = ViewBindings.findChildViewById(rootView, id);
            if (resultsHeader == null) {
                break missingId;
            }

            id = ViewIds.searchResultsContainer;
            LinearLayout searchResultsContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchResultsContainer == null) {
                break missingId;
            }

            id = ViewIds.pagingBar;
            View pagingBar = ViewBindings.findChildViewById(rootView, id);
            if (pagingBar == null) {
                break missingId;
            }
            // The third and last included layout is wrapped the same way before the count text is
            // looked up.
            PagingBarBinding binding_pagingBar = PagingBarBinding.bind(pagingBar);

            id = ViewIds.resultsCount;
            TextView resultsCount = ViewBindings.findChildViewById(rootView, id);
            if (resultsCount == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with a different root type fails here
            // with ClassCastException.
            return new FragmentListingContainerBinding((LinearLayout) rootView, binding_contactBarContainer, binding_loadingLayout, searchDescription, resultsHeader, searchResultsContainer, binding_pagingBar, resultsCount);
        }
        // getResourceName turns the remembered id into a readable name. The exception therefore
        // reports only the first missing view, not every one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
