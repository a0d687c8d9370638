/*
 * Glide transcoder that turns a decoded SVG into a drawable. It records the SVG as a Picture and
 * wraps that Picture in a PictureDrawable.
 */
package app.image

import android.graphics.Picture
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

class SvgDrawableTranscoder : ResourceTranscoder<SVG, Drawable> {

    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<Drawable> {
        val svg: SVG = toTranscode.get()
        // The options are not used here; the picture is rendered from the SVG alone.
        val picture: Picture = svg.renderToPicture()
        val drawable: PictureDrawable = PictureDrawable(picture)
        return SimpleResource(drawable)
    }
}
