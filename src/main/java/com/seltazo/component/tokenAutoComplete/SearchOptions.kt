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
}
