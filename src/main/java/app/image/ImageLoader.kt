package app.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.caverock.androidsvg.SVG
import com.seltazo.App
import com.seltazo.core.utilities.UrlHelper
import java.io.InputStream

/**
 * Object: ImageLoader<br>
 * Description:<br>
 * Loads remote and local images into ImageViews using [Glide].<br>
 */
public object ImageLoader {

    private var glideInitialized = false

    private val initLock = Any()

    /**
     * Registers SVG support with Glide once per process; later calls return after the first check
     * without locking.
     */
    public fun initGlide() {
        if (!glideInitialized) {
            // The second check inside the lock keeps two threads from both registering.
            synchronized(initLock) {
                if (!glideInitialized) {
                    // Uses the application instance because the Glide registry is shared by the
                    // whole process. The decoder turns streams into SVG and the transcoder turns
                    // SVG into Drawable.
                    Glide.get(App.instance)
                        .registry
                        .register(SVG::class.java,
                            Drawable::class.java,
                            SvgDrawableTranscoder()
                        )
                        .append(InputStream::class.java,
                            SVG::class.java,
                            SvgDecoder()
                        )
                    glideInitialized = true
                }
            }
        }
    }

    /**
     * Determines whether the view is a real image or a placeholder.
     *
     * @param path The image url.
     */
    @JvmStatic
    public fun isRealImageUrl(path: String?): Boolean {
        // Null, empty, or any path containing the NoImage folder counts as a placeholder; for
        // example ".../Content/images/NoImage/x.png" gives false.
        return !path.isNullOrEmpty() && !path.contains("/Content/images/NoImage/")
    }

    /**
     * Clears cached images from both disk and memory.
     *
     * @param context  The current Context.
     */
    @JvmStatic
    public fun clearCache(context: Context) {
        val glide = Glide.get(context)
        Handler(Looper.getMainLooper()).post { glide.clearMemory() }
        Thread { glide.clearDiskCache() }.start()
    }

    /**
     * Loads an image from an imageUrl.
     *
     * @param context   The current Context.
     * @param target    An ImageView to load the image into.
     * @param resId     The placeholder resource id.
     * @param imagePath The path to the image that should be loaded.
     */
    @JvmStatic
    public fun loadResource(
        context: Context,
        target: ImageView?,
        @DrawableRes resId: Int,
        imagePath: String?
    ) {
        // Every entry point ensures SVG registration before building a request.
        initGlide()
        // fromPath throws on a null or blank path, and into throws on a null target, so callers
        // must check both first.
        ImageRequestBuilder(context)
            .withPlaceholder(resId)
            .fromPath(imagePath)
            .into(target)
    }

    /**
     * Loads an image from an imageUrl.
     *
     * @param context   The current Context.
     * @param target    An ImageView to load the image into.
     * @param imagePath The path to the image that should be loaded.
     * @param callback  An optional ImageLoadCallback.
     */
    @JvmStatic
    public fun loadUrl(
        context: Context,
        target: ImageView?,
        imagePath: String?,
        callback: ImageLoadCallback?
    ) {
        initGlide()
        ImageRequestBuilder(context)
            .fromPath(imagePath)
            .into(target, callback)
    }

    /**
     * Loads an image from an imageUrl.
     *
     * @param context         The current Context.
     * @param target          An ImageView to load the image into.
     * @param imagePath       The path to the image that should be loaded.
     * @param useCircle       Determines whether to crop in a circle.
     * @param callback        An optional ImageLoadCallback.
     * @param placeHolderRes  An optional image placeholder.
     */
    @JvmStatic
    public fun loadWithOptions(
        context: Context,
        target: ImageView?,
        imagePath: String?,
        useCircle: Boolean,
        callback: ImageLoadCallback?,
        @DrawableRes placeHolderRes: Int? = null
    ) {
        initGlide()
        var requestBuilder = ImageRequestBuilder(context)

        // Options must be set before into, because into validates and starts the request at once.
        if (useCircle) {
            requestBuilder = requestBuilder.useCircle()
        }

        if (placeHolderRes != null) {
            requestBuilder = requestBuilder.withPlaceholder(placeHolderRes)
        }

        requestBuilder
            .fromPath(imagePath)
            .into(target, callback)
    }

