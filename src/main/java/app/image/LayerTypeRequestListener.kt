/*
 * Extends the callback listener for SVG requests by changing the target view's layer type. It
 * switches to software rendering once a drawable is ready and clears the layer after a failure.
 * Each override changes the view first and then calls the parent, so the ImageLoadCallback still
 * fires.
 */
package app.image

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

/**
 * Class: LayerType Request Listener.<br>
 * Description:<br>
 * A custom RequestListener that modifies layerType while image loading .<br>
 * Parameters:<br>
 * [callback] An optional ImageLoadCallback.<br>
 */
public class LayerTypeRequestListener(
    callback: ImageLoadCallback?
): CallbackRequestListener(callback) {

    public override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // The target must be an ImageViewTarget. Any other target type makes this cast throw
        // before the parent callback runs.
        val imageViewTarget = target as ImageViewTarget<*>
        imageViewTarget.view.setLayerType(View.LAYER_TYPE_NONE, null)
        return super.onLoadFailed(e, model, target, isFirstResource)
    }

    public override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // A null target, or one that is not an ImageViewTarget, makes this cast throw, so the
        // callback is not reached.
        val imageViewTarget = target as ImageViewTarget<*>
        imageViewTarget.view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        return super.onResourceReady(resource, model, target, dataSource, isFirstResource)
    }
}
