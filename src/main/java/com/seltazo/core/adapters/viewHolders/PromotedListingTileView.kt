/*
 * A promoted listing tile that reports promoted type 1, always hides the secondary badge, and
 * draws the agency branding over a background of the given colour.
 */
package com.seltazo.core.adapters.viewHolders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.seltazo.core.models.searchResults.ListingSearchResult
import com.seltazo.view.impl.image.CustomImageView
import xa.R

abstract class PromotedListingTileView : ListingTileView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getPromotedListingType(): Int {
        return 1
    }

    protected override fun hideSecondaryBadge(result: ListingSearchResult) {
        binding.tileContent.secondaryBadge.visibility = View.GONE
    }

    protected fun bindBranding(listing: ListingSearchResult, imageColor: Int) {

        val bindingView = binding

        // Both logo views are hidden first, so only the one chosen below is left visible.
        bindingView.tileContent.branding.agencyLogo.visibility = View.GONE
        bindingView.tileContent.branding.wideAgencyLogo.visibility = View.GONE

        var brandingImage: CustomImageView

        // Logo type 2 uses the wide logo view; any other value uses the standard one.
        if (listing.getAgencyLogoType() == 2) {
            brandingImage = bindingView.tileContent.branding.wideAgencyLogo
        }
        else {
            brandingImage = bindingView.tileContent.branding.agencyLogo
        }
        brandingImage.visibility = View.VISIBLE

        if (listing.getIsPrivateListing()) {
            // Private listings get their own logo drawable first, and the branding URL is still
            // loaded into the same view afterwards.
            brandingImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_private_listing_logo))
        }

        brandingImage.loadUrl(listing.getBrandingImageUrl())

        bindingView.tileContent.branding.brandingBackground.setBackgroundColor(imageColor)
        bindingView.tileContent.branding.brandingBackground.visibility = View.VISIBLE
    }
}
