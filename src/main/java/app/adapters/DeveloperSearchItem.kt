package app.adapters

import com.seltazo.core.models.DeveloperSummary

/**
 * The developer search item. Holds a developerId.
 * @param developerId the developerId
 * @param mName the name of the developer
 * @param mShortName the short name of the developer
 * @param location the location of the developer (used to add more information to the display name)
 */
class DeveloperSearchItem(val developerId: Int, val mName: String, val mShortName: String, var location: String?) : SearchItem() {
    /**
     * Converts this to a DeveloperSummary class
     */
    fun toSummary(): DeveloperSummary {
        // The summary carries both the plain name and the display name, which includes the
        // location when present.
        return DeveloperSummary(developerId, mName, displayName())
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
