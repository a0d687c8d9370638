/*
 * Displays one ad slot in the search results through an AdManagerAdView. Giving the tile a new
 * DFPSearchResult destroys the previous ad view and builds a new one, sized from remote config.
 * The new view is requested with custom targeting built from the current search criteria and the
 * result's page. Criteria come from setSearchCriteria or, while the tile is attached, from
 * SearchCriteriaState events, and must be present before the result is set or no request is sent.
 * A successful load moves the ad view into the container; getPublisherAdView and
 * setPublisherAdView let an ad view be handed from one tile to another.
 */
package com.seltazo.core.adapters.viewHolders

import app.analytics.SearchParamsBuilder
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.searchResults.DFPSearchResult
import com.seltazo.view.impl.BaseBindingLayout
import app.config.RemoteConfigProvider
import databinding.AdTileBinding
import app.events.SearchCriteriaState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.page.ListingPageState
import java.lang.ref.WeakReference

class AdTileView(context: Context, attrs: AttributeSet?) : BaseBindingLayout(context, attrs), LifecycleObserver, SearchTileContract {

    /**
     * Held weakly so the tile does not keep the owner alive; setLifecycleOwner stops observing the
     * previous owner before observing the new one.
     */
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null
    private var searchCriteria: SearchCriteria? = null
    private var publisherAdView: AdManagerAdView? = null

    override fun setLifecycleOwner(owner: LifecycleOwner) {
        lifecycleOwnerRef?.get()?.lifecycle?.removeObserver(this)
        lifecycleOwnerRef = WeakReference(owner)
        lifecycleOwnerRef?.get()?.lifecycle?.addObserver(this)
    }

    fun setAdSearchResult(adSearchResult: DFPSearchResult?) {
        // Compared with ==, so setting an equal result again does not reload the ad. After
        // clearSearchResult the same result will load again.
        if (this.adSearchResult == adSearchResult) {
            return
        }
        this.adSearchResult = adSearchResult
        loadAd()
    }

    private var adSearchResult: DFPSearchResult? = null
    private var lastSearchResult: DFPSearchResult? = null

    private fun releasePublisherAdView() {
        publisherAdView?.destroy()
        publisherAdView = null
    }

    private fun logStatus(status: String) {
    }

    private fun buildAdRequest(currentPage: Int, criteria: SearchCriteria): AdManagerAdRequest {
        val adRequest = AdManagerAdRequest.Builder()

        val searchParamsBuilder = SearchParamsBuilder(criteria, currentPage)
        searchParamsBuilder.buildParams()

        searchParamsBuilder.params.forEach {
            // Parameters without a name are skipped; each named one adds its values as custom
            // targeting under that name.
            val name = it.name ?: return@forEach
            adRequest.addCustomTargeting(name, it.values)
        }

        return adRequest.build()
    }

    private fun loadAd() {
        val adValue = adSearchResult ?: return

        logStatus("Start Loading Request ${adValue.key}")

        (binding as AdTileBinding).adContainer.removeAllViews()

        // The old ad view is destroyed before a new one is created, so the field never points at
        // more than one live ad view.
        releasePublisherAdView()


        publisherAdView = AdManagerAdView(context)
        val displayMetrics = DisplayMetrics()
        val m = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        m.defaultDisplay.getMetrics(displayMetrics)

        publisherAdView?.apply {
            val config = RemoteConfigProvider.obtain()

            val mediumSize = config.searchResultsAdSlotSizeMedium
            val largeSize = config.searchResultsAdSlotSizeLarge

            setAdSizes(mediumSize, largeSize)
        }

        // The unit id is set only when the result carries one.
        adValue.adUnit?.also {
            publisherAdView?.adUnitId = it
        }

        publisherAdView?.adListener = object : AdListener() {
            override fun onAdLoaded() {
                with(binding as AdTileBinding) {
                    adContainer.visibility = View.VISIBLE
                    // A view can have only one parent, so the ad view is removed from any
                    // FrameLayout it sits in before being added to the emptied container.
                    adContainer.removeAllViews()

                    if (publisherAdView != null) {
                        if (publisherAdView?.parent != null)
                            (publisherAdView?.parent as FrameLayout).removeView(publisherAdView)

                        adContainer.addView(publisherAdView)
                    }
                }

                adSearchResult?.also {
                    logStatus("Ad load SUCCESS ${it.key}")
                }
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // A failure empties the container but leaves its visibility unchanged. The reason
                // text goes only to logStatus and is blank for codes not listed.
                val errorCode = loadAdError.code
                (binding as AdTileBinding).adContainer.removeAllViews()

                val reason = when (errorCode) {
                    AdRequest.ERROR_CODE_INTERNAL_ERROR -> "Internal error loading ad"
                    AdRequest.ERROR_CODE_INVALID_REQUEST -> "Invalid ad request"
                    AdRequest.ERROR_CODE_NETWORK_ERROR -> "Network error"
                    AdRequest.ERROR_CODE_NO_FILL -> "No Stock for that slot."
                    else -> ""
                }

                adSearchResult?.also {
                    logStatus("Ad load FAILED ${it.key} Reason: $reason")
                }
            }
        }

        // Without search criteria the ad view is configured but never requested, and a later
        // criteria event does not retry the load.
        searchCriteria?.also {
            val adRequest = buildAdRequest(adValue.currentPage, it)
            publisherAdView?.loadAd(adRequest)
        }
    }

    override fun doCleanup() {
        super.doCleanup()

        // Destroys the current ad view after the base cleanup, then stops observing the lifecycle
        // owner.
        releasePublisherAdView()

        lastSearchResult = null
        lifecycleOwnerRef?.get()?.lifecycle?.removeObserver(this)
    }

    fun getPublisherAdView(): AdManagerAdView? {
        return publisherAdView
    }

    /**
     * Moves an existing ad view into this tile, detaching it from its current FrameLayout parent
     * first. A null value is not added to the container.
     */
    fun setPublisherAdView(publisherAdView: AdManagerAdView?) {
        this.publisherAdView = publisherAdView

        if(publisherAdView != null) {
            if (publisherAdView.parent != null) {
                (publisherAdView.parent as FrameLayout).removeView(publisherAdView)
                (binding as AdTileBinding).adContainer.removeAllViews()
            }
        }

        publisherAdView?.let { (binding as AdTileBinding).adContainer.addView(it) }
    }

    fun clearSearchResult() {
        // Only the stored result is cleared; the ad view and the container keep what they show.
        adSearchResult = null
    }

    /* Subscribers */

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Guarded with isRegistered because EventBus rejects registering the same subscriber
        // twice. Criteria events reach the tile only while it is attached.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = AdTileBinding.bind(this)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchCriteriaChanged(searchCriteriaState: SearchCriteriaState) {
        // Runs on the main thread and only stores the criteria; they are used by the next loadAd,
        // which this does not trigger.
        this.searchCriteria = searchCriteriaState.searchCriteria
    }

    override fun setSearchCriteria(searchCriteria: SearchCriteria) {
        this.searchCriteria = searchCriteria
    }

    override fun setPageDetails(pageDetails: ListingPageState) {
        /* not needed */
    }
}
