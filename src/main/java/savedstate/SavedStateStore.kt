package savedstate

import android.os.Bundle
import androidx.core.os.bundleOf
import kotlinx.coroutines.flow.MutableStateFlow
import app.state.BundleUtils
import app.state.SavedStateRegistry

class SavedStateStore(
    initialState: Map<String, Any?> = emptyMap()
) {

    /**
     * The lambda runs only when the registry asks for state, after construction, so it can rely on
     * `state` and `providers` even though they are declared below it.
     */
    val savedStateProvider = SavedStateRegistry.SavedStateProvider {
        saveState(this)
    }

    private val state = initialState.toMutableMap()
    private val providers = mutableMapOf<String, SavedStateRegistry.SavedStateProvider>()
    private val stateFlows = mutableMapOf<String, MutableStateFlow<Any?>>()
    private val mutableFlows = mutableMapOf<String, MutableStateFlow<Any?>>()

    fun put(key: String, value: Any?) {
        state[key] = value
        stateFlows[key]?.value = value
        mutableFlows[key]?.value = value
    }

    private fun saveState(store: SavedStateStore): Bundle {
        // Save the current value of each mutable state flow into the state map
        for ((key, state) in store.mutableFlows.toMap()) {
            store.put(key, state.value)
        }

        // Refresh the values of the saved state providers into the state map
        for ((key, provider) in store.providers.toMap()) {
            store.put(key, provider.saveState())
        }

        // Build the bundle from the state map and check it before returning it
        return store.state.toList().toTypedArray().let { pairs ->
            bundleOf(*pairs).also {
                BundleUtils.requireBundle(it)
            }
        }
    }
}
