/*
 * Looks up a fragment by id in a FragmentManager and returns it cast to whatever type the caller
 * expects.
 */
package com.seltazo.core.utilities

import androidx.fragment.app.FragmentManager

object FragmentLookup {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> findFragment(fragmentManager: FragmentManager, layoutResId: Int): T {
        // Because of erasure the cast is unchecked, so a mismatched T fails only where the caller
        // uses the value.
        return fragmentManager.findFragmentById(layoutResId) as T
    }
}
