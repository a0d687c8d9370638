/*
 * Base listing card that shows exactly one of two branding logos, picked by the listing's agency
 * logo type, over a branding background tinted with the given color. It reports promoted listing
 * type 1 and always hides the promoted label.
 */
package com.seltazo.core.adapters.viewHolders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.seltazo.core.models.searchResults.ListingSearchResult
import com.seltazo.view.impl.image.CustomImageView
import app.ui.binding.ListingTileBinding
import res.Drawables
import androidx.core.content.ContextCompat

abstract class BaseListingTileView(context: Context, attrs: AttributeSet?) : ListingTileView(
    context, attrs
) {

    protected open fun bindListing(listing: ListingSearchResult, color: Int) {
        val b = (binding as ListingTileBinding).includedTile.brandingBinding
        // Both logos are hidden first, so a recycled card never shows two.
        b.logoView.visibility = View.GONE
        b.agencyLogoView.visibility = View.GONE
        val logoView: CustomImageView
        // Type 2 selects the agency logo view, and every other value falls back to the regular
        // logo view.
        if (listing.agencyLogoType == 2) {
            logoView = b.agencyLogoView
            logoView.visibility = View.VISIBLE
        } else {
            logoView = b.logoView
            logoView.visibility = View.VISIBLE
        }
        if (listing.isPrivateListing) {
            // The private-listing drawable is set before loadImage below is given
            // brandingImageUrl.
            logoView.setImageDrawable(ContextCompat.getDrawable(context, Drawables.privateListingLogo))
        }
        logoView.loadImage(listing.brandingImageUrl)
        b.brandingBackground.setBackgroundColor(color)
        b.brandingBackground.visibility = View.VISIBLE
    }

    override val promotedListingType: Int
        get() = 1

    /**
     * The listing argument is ignored; this only hides the promoted label.
     */
    override fun bindBrandingImage(listing: ListingSearchResult) {
        (binding as ListingTileBinding).includedTile.promotedLabel.visibility = View.GONE
    }
}
