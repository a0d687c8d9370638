package app.image

import com.bumptech.glide.load.engine.Resource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

class SvgDecoder: d2.e_2<InputStream, SVG> {

    override fun b(source: InputStream, width: Int, height: Int, options: d2.d_2): Resource<SVG> {
        try {
            val svg: SVG = SVG.getFromInputStream(source)
            return j2.i_2(svg)
        } catch (ex: SVGParseException) {
            // Parse errors are rethrown as IOException, so Glide treats them as an ordinary load
            // failure.
            throw IOException("Cannot load SVG from stream", ex)
        }
    }

    /**
     * Returns true for every stream without reading it.
     */
    override fun a(source: InputStream, options: d2.d_2): Boolean {
        // TODO: Can we tell?
        return true
    }

}
