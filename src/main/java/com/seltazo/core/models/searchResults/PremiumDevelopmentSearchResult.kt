/*
 * A development search result with premium styling. It passes every development field up to
 * DevelopmentSearchResult, with null as the last base argument, and adds a private background
 * colour, public text colour and text, and a mutable showSponsored flag. Identity rests on the
 * development id alone: two instances with the same id are equal whatever their other fields hold,
 * and the id doubles as the hash code. The result is excluded from slot counting.
 */
package com.seltazo.core.models.searchResults

import android.annotation.SuppressLint
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.DevelopmentUnit
import com.seltazo.core.models.Price

@SuppressLint("ParcelCreator")
class PremiumDevelopmentSearchResult(developmentId: Int,
                                     developmentName: String?,
                                     imageUrl: String?,
                                     numberOfApartments: Int,
                                     numberOfHouses: Int,
                                     numberOfPlots: Int,
                                     numberOfTownhouses: Int,
                                     priceFrom: Price?,
                                     priceTo: Price?,
                                     noTransferCost: Boolean?,
                                     subTypes: MutableList<Int>?,
                                     badges: MutableList<Int>?,
                                     suburbName: String?,
                                     coordinates: Coordinates?,
                                     developmentLogo: String?,
                                     developmentUnits: MutableList<DevelopmentUnit>?,
                                     totalListings: Int,
                                     developerBrandingLogoUrl: String?,
                                     developmentLogoUrl: String?,
                                     private val premiumBackgroundColour: String,
                                     val premiumTextColour: String,
                                     val premiumText: String,
                                     var showSponsored: Boolean)
    : DevelopmentSearchResult(developmentId, developmentName, imageUrl, numberOfApartments, numberOfHouses, numberOfPlots,
        numberOfTownhouses, priceFrom, priceTo, noTransferCost, subTypes, badges, suburbName, coordinates, developmentLogo,
        developmentUnits, totalListings, developerBrandingLogoUrl, developmentLogoUrl, null) {

    // An explicit getter is needed because premiumBackgroundColour is private, while the text
    // colour and text are public vals with their own accessors.
    fun getPremiumBackgroundColour(): String {
        return premiumBackgroundColour
    }

    override fun equals(other: Any?): Boolean {
        // Exact class match, so a plain DevelopmentSearchResult or a
        // ShowcasedDevelopmentSearchResult with the same id is never equal to this one.
        if (other?.javaClass == PremiumDevelopmentSearchResult::class.java) {
            return (other as PremiumDevelopmentSearchResult).developmentId == developmentId
        }
        return false
    }

    override fun hashCode(): Int {
        // Uses the raw id, which keeps it consistent with equals. For example, two results with
        // developmentId 42 both hash to 42 and compare equal.
        return developmentId
    }

    override fun countsAsSlot(): Boolean {
        return false
    }

}
