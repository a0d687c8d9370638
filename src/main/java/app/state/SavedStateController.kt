/*
 * Wraps a SavedStateHelper so callers attach it, restore from a possibly null Bundle and save into
 * an out Bundle, while registry is built on the same helper instance.
 */
package app.state

import android.os.Bundle
import savedstate.SavedStateHelper

/**
 * Controls saving and restoring state for a [SavedStateOwner] through its [SavedStateRegistry].
 */
class SavedStateController private constructor(
    private val helper: SavedStateHelper
) {

    val registry: SavedStateRegistry = SavedStateRegistry(helper)

    fun performAttach() {
        helper.performAttach()
    }

    fun performRestore(savedState: Bundle?) {
        helper.performRestore(savedState)
    }

    fun performSave(outBundle: Bundle) {
        helper.performSave(outBundle)
    }

    companion object {
        @JvmStatic
        fun create(owner: SavedStateOwner): SavedStateController {
            // The lambda handed to the helper creates a SavedStateObserver for the owner and adds
            // it to the owner's lifecycle whenever the helper invokes it.
            val helper = SavedStateHelper(owner) {
                val observer = SavedStateObserver(owner)
                owner.lifecycle.addObserver(observer)
            }
            return SavedStateController(helper)
        }
    }

}
