package com.seltazo.core.managers

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Linear layout manager that turns off predictive item animations.
 */
class LinearLayoutManagerWithNoPredictiveAnimation(context: Context?) : LinearLayoutManager(context) {

    /**
     * Returning false here is the only change from LinearLayoutManager.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
