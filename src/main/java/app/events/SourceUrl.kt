/*
 * Keeps a URL string in a private property with no public accessor.
 */
package app.events

class SourceUrl(private val url: String)
