package com.seltazo.component.tokenAutoComplete

import com.seltazo.core.models.SearchCriteria

/**
 * A fluent builder. Each with* method returns the same instance so calls can be chained, and
 * fields can be changed only through these methods.
 */
class SearchOptions {
    var chipsEnabled: Boolean = false
        private set
    var showLabels: Boolean = false
        private set
    var allowTextSearch: Boolean = false
        private set
    var showHints: Boolean = false
        private set
    /**
     * autoSelect and closeOnSelect default to true; the other flags default to false.
     */
    var autoSelect: Boolean = true
        private set
    var showCounts: Boolean = false
        private set
    private var closeOnSelect: Boolean = true
 private var searchCriteria: SearchCriteria? = null

    /** Optional - disabled by default */
    fun withChipsEnabled(chipsEnabled: Boolean): SearchOptions {
        this.chipsEnabled = chipsEnabled
        return this
    }

    /** Optional */
    fun withShowLabels(showLabels: Boolean): SearchOptions {
        this.showLabels = showLabels
        return this
    }

    /** Optional */
    fun withAllowTextSearch(allowTextSearch: Boolean): SearchOptions {
        this.allowTextSearch = allowTextSearch
        return this
    }

    /**
     * Optional
     */
    fun withShowHints(showHints: Boolean): SearchOptions {
        this.showHints = showHints
        return this
    }

    /**
     * Optional - defaults to enabled when constructing.
     */
    fun withAutoSelect(autoSelect: Boolean): SearchOptions {
        this.autoSelect = autoSelect
        return this
    }

    /**
     * Optional
     */
    fun withShowCounts(showCounts: Boolean): SearchOptions {
        this.showCounts = showCounts
        return this
    }

    /**
     * Optional - defaults to enabled when constructing.
     */
    fun withCloseOnSelect(closeOnSelect: Boolean): SearchOptions {
        this.closeOnSelect = closeOnSelect
        return this
    }

    /** Optional - omit call if unused in specific case. */
    fun withSearchCriteria(searchCriteria: SearchCriteria): SearchOptions {
        this.searchCriteria = searchCriteria
        return this
    }

    /**
     * Returns null until withSearchCriteria has been called.
     */
    fun getSearchCriteria(): SearchCriteria? {
        return this.searchCriteria
    }

    /*
     * The search screens build and read the options under these names too. Listings on means the
     * box also takes listing numbers (and shows the extended hint); phone mode shows the alternate
     * hint; options built with criteria keep the fragment synced to them; search is enabled in the
     * text search mode (no chips); the feature flag turns on polygon search.
     */
    private var listings = false
    private var developments = false
    private var areas = false
    private var savedSearches = false
    private var recent = false
    private var phoneMode = false
    private var searchBarVisible = false
    private var featureFlagged = false
    private var showLocation = false
    private var compact = false

    fun setSearchCriteria(searchCriteria: SearchCriteria?) = apply { this.searchCriteria = searchCriteria }
    fun getDefaultCriteria(): SearchCriteria? = searchCriteria
    fun isCriteriaSynced(): Boolean = searchCriteria != null
    fun setMultiSelect(multiSelect: Boolean) = withChipsEnabled(multiSelect)
    fun enableListings(enabled: Boolean) = apply { listings = enabled }
    fun showListings(show: Boolean) = enableListings(show)
    fun enableDevelopments(enabled: Boolean) = apply { developments = enabled }
    fun showDevelopments(show: Boolean) = enableDevelopments(show)
    fun enableAreas(enabled: Boolean) = apply { areas = enabled }
    fun showSuburbs(show: Boolean) = enableAreas(show)
    fun showSavedSearches(show: Boolean) = apply { savedSearches = show }
    fun setShowRecent(show: Boolean) = apply { recent = show }
    fun showRecentSearches(show: Boolean) = setShowRecent(show)
    fun setPhoneMode(phone: Boolean) = apply { phoneMode = phone }
    fun setSearchBarVisible(visible: Boolean) = apply { searchBarVisible = visible }
    fun setFeatureFlagged(flagged: Boolean) = apply { featureFlagged = flagged }
    fun setShowLocation(show: Boolean) = apply { showLocation = show }
    fun setCompact(compact: Boolean) = apply { this.compact = compact }
    fun isListingNumberSearchEnabled(): Boolean = listings
    fun usesExtendedHint(): Boolean = listings
    fun usesAlternateHint(): Boolean = phoneMode
    fun isSearchEnabled(): Boolean = allowTextSearch
    fun showsDevelopmentAreas(): Boolean = developments
    fun allowsDevelopmentSearch(): Boolean = developments
    fun isPolygonEnabled(): Boolean = featureFlagged
}
