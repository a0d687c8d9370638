package app.text

import com.seltazo.core.utilities.TextFormatter

/**
 * Checks on text typed into the search box.
 */
object Language {
    /**
     * Any text that isn't blank can be searched as free text.
     */
    fun isValidSearchText(text: String?): Boolean {
        return !TextFormatter.isBlank(text)
    }
}
