/*
 * URL helpers: extracting the extension from a URI's last path segment, detecting SVG links on top
 * of that, and opening a URL through a chooser.
 */
package com.seltazo.core.utilities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import java.util.Locale

object UrlHelper {

    fun getFileExtension(url: Uri): String {
        // Returns an empty string when the URI has no path segment.
        val lastPathSegment = url.lastPathSegment ?: return ""
        // Takes everything from the first dot, so "map.v2.svg" gives ".v2.svg" and "photo.JPG"
        // gives ".JPG".
        return if (lastPathSegment.contains(".")) {
            lastPathSegment.substring(lastPathSegment.indexOf("."))
        } else {
            ""
        }
    }

    // The listing screen opens links under this name.
    fun open(context: Context, url: String?) = openInBrowser(context, url)

    fun openInBrowser(context: Context, url: String?) {
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Any exception from starting the chooser, such as no app handling the URI, is caught and
        // shown as a long toast instead of propagating.
        try {
            context.startActivity(Intent.createChooser(i, "Browse with"))
        } catch (ex: Exception) {
            Toast.makeText(context, "Unable to open URL", Toast.LENGTH_LONG).show()
        }

    }

    fun isSvgUrl(uri: Uri?): Boolean {
        if (uri == null)
            return false
        val fileName = getFileExtension(uri)
        // Lowercasing makes ".SVG" match. Because the extension starts at the first dot, "a.svg"
        // and "a.b.svg" both match.
        return fileName
            .lowercase(Locale.getDefault())
            .endsWith(".svg")
    }
}
