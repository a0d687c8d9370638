/*
 * Wraps a single title string as a read-only value.
 */
package app.events

class TitleHolder (val title: String)
