package app.analytics

/**
 * The listing type as analytics report it, the same words SearchParamsBuilder sends for a search:
 * type 2 is "to rent", every other type "for sale".
 */
object ListingTypeMapper {
    @JvmStatic
    fun map(listingType: Int): String {
        return when (listingType) {
            2 -> "to rent"
            else -> "for sale"
        }
    }
}
