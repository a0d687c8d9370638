/*
 * Keeps one saved search in a private, reassignable property with no public accessor.
 */
package app.events

import com.seltazo.core.models.SavedSearch

class SavedSearchDraft(private var savedSearch: SavedSearch)
