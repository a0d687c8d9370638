/*
 * A search-results card where the user types a listing number and adds it to favourites. The add
 * button validates the input and hands the number to FavouritesManager. The outcome comes back as
 * a FavouriteState event, which either clears and disables the input or shows an error on it. The
 * tile subscribes to EventBus from inflation onward and unsubscribes when it is detached from the
 * window.
 */
package com.seltazo.core.adapters.viewHolders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.seltazo.core.models.AddFavouriteResult
import com.seltazo.core.models.SearchCriteria
import com.seltazo.view.impl.BindingCardView
import app.data.FavouritesManager
import app.data.UserSessionHolder
import databinding.AddFavouriteListingBinding
import app.events.FavouriteState
import ids.StringResIds
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.page.ListingPageState
import java.lang.ref.WeakReference

class AddFavouriteListingTileView(context: Context, attrs: AttributeSet?) : BindingCardView<AddFavouriteListingBinding>(context, attrs), LifecycleObserver, SearchTileContract {
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null

    private fun addFavourite() {
        with (binding as AddFavouriteListingBinding) {
            val input = favouriteInput

            // addListings is called only when applyValidation returns true for the empty-text
            // check. The text is passed as a string, and both other arguments are null.
            if( input.applyValidation(input.text.isNullOrEmpty(), StringResIds.listingNumberRequired) ) {
                FavouritesManager.instance.addListings(input.text.toString(), null, null)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Normally already registered by onFinishInflate, so this mainly re-registers after a
        // detach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().apply {
            if (isRegistered(this@AddFavouriteListingTileView)) {
                unregister(this@AddFavouriteListingTileView)
            }
        }
        super.onDetachedFromWindow()
    }

    @Suppress("unused")
    @Subscribe
    fun onFavouriteUpdated(state: FavouriteState?) {
        with (binding as AddFavouriteListingBinding) {
            // A favourite state clears and disables the input. A null state, or a result other than
            // Exists or InvalidListingNumber, leaves the input unchanged.
            if (state != null && state.isFavourite) {
                favouriteInput.setText(null)
                favouriteInput.isEnabled = false
            } else {
                when (state?.result) {
                    AddFavouriteResult.Exists -> {
                        favouriteInput.applyValidation(true, StringResIds.favouriteAlreadyExists)
                    }
                    AddFavouriteResult.InvalidListingNumber -> {
                        favouriteInput.applyValidation(true, StringResIds.invalidListingNumber)
                    }
                    else -> {

                    }
                }
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = AddFavouriteListingBinding.bind(this)

        with(binding as AddFavouriteListingBinding) {
            addButton.setOnClickListener { addFavourite() }
            // Decided once at inflation from the current session; nothing here updates it
            // afterwards.
            signInPrompt.visibility = if(UserSessionHolder.instance.session.isLoggedIn()) View.GONE else View.VISIBLE
        }

        // Unconditional because it relies on onFinishInflate running before onAttachedToWindow,
        // whose isRegistered check then skips a second registration.
        EventBus.getDefault().register(this)
    }

    override fun setLifecycleOwner(owner: LifecycleOwner) {
        lifecycleOwnerRef?.get()?.lifecycle?.removeObserver(this)
        lifecycleOwnerRef = WeakReference(owner)
        lifecycleOwnerRef?.get()?.lifecycle?.addObserver(this)
    }

    override fun setSearchCriteria(searchCriteria: SearchCriteria) {
        /* not needed */
    }

    override fun setPageDetails(pageDetails: ListingPageState) {
        /* not needed */
    }
}
