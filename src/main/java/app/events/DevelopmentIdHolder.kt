/*
 * Wraps a single development identifier string as a read-only value.
 */
package app.events

class DevelopmentIdHolder(val developmentId: String)
