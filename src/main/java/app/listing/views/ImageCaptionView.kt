/*
 * Shows an image loaded from the API base URL plus a relative path, with a title and an optional
 * subtitle.
 */
package app.listing.views

import android.content.Context
import android.view.LayoutInflater
import app.prefs.PreferenceSettings
import app.ui.binding.ImageCaptionBinding
import com.seltazo.view.impl.BindingLinearLayout

class ImageCaptionView(context: Context) : BindingLinearLayout<ImageCaptionBinding>(context) {

    init {
        binding = ImageCaptionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(imagePath: String, title: String?, subtitle: String?, showSubtitle: Boolean) {
        binding.image.loadImage(
            PreferenceSettings().getApiUrl() + imagePath
        )
        binding.title.text = title
        if (showSubtitle) {
            // A title of "Kitchen" becomes "Kitchen:", followed by the visible subtitle.
            binding.title.text = binding.title.text.toString() + ":"
            binding.subtitle.text = subtitle
            binding.subtitle.visibility = VISIBLE
        } else {
            // Hiding with GONE removes the subtitle's space from the layout and keeps its old
            // text.
            binding.subtitle.visibility = GONE
        }
    }
}
