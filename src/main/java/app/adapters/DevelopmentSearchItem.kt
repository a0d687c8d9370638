package app.adapters

import com.seltazo.core.models.DevelopmentSummary

/**
 * The development search item. Holds a developmentId.
 * @param developmentId the developmentId
 * @param mName the name of the development
 * @param mShortName the short name of the development
 * @param location the location of the development (used to add more information to the display name)
 */
class DevelopmentSearchItem(val developmentId: Int, val mName: String, val mShortName: String, var location: String?) : SearchItem() {
    /**
     * Converts this to a DevelopmentSummary class
     */
    fun toSummary(): DevelopmentSummary {
        // The summary carries both the plain name and the display name, which includes the
        // location when present.
        return DevelopmentSummary(developmentId, mName, displayName())
    }

    /**
     * Example: "Oak Ridge" with location "Durban" gives "Oak Ridge, Durban"; a null or empty
     * location gives just "Oak Ridge".
     */
    fun displayName(): String {
        if (location.isNullOrEmpty()) {
            return mName
        }

        return "$mName, $location"
    }
}
