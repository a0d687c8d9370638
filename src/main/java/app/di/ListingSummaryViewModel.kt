/*
 * Fills summary LiveData fields for a listing that is no longer available. setListing must run
 * before onPrepare, or reading the lateinit model throws.
 */
package app.di

import androidx.lifecycle.MutableLiveData
import app.viewmodels.BaseViewModel
import com.seltazo.core.models.PropertyType
import com.seltazo.core.models.listing.ListingNotAvailable
import com.seltazo.core.utilities.DeviceInfo
import com.seltazo.core.utilities.TextFormatter
import java.util.Locale

class ListingSummaryViewModel : BaseViewModel() {

    private lateinit var mModel: ListingNotAvailable

    val imageUrlState = MutableLiveData<String>()

    /**
     * Property type and location data
     */
    val locationState = MutableLiveData<Pair<String, String?>>()

    /**
     * Property price
     */
    val priceState = MutableLiveData<String>()

    val suburbState = MutableLiveData<String>()

    private fun populateSummary(mNotAvailable: ListingNotAvailable) {
        imageUrlState.value = mNotAvailable.imageUrl
        val propertyType: PropertyType? = mNotAvailable.propertyType
        if (propertyType != null) {
            val shortDescription = propertyType.shortDescription
            if (!TextFormatter.isBlank(shortDescription)) {
                // Set only for a non-null type with a non-blank short description, lowercased in
                // the default locale and paired with the suburb; for example, "House" becomes
                // "house".
                locationState.value = Pair(shortDescription!!.lowercase(Locale.getDefault()), mNotAvailable.suburb)
            }
        }
        priceState.value = mNotAvailable.priceString
        // This checks the stored model rather than the parameter, and the suburb shows only if the
        // area has properties and the device flag is on.
        if (mModel.hasPropertiesInArea() && DeviceInfo.isPrimaryFlagEnabled) {
            suburbState.setValue(mNotAvailable.suburb)
        }
    }

    override fun onPrepare() {
        populateSummary(mModel)
    }

    fun setListing(mModel: ListingNotAvailable) {
        this.mModel = mModel
    }
}
