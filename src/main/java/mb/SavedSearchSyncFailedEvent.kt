package mb

import com.seltazo.core.models.SavedSearch

/**
 * Posted when syncing a saved search failed; carries the saved search as it was.
 */
class SavedSearchSyncFailedEvent(val savedSearch: SavedSearch)
