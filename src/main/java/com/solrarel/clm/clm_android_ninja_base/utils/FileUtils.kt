/*
 * Reads character streams and classpath resources into strings, and joins collections with a
 * separator.
 */
package com.solrarel.clm.clm_android_ninja_base.utils

import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object FileUtils {
    @JvmStatic
    @Throws(
        IOException::class
    )
    fun read(reader: InputStreamReader): String {
        val buffer = StringBuffer()
        var c : Int
        // Reads one character at a time until -1. The reader is closed only when the loop ends
        // normally.
        while (reader.read().also { c = it } != -1) buffer.append(c.toChar())
        reader.close()
        return buffer.toString()
    }

    @JvmStatic
    @Throws(
        IOException::class
    )
    fun read(input: InputStream?): String {
        // Bytes are decoded as UTF-8.
        return read(InputStreamReader(input, "UTF-8"))
    }

    fun join(s: Collection<*>, c: String?): String {
        val buffer = StringBuffer()
        var first = true
        for (o in s) {
            // The separator goes before every element except the first. For example, [a, b, c]
            // with "," gives "a,b,c", and an empty collection gives "".
            if (first) first = false else buffer.append(c)
            buffer.append(o)
        }
        return buffer.toString()
    }

    @Throws(
        IOException::class
    )
    fun readResource(resName: String): String {
        // The name is resolved relative to this class's package unless it starts with "/".
        return read(FileUtils::class.java.getResourceAsStream(resName))
    }
}
