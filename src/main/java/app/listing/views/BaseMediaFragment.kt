/*
 * Base for fragments that show one media item and announce playback over the default EventBus.
 * Subclasses supply the description view and the controls layout, which are used in onCreateView
 * right after the superclass builds the view. Token, description, playing, fullscreen and type are
 * saved to the instance bundle and read back on recreation. A fresh creation, or a restore that
 * was playing, runs play(false), which shows the controls and posts events carrying this fragment
 * and its fullscreen flag.
 */
package app.listing.views

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.events.ListingMediaEvent
import app.events.ListingMediaPlayerEvent
import com.seltazo.component.appCompat.SupportTextView
import com.seltazo.view.impl.ViewBindingFragment
import org.greenrobot.eventbus.EventBus
import androidx.viewbinding.ViewBinding

@SuppressLint("NonConstantResourceId")
abstract class BaseMediaFragment<VB : ViewBinding> : ViewBindingFragment<VB>() {

    private var fullscreen = false
    private var playing = false
    /**
     * Only the saved-instance bundle fills this and the description here; the values otherwise
     * start null.
     */
    private var mediaToken: String? = null
    private var mediaDescription: String? = null
    private var mediaType = 0

    fun getMediaToken() = mediaToken

    fun getMediaType() = mediaType

    abstract fun getDescriptionView(): SupportTextView

    abstract fun getControlsLayout(): LinearLayout

    private fun showControls() {
        getControlsLayout().visibility = View.VISIBLE
    }

    open fun isFullscreen(): Boolean {
        return fullscreen
    }

    fun notifyMediaChanged() {
        // Posts this fragment itself, so receivers hold a reference to it.
        EventBus.getDefault().post(ListingMediaPlayerEvent().apply { mediaFragment = this@BaseMediaFragment })
    }

    /**
     * A play started from a media button leaves the controls' visibility untouched; every other
     * call makes them visible.
     */
    open fun play(isMediaButtonPlay: Boolean) {
        if (!isMediaButtonPlay) {
            showControls()
        }
        notifyMediaChanged()
        playing = true
        EventBus.getDefault().post(ListingMediaEvent(0, isFullscreen(), true))
    }

    protected fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            mediaToken = savedInstanceState.getString(MEDIA_TOKEN)
            mediaDescription = savedInstanceState.getString(MEDIA_DESCRIPTION)
            playing = savedInstanceState.getBoolean(MEDIA_IS_PLAYING)
            // Going through setFullscreen lets an override react to the restored value.
            setFullscreen(savedInstanceState.getBoolean(MEDIA_IS_FULLSCREEN))
            // Any saved type other than 0 becomes 1, so a saved 3 is restored as 1.
            mediaType = if (savedInstanceState.getInt(MEDIA_TYPE) == 0) 0 else 1
            if (playing) {
                // play already posts the player event, so this restore path posts it twice.
                play(false)
                notifyMediaChanged()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Reset before restoring, so playing ends true only when the bundle says so or play runs
        // below.
        playing = false

        val view = super.onCreateView(inflater, container, savedInstanceState)

        restoreState(savedInstanceState)

        getDescriptionView().text = mediaDescription
        // Runs only on a fresh view creation; a restored view keeps its saved playing state.
        if (savedInstanceState == null) {
            play(false)
        }

        return view
    }

    /**
     * Stores the fullscreen flag through isFullscreen(), so an override's answer is what gets
     * saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(MEDIA_TOKEN, mediaToken)
        outState.putString(MEDIA_DESCRIPTION, mediaDescription)
        outState.putBoolean(MEDIA_IS_PLAYING, playing)
        outState.putBoolean(MEDIA_IS_FULLSCREEN, isFullscreen())
        outState.putInt(MEDIA_TYPE, mediaType)
    }

    open fun setFullscreen(isFullscreen: Boolean) {
        fullscreen = isFullscreen
    }

    open fun resetPlaying() {
        playing = false
    }

    open fun exitFullscreen() {
        setFullscreen(false)
    }

    companion object {
        private const val MEDIA_TOKEN = "MEDIA_TOKEN"
        private const val MEDIA_DESCRIPTION = "MEDIA_DESCRIPTION"
        private const val MEDIA_IS_PLAYING = "MEDIA_IS_PLAYING"
        private const val MEDIA_IS_FULLSCREEN = "MEDIA_IS_FULLSCREEN"
        private const val MEDIA_TYPE = "MEDIA_TYPE"
    }
}
