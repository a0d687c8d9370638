/*
 * Two source kinds, each carrying its lowercase string in value.
 */
package com.seltazo.core.utilities

enum class Source(val value: String) {
    DEFAULT("default"),
    OUTDOOR("outdoor")
}
