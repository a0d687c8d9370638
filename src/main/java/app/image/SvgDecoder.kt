/*
 * Glide decoder that parses an InputStream into an AndroidSVG SVG object. ImageLoader registers it
 * so that SVG sources can then be turned into drawables by the matching transcoder.
 */
package app.image

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

class SvgDecoder: ResourceDecoder<InputStream, SVG> {

    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG> {
        try {
            val svg: SVG = SVG.getFromInputStream(source)
            return SimpleResource(svg)
        } catch (ex: SVGParseException) {
            // Parse failures are rethrown as IOException, the exception type the decoder contract
            // declares, so the request fails in the normal way.
            throw IOException("Cannot load SVG from stream", ex)
        }
    }

    /**
     * Accepts every stream.
     */
    override fun handles(source: InputStream, options: Options): Boolean {
        // TODO: Can we tell?
        return true
    }

}
