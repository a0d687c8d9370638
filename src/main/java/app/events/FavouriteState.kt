/*
 * Describes a favourite change for one listing number or a list of them, plus an optional add
 * result and a pending marker that outside code can read but not set.
 */
package app.events

import com.seltazo.core.models.AddFavouriteResult
import java.util.ArrayList

class FavouriteState(
    val listingNumber: String?,
    val listingNumbers: ArrayList<*>?,
    val isFavourite: Boolean,
    result: AddFavouriteResult? = null,
    isPending: Boolean = false
) {
    var result: AddFavouriteResult? = null
        private set
    var isPending = false
        private set

    init {
        this.result = result
        this.isPending = isPending
    }
}
