/*
 * Holds one favourited listing's number, id, added and deleted times, group, primary flag and
 * editable comments.
 */
package app.obdatia.model

import java.time.LocalDateTime

data class FavouriteEntity(
    val listingNumber: String,
    val id: Int,
    val dateAdded: LocalDateTime?,
    val dateDeleted: LocalDateTime?,
    val groupId: Int?,
    val isPrimary: Boolean,
    var comments: String?
)
