/*
 * Gives typed access to the search_filter_fragment layout, rooted in a LinearLayout, which holds
 * buttons, tabs, a multi-selection spinner, expander views and five nested layouts, each wrapped
 * in its own binding class. inflate creates the tree and calls bind. bind walks a fixed list of
 * ids; for each nested layout it first finds that layout's root by id and then passes it to the
 * matching class's bind, so one call builds a small tree of bindings. A missing required view
 * makes bind throw before the constructor runs, so a constructed instance has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.google.android.material.tabs.TabLayout;
import com.seltazo.component.view.MultiSelectionSpinner;

public final class SearchFilterFragmentBinding implements ViewBinding {
    /**
     * getRoot returns this; it is the same view bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonSearchButton;

    /**
     * Typed only as View, so any view class may carry this id, and callers that need more must
     * cast it themselves; the same holds for the header and advancedFilterBadge.
     */
    @NonNull
    public final View searchFilterExpanderContent;

    @NonNull
    public final ImageButton searchFilterExpanderButton;

    @NonNull
    public final TextView searchFilterExpanderText;

    /**
     * Holds a nested binding rather than a view, built by DevelopmentFiltersBinding.bind from the
     * view found under the developmentFilters id; the other four binding-typed fields work the
     * same way.
     */
    @NonNull
    public final DevelopmentFiltersBinding developmentFilters;

    @NonNull
    public final AdvancedFiltersBinding advancedFilters;

    @NonNull
    public final BedBathFiltersBinding bedBathFilters;

    @NonNull
    public final View searchFilterExpanderHeader;

    @NonNull
    public final Button doneButton;

    @NonNull
    public final TabLayout searchTypeTabs;

    @NonNull
    public final IncludeFilterBinding includeFilter;

    @NonNull
    public final LinearLayout buttonSearchButtonLayout;

    @NonNull
    public final SearchFilterFragmentSizeFilterBinding sizeFilter;

    @NonNull
    public final Button clearFiltersButton;

    @NonNull
    public final View advancedFilterBadge;

    @NonNull
    public final PriceFilterBinding priceFilter;

    @NonNull
    public final MultiSelectionSpinner propertyTypesSpinner;

    @NonNull
    public final TextView advancedFilterCountText;

    /**
     * Private; only bind calls it, after every lookup and nested bind has succeeded.
     */
    private SearchFilterFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSearchButton, @NonNull View searchFilterExpanderContent, @NonNull ImageButton searchFilterExpanderButton, @NonNull TextView searchFilterExpanderText, @NonNull DevelopmentFiltersBinding developmentFilters, @NonNull AdvancedFiltersBinding advancedFilters, @NonNull BedBathFiltersBinding bedBathFilters, @NonNull View searchFilterExpanderHeader, @NonNull Button doneButton, @NonNull TabLayout searchTypeTabs, @NonNull IncludeFilterBinding includeFilter, @NonNull LinearLayout buttonSearchButtonLayout, @NonNull SearchFilterFragmentSizeFilterBinding sizeFilter, @NonNull Button clearFiltersButton, @NonNull View advancedFilterBadge, @NonNull PriceFilterBinding priceFilter, @NonNull MultiSelectionSpinner propertyTypesSpinner, @NonNull TextView advancedFilterCountText) {
        this.rootView = rootView;
        this.buttonSearchButton = buttonSearchButton;
        this.searchFilterExpanderContent = searchFilterExpanderContent;
        this.searchFilterExpanderButton = searchFilterExpanderButton;
        this.searchFilterExpanderText = searchFilterExpanderText;
        this.developmentFilters = developmentFilters;
        this.advancedFilters = advancedFilters;
        this.bedBathFilters = bedBathFilters;
        this.searchFilterExpanderHeader = searchFilterExpanderHeader;
        this.doneButton = doneButton;
        this.searchTypeTabs = searchTypeTabs;
        this.includeFilter = includeFilter;
        this.buttonSearchButtonLayout = buttonSearchButtonLayout;
        this.sizeFilter = sizeFilter;
        this.clearFiltersButton = clearFiltersButton;
        this.advancedFilterBadge = advancedFilterBadge;
        this.priceFilter = priceFilter;
        this.propertyTypesSpinner = propertyTypesSpinner;
        this.advancedFilterCountText = advancedFilterCountText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView is called on it.
     */
    @NonNull
    public static SearchFilterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, and attaching is done separately below, so the method
        // can return the layout's own root.
        View root = inflater.inflate(LayoutIds.search_filter_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view is added, so a missing id leaves the view attached to parent
        // when the exception propagates.
        return bind(root);
    }

    /**
     * Precondition: rootView must be a LinearLayout with every listed id among its descendants,
     * and each nested layout's root must also pass its own binding's bind.
     */
    @NonNull
    public static SearchFilterFragmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // This label is the jump target for every failed lookup; leaving the block reaches the
        // error path with id set to the id that failed.
        missingId: {
            // Lookups run in this fixed order. If both doneButton and clearFiltersButton were
            // absent, doneButton would be reported, because it is checked first.
            id = ViewIds.buttonSearchButton;
            // The declared type fixes what the view must be; a view of another class with this id
            // throws ClassCastException on assignment, not the missing-id error.
            Button buttonSearchButton = ViewBindings.findChildViewById(rootView, id);
            if (buttonSearchButton == null) {
                break missingId;
            }

            id = ViewIds.searchFilterExpanderContent;
            View searchFilterExpanderContent = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterExpanderContent == null) {
                break missingId;
            }

            id = ViewIds.searchFilterExpanderButton;
            ImageButton searchFilterExpanderButton = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterExpanderButton == null) {
                break missingId;
            }

            id = ViewIds.searchFilterExpanderText;
            TextView searchFilterExpanderText = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterExpanderText == null) {
                break missingId;
            }

            id = ViewIds.developmentFilters;
            View developmentFilters = ViewBindings.findChildViewById(rootView, id);
            if (developmentFilters == null) {
                break missingId;
            }
            // Only the nested layout's root is checked at this level. Any exception thrown by the
            // nested bind propagates out of this method unchanged and never reaches the missingId
            // path.
            DevelopmentFiltersBinding binding_developmentFilters = DevelopmentFiltersBinding.bind(developmentFilters);

            id = ViewIds.advancedFilters;
            View advancedFilters = ViewBindings.findChildViewById(rootView, id);
            if (advancedFilters == null) {
                break missingId;
            }
            AdvancedFiltersBinding binding_advancedFilters = AdvancedFiltersBinding.bind(advancedFilters);

            id = ViewIds.bedBathFilters;
            View bedBathFilters = ViewBindings.findChildViewById(rootView, id);
            if (bedBathFilters == null) {
                break missingId;
            }
            BedBathFiltersBinding binding_bedBathFilters = BedBathFiltersBinding.bind(bedBathFilters);

            id = ViewIds.searchFilterExpanderHeader;
            View searchFilterExpanderHeader = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterExpanderHeader == null) {
                break missingId;
            }

            id = ViewIds.doneButton;
            Button doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = ViewIds.searchTypeTabs;
            TabLayout searchTypeTabs = ViewBindings.findChildViewById(rootView, id);
            if (searchTypeTabs == null) {
                break missingId;
            }

            id = ViewIds.includeFilter;
            View includeFilter = ViewBindings.findChildViewById(rootView, id);
            if (includeFilter == null) {
                break missingId;
            }
            // Same two-step pattern: the root is found here, and its children are handled by
            // IncludeFilterBinding.bind.
            IncludeFilterBinding binding_includeFilter = IncludeFilterBinding.bind(includeFilter);

            id = ViewIds.buttonSearchButtonLayout;
            LinearLayout buttonSearchButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonSearchButtonLayout == null) {
                break missingId;
            }

            id = ViewIds.sizeFilter;
            View sizeFilter = ViewBindings.findChildViewById(rootView, id);
            if (sizeFilter == null) {
                break missingId;
            }
            // SearchFilterFragmentSizeFilterBinding.bind requires this view to be a LinearLayout
            // containing sizeSpinner; otherwise it throws ClassCastException or its own missing-id
            // NullPointerException.
            SearchFilterFragmentSizeFilterBinding binding_sizeFilter = SearchFilterFragmentSizeFilterBinding.bind(sizeFilter);

            id = ViewIds.clearFiltersButton;
            Button clearFiltersButton = ViewBindings.findChildViewById(rootView, id);
            if (clearFiltersButton == null) {
                break missingId;
            }

            id = ViewIds.advancedFilterBadge;
            View advancedFilterBadge = ViewBindings.findChildViewById(rootView, id);
            if (advancedFilterBadge == null) {
                break missingId;
            }

            id = ViewIds.priceFilter;
            View priceFilter = ViewBindings.findChildViewById(rootView, id);
            if (priceFilter == null) {
                break missingId;
            }
            PriceFilterBinding binding_priceFilter = PriceFilterBinding.bind(priceFilter);

            id = ViewIds.propertyTypesSpinner;
            MultiSelectionSpinner propertyTypesSpinner = ViewBindings.findChildViewById(rootView, id);
            if (propertyTypesSpinner == null) {
                break missingId;
            }

            id = ViewIds.advancedFilterCountText;
            TextView advancedFilterCountText = ViewBindings.findChildViewById(rootView, id);
            if (advancedFilterCountText == null) {
                break missingId;
            }

            // Raw views and nested binding objects are passed in the constructor's parameter
            // order, which differs from the lookup order. rootView is cast to LinearLayout only
            // here, so a wrong root type fails after every lookup has succeeded.
            return new SearchFilterFragmentBinding((LinearLayout) rootView, buttonSearchButton, searchFilterExpanderContent, searchFilterExpanderButton, searchFilterExpanderText, binding_developmentFilters, binding_advancedFilters, binding_bedBathFilters, searchFilterExpanderHeader, doneButton, searchTypeTabs, binding_includeFilter, buttonSearchButtonLayout, binding_sizeFilter, clearFiltersButton, advancedFilterBadge, binding_priceFilter, propertyTypesSpinner, advancedFilterCountText);
        }
        // Converts the failed id to its resource name for the message, for example a name ending
        // in id/doneButton.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views surface as NullPointerException, so a caller that wants to handle them
        // must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
