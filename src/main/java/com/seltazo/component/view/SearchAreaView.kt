package com.seltazo.component.view

import android.annotation.SuppressLint
import androidx.appcompat.app.f0_2
import com.seltazo.view.impl.LifecycleAwareLinearLayout

// The binding of this view is unavailable, so every access to it fails
@SuppressLint("NonConstantResourceId")
class SearchAreaView protected constructor() : LifecycleAwareLinearLayout<Any>(null) {

    fun setName(name: String?) {
        f0_2.a(binding)
        throw NullPointerException()
    }

    override fun setSelected(selected: Boolean) {
        // The superclass applies the selected state before either branch is reached.
        super.setSelected(selected)

        if (selected) {
            f0_2.a(binding)
            throw NullPointerException()
        }
        f0_2.a(binding)
        throw NullPointerException()
    }
}
