/*
 * Coordinates fullscreen and playback across the media fragments in mediaFragments and tracks one
 * of them as activeFragment. While resumed, it is registered on the default EventBus. A
 * ListingMediaEvent switches the first fragment of the matching media type, and a
 * ListingMediaPlayerEvent resets the fragments of other types. Back presses first leave
 * fullscreen. The media list and the active fragment's type and token go into the saved bundle,
 * and restoreState reads the list and the type back.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.events.ListingMediaEvent
import app.events.ListingMediaPlayerEvent
import app.listing.views.BaseMediaFragment
import app.ui.binding.SimpleContentBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@SuppressLint("NonConstantResourceId")
class ListingMediaFragment : ViewBindingFragment<SimpleContentBinding>() {

    private var listingMediaArray: ArrayList<Parcelable>? = null

    /**
     * True when onCreateView received a saved bundle.
     */
    private var restoredFromState: Boolean = false

    private var mediaFragments: ArrayList<BaseMediaFragment<*>>? = null

    private var activeFragment: BaseMediaFragment<*>? = null

    /**
     * Media type read back in restoreState; it stays null on a fresh start or when no fragment was
     * active at save time.
     */
    private var activeType: Int? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SimpleContentBinding {
        return SimpleContentBinding.inflate(inflater, container, false)
    }

    /**
     * Checks fullscreen state, not playback. When a fragment is active, only its state counts,
     * even if another fragment is fullscreen. Otherwise it returns true as soon as any fragment is
     * fullscreen.
     */
    fun isAnyPlaying(): Boolean {
        val activeFragment = activeFragment
        if (activeFragment != null) {
            return activeFragment.isFullscreen()
        }
        if (mediaFragments != null && mediaFragments!!.size > 0) {
            for (mediaFragment in mediaFragments!!) {
                if (mediaFragment.isFullscreen()) {
                    return true
                }
            }
        }

        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        restoredFromState = savedInstanceState != null
        // restoreState runs before mediaFragments is replaced with a new empty list, so each view
        // creation starts with no fragments while the restored media list and type carry over.
        restoreState(savedInstanceState)
        mediaFragments = ArrayList()
        return view
    }

    override fun onPause() {
        super.onPause()
        // Pairs with register in onResume, so events arrive only while the fragment is resumed.
        EventBus.getDefault().unregister(this)

    }

    /**
     * When media item gets toggled to full screen this event will be posted to the fragment
     * which contains all the media fragment types.
     * This will ensure that if there are multiple media items
     * that only the media item will be played.
     */
    @Subscribe
    fun onPlayListingMediaEvent(event: ListingMediaEvent) {
        if (mediaFragments != null) {
            // Only the first fragment of the event's media type is used. If none matches, nothing
            // changes and activeFragment keeps its old value. Fullscreen is set before play is
            // called.
            val correctFragment = mediaFragments!!.firstOrNull { it.getMediaType() == event.mediaType }

            correctFragment?.apply {
                setFullscreen(event.isFullscreen)
                play(event.shouldPlay)
                activeFragment = this
            }

        }
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList(
            "LISTING_MEDIA_ARRAY",
            listingMediaArray
        )
        // Type and token are written only while a fragment is active, which is why restoreState
        // checks for the type key.
        if (activeFragment != null) {
            outState.putInt(
                "LISTING_MEDIA_ACTIVE_TYPE",
                activeFragment!!.getMediaType()
            )
            outState.putString(
                "LISTING_MEDIA_ACTIVE_TOKEN",
                activeFragment!!.getMediaToken()
            )
        }

    }

    private fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            listingMediaArray = savedInstanceState.getParcelableArrayList(
                "LISTING_MEDIA_ARRAY"
            )
            if (savedInstanceState.containsKey("LISTING_MEDIA_ACTIVE_TYPE")) {

                // getInt returns 0 for a missing key, so the containsKey check keeps activeType
                // null instead.
                activeType = savedInstanceState.getInt(
                    "LISTING_MEDIA_ACTIVE_TYPE"
                )
            }
        }
    }

    /**
     * This should be called when ever a media item is shown fullscreen.
     * This will ensure that if there are multiple media items that
     * only the media item that was clicked on will be playing
     */
    @Subscribe
    fun onShowListingMedia(player: ListingMediaPlayerEvent) {

        mediaFragments?.let {
            for (fragment in it) {
                val mediaFragment = player.mediaFragment
                // With fragments of types 1, 2 and 3 and an event fragment of type 2, fragments 1
                // and 3 are reset and 2 is left alone. A null event fragment resets all three and
                // leaves activeFragment unchanged.
                if (mediaFragment != null && fragment.getMediaType() == mediaFragment.getMediaType()) {
                    continue
                }
                fragment.resetPlaying()
            }
        }

        if (player.mediaFragment != null) {
            activeFragment = player.mediaFragment
        }
    }

    /**
     * Back first leaves fullscreen media; true when something was fullscreen and back is used up.
     */
    fun handleBackPressed(): Boolean {
        if (!isAnyPlaying()) return false
        pauseAll()
        return true
    }

    fun pauseAll() {
        if (activeFragment != null) {
            // When a fragment is active, only it leaves fullscreen; the loop over all fragments
            // runs only when none is active.
            activeFragment!!.exitFullscreen()
        } else if (mediaFragments != null && mediaFragments!!.size > 0) {
            for (mediaFragment in mediaFragments!!) {
                mediaFragment.exitFullscreen()
            }
        }

    }
}
