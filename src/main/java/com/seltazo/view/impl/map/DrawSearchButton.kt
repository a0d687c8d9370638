/*
 * A floating action button that toggles between an inactive look and an active look, each with its
 * own icon, background tint and scale type. Every write to state goes through applyState. A click
 * flips the state and then tells the registered listener the new value. The drawables and tints
 * are set up in onFinishInflate, which runs after inflation from a layout; before that, a state
 * write applies null icons and tints.
 */
package com.seltazo.view.impl.map

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import androidx.core.content.ContextCompat
import app.ids.ColorRes
import app.ids.DrawableRes
import androidx.core.content.res.ResourcesCompat

class DrawSearchButton : FloatingActionButton, View.OnClickListener {
    private var activeIcon: Drawable? = null
    private var inactiveIcon: Drawable? = null
    private var activeTint: ColorStateList? = null
    private var inactiveTint: ColorStateList? = null
    private var stateToggleListener: StateToggleListener? = null

    // 0 is the inactive state; 1 and 2 show the active look
    var state = 0
        set(state) {
            field = state
            applyState(state)
        }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    )

    private fun initialize() {
        inactiveIcon = ContextCompat.getDrawable(
            context,
            DrawableRes.drawSearchInactive
        )
        activeIcon = ContextCompat.getDrawable(
            context,
            DrawableRes.drawSearchActive
        )
        activeTint =
            ColorStateList.valueOf(ResourcesCompat.getColor(resources, ColorRes.drawActiveTint, context.theme))
        inactiveTint =
            ColorStateList.valueOf(ResourcesCompat.getColor(resources, ColorRes.drawAccent, context.theme))
        // Sets the property, not the field, so the inactive icon and tint are applied right after
        // loading.
        state = 0
    }

    private fun applyState(state: Int) {
        var tint = inactiveTint
        var icon = inactiveIcon
        when (state) {
            1, 2 -> {
                tint = activeTint
                icon = activeIcon
                // FIT_CENTER scales the active icon to fit the button, while CENTER draws the
                // inactive one at its own size.
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            else -> scaleType = ImageView.ScaleType.CENTER
        }
        backgroundTintList = tint
        setImageDrawable(icon)
    }

    private val nextState: Int
        /**
         * Any non-zero state, including 2, goes back to 0; only 0 goes to 1.
         */
        private get() = if (state == 0) 1 else 0

    override fun onClick(v: View) {
        state = nextState
        if (stateToggleListener != null) {
            stateToggleListener!!.onStateToggled(state)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The button is its own click listener; a later setOnClickListener call elsewhere would
        // replace it and stop the toggle.
        setOnClickListener(this)
        initialize()
    }

    fun setStateToggleClickListener(clickListener: StateToggleListener?) {
        stateToggleListener = clickListener
    }

    interface StateToggleListener {
        fun onStateToggled(state: Int)
    }
}
