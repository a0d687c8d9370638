package com.seltazo.core.utilities

/**
 * The saved search repository stands in app.account2.
 */
typealias SavedSearchRepository = app.account2.SavedSearchRepository
