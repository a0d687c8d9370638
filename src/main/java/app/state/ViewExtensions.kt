package app.state

import android.view.View

/**
 * Stores [owner] in this view's tag as its saved state owner.
 */
fun View.setViewTreeOwner(owner: SavedStateOwner?) {
    // Passing null removes the stored owner from this view.
    setTag(R.id.saved_state_owner, owner)
}
