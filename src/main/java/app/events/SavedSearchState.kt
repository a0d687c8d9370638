/*
 * Wraps one saved search as a single read-only value.
 */
package app.events

import com.seltazo.core.models.SavedSearch

class SavedSearchState(val savedSearch: SavedSearch)
