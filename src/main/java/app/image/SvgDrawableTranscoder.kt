package app.image

import android.graphics.Picture
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.engine.Resource
import com.caverock.androidsvg.SVG

class SvgDrawableTranscoder : o2.e_2<SVG, Drawable> {

    override fun a(toTranscode: Resource<SVG>, options: d2.d_2): Resource<Drawable> {
        val svg: SVG = toTranscode.get()
        // The picture is recorded once here, and the drawable replays it on each draw instead of
        // parsing the SVG again.
        val picture: Picture = svg.renderToPicture()
        val drawable: PictureDrawable = PictureDrawable(picture)
        return j2.i_2(drawable)
    }
}
