/*
 * Lists saved searches to delete and to add, each list allowing null entries.
 */
package app.events

import com.seltazo.core.models.SavedSearch

class SavedSearchChanges(
    val searchesToDelete: List<SavedSearch?>,
    val searchesToAdd: List<SavedSearch?>
) {
    /**
     * True if either list has at least one entry; two empty lists give false.
     */
    fun hasChanges(): Boolean {
        return searchesToDelete.isNotEmpty() || searchesToAdd.isNotEmpty()
    }

}
