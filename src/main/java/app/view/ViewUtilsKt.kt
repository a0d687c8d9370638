/*
 * Extension helpers that lazily attach an AbstractContactButtonsView under a view tag and clear it
 * across a view tree or a group's children. A separate setter stores a boolean tag.
 */
package app.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewGroupKt
import androidx.core.view.allViews

private val trackerKey = R.id.tracker

private val flagKey = R.id.flag

fun View.clearDescendants() {
    allViews.forEach {
        it.getTracker().clear()
    }
}

fun ViewGroup.clearChildren() {
    ViewGroupKt.a(this).forEach {
        it.getTracker().clear()
    }
}

/**
 * Creates and stores the object on first access, so later calls on the same view reuse it.
 */
private fun View.getTracker(): AbstractContactButtonsView {
    var prev = getTag(trackerKey) as AbstractContactButtonsView?
    if (prev == null) {
        prev = AbstractContactButtonsView()
        setTag(trackerKey, prev)
    }
    return prev
}

fun View.setFlag(value: Boolean) {
    setTag(flagKey, value)
}
