/*
 * A card that promotes listing privately. Its two texts come from remote config, and its two
 * buttons open fixed URLs from resources in the browser. The layout is inflated into the card at
 * construction, and the listeners are set on attach and cleared in doCleanup.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleObserver
import app.config.RemoteConfigProvider
import app.ids.ResourceIds
import app.ui.binding.TwoButtonBinding
import com.seltazo.core.utilities.UrlHelper

@SuppressLint("NonConstantResourceId")

class PrivateListingAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BindingCardView<TwoButtonBinding>(context, attrs, defStyle), LifecycleObserver {

    init {
        // Inflated with attachToRoot true, so the layout's views become children of this card.
        binding = TwoButtonBinding.inflate(LayoutInflater.from(context), this, true)
        // The layout editor preview keeps the layout's own texts.
        if (!isInEditMode) {
            binding.secondText.text =
                RemoteConfigProvider.getInstance().privateListingMarketingHeading
            binding.firstText.text =
                RemoteConfigProvider.getInstance().listPrivatelyBlurb
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The second button opens the first link's URL and the first button opens the second
        // link's URL.
        binding.secondButton.setOnClickListener { v -> onFirstActionClick(v) }
        binding.firstButton.setOnClickListener { v -> onSecondActionClick(v) }
    }

    private fun onFirstActionClick(v: View) {
        openFirstLink()
    }

    private fun onSecondActionClick(v: View) {
        openSecondLink()
    }

    private fun openUri(uri: Uri) {
        UrlHelper.openInBrowser(context, uri.toString())
    }

    private fun openSecondLink() {
        // The resource string is parsed to a Uri, then handed to the browser helper as text.
        val uri = Uri.parse(getContext().getString(ResourceIds.second_link_url))
        openUri(uri)
    }

    private fun openFirstLink() {
        val uri = Uri.parse(getContext().getString(ResourceIds.first_link_url))
        openUri(uri)
    }

    override fun doCleanup() {
        binding.secondButton.setOnClickListener(null)
        binding.firstButton.setOnClickListener(null)
        super.doCleanup()
    }
}
