/*
 * A selectable search area row with no binding to work on. setName always throws, and setSelected
 * throws for both true and false.
 */
package com.seltazo.component.view

import android.annotation.SuppressLint
import android.content.Context
import androidx.viewbinding.ViewBinding
import com.seltazo.view.impl.LifecycleAwareLinearLayout

// The binding of this view is unavailable, so every access to it fails
@SuppressLint("NonConstantResourceId")
class SearchAreaView protected constructor(context: Context) : LifecycleAwareLinearLayout<ViewBinding>(context) {

    fun setName(name: String?) {
        throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
    }

    override fun setSelected(selected: Boolean) {
        // The superclass stores the new selected state before the throw.
        super.setSelected(selected)

        if (selected) {
            throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
        }
        throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
    }
}
