/*
 * Passes the result of a Glide drawable request to an optional ImageLoadCallback, reporting either
 * a failure or a success. The class is open, so subclasses can add their own work around the same
 * two callbacks.
 */
package app.image

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Class: CallbackRequest Listener.<br>
 * Description:<br>
 * A callback listener for image loading requests.<br>
 * Parameters:<br>
 * [callback] An optional ImageLoadCallback.<br>
 */
public open class CallbackRequestListener(private val callback: ImageLoadCallback?): RequestListener<Drawable> {

    public override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        callback?.onLoadFailed()
        // Returning false lets Glide apply the error or placeholder drawable itself. The callback
        // is only told about the result and does not take over handling.
        return false
    }

    public override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        callback?.onLoadSuccess()
        return false
    }
}
