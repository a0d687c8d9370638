/*
 * Wraps a Throwable so an error can be passed along as one value.
 */
package app.events

class ThrowableHolder(val exception: Throwable)
