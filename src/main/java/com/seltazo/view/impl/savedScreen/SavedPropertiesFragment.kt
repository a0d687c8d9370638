/*
 * Lists the user's favourites. The view model's favouriteItems feed the adapter, and a
 * FavouriteState event on the EventBus that is no longer a favourite removes the matching tile.
 * onCreateView sets up the adapter and list before registering on the bus, and onDestroy
 * unregisters. show tracks the screen view, and getPageInfo hands out a PageDetails created with
 * the fragment.
 */
package com.seltazo.view.impl.savedScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.SavedPropertiesAdapter
import app.events.FavouriteState
import app.analytics.Screen
import app.listeners.FavouritesCallbacks
import app.listeners.VisibilityControl
import app.page.ListingPageState
import app.ui.binding.ListScreenBinding
import app.viewmodel.FavouritesViewModel
import com.seltazo.core.models.PageDetails
import com.seltazo.core.models.UserFavouriteDetail
import com.seltazo.view.impl.BaseViewModelFragment2
import viewmodel.ViewModelProviderFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The saved-properties tab: the user's favourites, listed by SavedPropertiesAdapter with a pager
 * tile at the end.
 */
class SavedPropertiesFragment : BaseViewModelFragment2<FavouritesViewModel, ListScreenBinding>(),
    VisibilityControl,
    FavouritesCallbacks {
    /**
     * lateinit, so it must be set before createViewModel runs; otherwise reading it throws.
     */
    lateinit var viewModelProviderFactory: ViewModelProviderFactory
    /**
     * Created in onCreateView. Favourites or events that arrive before then are dropped by the ?.
     * calls.
     */
    private var savedPropertiesAdapter: SavedPropertiesAdapter? = null
    private val pageDetails = PageDetails()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListScreenBinding {
        return ListScreenBinding.inflate(inflater, container, false)
    }

    override fun createViewModel(): FavouritesViewModel {
        return ViewModelProvider(this, viewModelProviderFactory)[FavouritesViewModel::class.java]
    }

    override fun observeViewModel() {
        // Each emission is copied into a MutableList<Any> before the adapter receives it. The
        // fragment itself is the lifecycle owner here, not the view's.
        viewModel.favouriteItems.observe(
            this,
            Observer { favourites: List<UserFavouriteDetail> ->
                savedPropertiesAdapter?.setListings(favourites.toMutableList<Any>())
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // A new adapter is made each time the view is created, so it always belongs to the current
        // list.
        savedPropertiesAdapter = SavedPropertiesAdapter(this)
        binding.primaryList.layoutManager = LinearLayoutManager(context)
        binding.primaryList.adapter = savedPropertiesAdapter
        // onCreateView can run again while the fragment is still registered, because unregistering
        // waits for onDestroy. The check avoids the exception EventBus throws on a second
        // register.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        return view
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    // A heart taken off a tile takes the tile off the list; the account's favourites hold the number with "P24-".
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavouriteUpdated(state: FavouriteState) {
        // For listing number 123, both "123" and "P24-123" are tried, so the tile goes whichever
        // form the adapter holds. A state that is still a favourite changes nothing.
        if (!state.isFavourite) listOf(state.listingNumber, "P24-${state.listingNumber}").forEach { savedPropertiesAdapter?.removeFavourite(it, binding.primaryList) }
    }

    /**
     * Tracks the screen again each time the tab is shown; hide does nothing.
     */
    override fun show() {
        trackScreenView()
    }

    override fun hide() {}

    fun trackScreenView() {
        trackScreen(Screen("SavedProperties", "myproperty24_userfavourites_viewfavourites"))
    }

    fun getPageInfo(): ListingPageState {
        return pageDetails
    }

    companion object {

        /**
         * The Bundle stays empty; this class reads nothing from its arguments.
         */
        fun newInstance(): SavedPropertiesFragment {
            val fragment = SavedPropertiesFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
