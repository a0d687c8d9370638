/*
 * Finds the gallery image view in an inflated item and loads a URL into it with a placeholder,
 * recording the item's position.
 */
package app.gallery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.seltazo.App
import com.seltazo.component.imagePager.GalleryImageItem
import app.image.ImageLoader
import lower.R

class GalleryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val imageView: GalleryImageItem = view.findViewById(R.id.gallery_image)

    fun bind(imageUrl: String?, position: Int) {
        // Uses the application instance as context, not the view's own context.
        ImageLoader.loadResource(
            App.getInstance(),
            imageView,
            R.drawable.image_placeholder,
            imageUrl
        )
        imageView.position = position
    }
}
