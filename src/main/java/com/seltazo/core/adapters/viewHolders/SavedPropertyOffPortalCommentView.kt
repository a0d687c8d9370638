/*
 * Shows the title and optional comment of an off-portal saved listing, with a button that toggles
 * its favourite status. bind stores the listing number and builds the title from bedrooms,
 * property type and suburb. A button tap is debounced and then run through WorkExecutor, and only
 * the success callback toggles the favourite for the stored number. Lifecycle observer
 * registration works as in the save tile.
 */
package com.seltazo.core.adapters.viewHolders

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import app.data.WorkExecutor
import ids.R
import app.page.SearchCallbacks
import app.ui.binding.SavedPropertyOffPortalCommentBinding
import debounce.Debouncer
import com.seltazo.App
import com.seltazo.core.models.UserFavouriteSummary
import com.seltazo.core.models.searchResults.ListingSearchResult
import com.seltazo.view.impl.BindingLinearLayout
import java.lang.ref.WeakReference

class SavedPropertyOffPortalCommentView(context: Context, attrs: AttributeSet?) :
    BindingLinearLayout<SavedPropertyOffPortalCommentBinding>(context, attrs) {
    private var listingNumber: String? = null
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null
    /**
     * Created in onFinishInflate. Until then the safe call makes taps do nothing.
     */
    private var debouncer: Debouncer? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        setBinding(SavedPropertyOffPortalCommentBinding.bind(this))
        debouncer = Debouncer()
    }

    /**
     * A null or empty comment hides the whole comment container.
     */
    fun bind(listing: ListingSearchResult, comment: String?) {
        if (comment.isNullOrEmpty()) {
            binding.commentContainer.visibility = GONE
        } else {
            binding.commentContainer.visibility = VISIBLE
        }
        listingNumber = listing.listingNumber
        // A null or zero bedroom count uses the title format that has no bedroom count.
        if (listing.bedrooms == null || listing.bedrooms == 0f) {
            binding.titleText.text = App.instance
                .getString(
                    R.string.listingWithoutBedrooms,
                    listing.propertyType?.description,
                    listing.suburbName,
                )
        } else {
            binding.titleText.text = App.instance
                .getString(
                    R.string.listingWithBedrooms,
                    formatBedrooms(listing.bedrooms),
                    listing.propertyType?.description,
                    listing.suburbName
                )
        }
        // A null comment leaves the earlier text in place, but its container is hidden.
        if (comment != null) {
            binding.commentText.text = comment
        }

        binding.favouriteButton.setOnClickListener { onCommentClick() }
    }

    /**
     * Whole values lose the decimal, so 3.0f gives "3" while 2.5f gives "2.5".
     */
    private fun formatBedrooms(bedrooms: Float?): String {
        if (bedrooms != null && bedrooms % 1.0 == 0.0) {
            return bedrooms.toInt().toString()
        }
        return bedrooms.toString()
    }


    private fun onCommentClick() {
        scheduleFavouriteToggle()
    }

    private fun scheduleFavouriteToggle() {
        // Rapid repeated taps collapse into a single toggle.
        debouncer?.debounce { sendFavouriteToggle() }
    }

    private fun sendFavouriteToggle() {
        val callbacks = WorkExecutor()
        callbacks.execute(object: SearchCallbacks {
            override fun onSearchStarted() {}

            // The listing number is read when this callback runs, so a rebind before then toggles
            // the newer listing. A null number skips the toggle.
            override fun onSearchSucceeded() {
                val number = listingNumber
                if (number != null) {
                    UserFavouriteSummary.toggleFavourite(
                        number,
                        null,
                        false,
                        null
                    )
                }
            }

            override fun onSearchFailed() {}

        })
    }

    /**
     * Unregisters from the previous owner before weakly holding and observing the new one.
     */
    fun setLifecycleOwner(owner: LifecycleOwner) {
        if (lifecycleOwnerRef != null) {
            lifecycleOwnerRef!!.get()?.lifecycle?.removeObserver(this)
        }
        lifecycleOwnerRef = WeakReference(owner)
        lifecycleOwnerRef!!.get()?.lifecycle?.addObserver(this)
    }

    /**
     * Stops observing the last owner, if it is still reachable, after the base cleanup.
     */
    override fun doCleanup() {
        super.doCleanup()
        if (lifecycleOwnerRef != null) lifecycleOwnerRef!!.get()?.lifecycle?.removeObserver(this)
    }
}