    /**
     * Class: ImageRequestBuilder<br>
     * Description:<br>
     * Builds a glide request for an image.<br>
     * Parameters:<br>
     * [context] The current Context.<br>
     */
    public class ImageRequestBuilder(private val context: Context) {
        private var uri: Uri? = null
        /**
         * uri and resourceId are exclusive, and 0 means unset for every resource id here.
         */
        private var resourceId = 0
        private var placeholderResId = 0
        private var errorResId = 0
        private var animate = false
        private var circular = false
        private var imageView: ImageView? = null
        /**
         * Null falls back to DiskCacheStrategy.RESOURCE when the request is applied.
         */
        private var diskCacheStrategy: DiskCacheStrategy? = null
        private var callback: ImageLoadCallback? = null

        /**
         * Sets the provided ImageView that will be used by Glide.
         *
         * @param imageView  An ImageView.
         * @param callback   An optional ImageLoadCallback.
         */
        public fun into(
            imageView: ImageView?,
            callback: ImageLoadCallback? = null
        ) {
            // Nothing is deferred: storing the target is followed at once by validation and the
            // load.
            this.imageView = imageView
            this.callback = callback
            validate()
        }

        /**
         * Validates params and sets the requested config.
         */
        private fun validate() {
            // Checked here because into accepts a null ImageView.
            if (imageView == null) {
                throw IllegalArgumentException("ImageView must not be null.")
            }

            // Either a uri or a non-zero resourceId is required.
            if (uri == null && resourceId == 0) {
                throw IllegalArgumentException("Resource must be set")
            }

            applyRequest()
        }

        private fun applyRequest() {
            val manager = Glide.with(context)
            var requestBuilder: RequestBuilder<Drawable>

            // A uri takes precedence, and resourceId is used only when uri is null.
            uri?.let { uri ->
                requestBuilder = manager.load(uri)
                requestBuilder.signature(ObjectKey(uri.toString()))
            } ?: run {
                requestBuilder = manager.load(resourceId)
            }

            if (!animate) {
                requestBuilder.dontAnimate()
            }

            // Zero means no placeholder, and Glide's default stays in place.
            if (placeholderResId != 0) {
                requestBuilder.placeholder(placeholderResId)
            }

            if (errorResId != 0) {
                requestBuilder.error(errorResId)
            }

            if (circular) {
                requestBuilder.circleCrop()
                requestBuilder.skipMemoryCache(true)
            }

            requestBuilder.diskCacheStrategy(diskCacheStrategy ?: DiskCacheStrategy.RESOURCE)

            // Receives null when the request came from a resource id.
            val isSvg = UrlHelper.isSvgUrl(uri)
            if (isSvg) {
                // SVG requests switch the target view's layer type while loading
                requestBuilder.addListener(LayerTypeRequestListener(callback))
            } else {
                // Non-SVG requests leave the layer type untouched and only report to the callback.
                requestBuilder.listener(CallbackRequestListener(callback))
            }

            // imageView is already non-null after validate; the let only satisfies the nullable
            // type.
            imageView?.let {
                requestBuilder.into(it)
            }
        }

        /**
         * Sets the uri for the image that will be downloaded.
         *
         * @param uri The location that the resource should be downloaded from.
         */
        public fun fromUri(uri: Uri?): ImageRequestBuilder {
            // A uri cannot be added once a resource id is set, so each builder loads a single
            // source.
            if (uri == null) {
                throw IllegalArgumentException("Uri invalid.")
            } else if (resourceId != 0) {
                throw IllegalStateException("Resource image already set.")
            }

            this.uri = uri
            return this
        }

        /**
         * Sets the path for the image that will be downloaded.
         *
         * @param path The image location that the resource should be downloaded from.
         */
        public fun fromPath(path: String?): ImageRequestBuilder {
            if (path == null) {
                throw IllegalArgumentException("Path must exist")
            }

            // Trims every character at or below a space, including control characters, so a path
            // of only spaces and tabs is rejected as empty.
            if (path.trim { it <= ' ' }.isEmpty()) {
                throw IllegalArgumentException("Path must not be empty.")
            }

           // Uri.parse does not check the format, so any non-blank text becomes a uri.
           return fromUri(Uri.parse(path))
        }

        /**
         * Sets the placeholder resource id that will be displayed between load and error states.
         *
         * @param resId The resource Id.
         */
        public fun withPlaceholder(@DrawableRes resId: Int): ImageRequestBuilder {
            // Passing 0 leaves the placeholder unset.
            placeholderResId = resId
            return this
        }

        /**
         * Determines whether to crop in a circle.
         */
        public fun useCircle(): ImageRequestBuilder {
            circular = true
            return this
        }


    }
}
