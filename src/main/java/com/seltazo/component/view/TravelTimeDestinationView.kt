/*
 * A destination row whose menu button opens a popup with a leave-time entry and an add-destination
 * entry. Choosing leave time shows a dialog built around a freshly inflated
 * TravelTimeLeaveTimeView. Choosing add posts a TravelTimeDestinationEvent with status Added. The
 * optional Listener decides whether the add entry is visible.
 */
package com.seltazo.component.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import com.seltazo.core.events.TravelTimeDestinationEvent
import com.seltazo.core.utilities.DialogUtils
import com.seltazo.view.impl.BindingLinearLayout
import app.ui.binding.TravelTimeDestinationBinding
import org.greenrobot.eventbus.EventBus
import ids.LayoutIds
import ids.MenuIds
import app.ids.ResourceIds
import app.ids.ViewIds

@SuppressLint("NonConstantResourceId")
class TravelTimeDestinationView(context: Context, attrs: AttributeSet?)
    : BindingLinearLayout<TravelTimeDestinationBinding>(context, attrs), PopupMenu.OnMenuItemClickListener {

    /**
     * Asked each time the menu opens, so the add entry follows the listener's current answer.
     */
    interface Listener {
        fun isAddVisible(): Boolean
    }

    private var listener: Listener? = null

    /**
     * Builds a new popup on every call. With no listener set, the add entry keeps the visibility
     * given by the menu resource.
     */
    fun showMenu(v: View?) {
        val popup = PopupMenu(context, v)
        popup.setOnMenuItemClickListener(this)
        popup.inflate(MenuIds.travelTimeDestination)

        if (listener != null) {
            val menuItem = popup.getMenu().findItem(ViewIds.menuAddDestination)
            menuItem.isVisible = listener!!.isAddVisible()
        }
        popup.show()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = TravelTimeDestinationBinding.bind(this).apply {
            menuButton.setOnClickListener { view: View ->
                showMenu(view)
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (ViewIds.menuLeaveTime == item.itemId) {

            // Inflated without a parent because the dialog hosts it. The dialog's callback then
            // calls postTravelTimeSelection on this same view.
            val customView = (LayoutInflater
                .from(context)
                .inflate(
                    LayoutIds.travelTimeLeaveTime,
                    null,
                    false
                )) as TravelTimeLeaveTimeView

            DialogUtils
                .showCustomViewDialog(
                    context,
                    ResourceIds.leaveTimeDialogTitle,
                    customView
                ) { _, _ ->
                    customView
                        .postTravelTimeSelection()
                }
            return true

        } else if (ViewIds.menuAddDestination == item.itemId) {
            EventBus.getDefault().post(
                TravelTimeDestinationEvent(
                    TravelTimeDestinationEvent.Status.Added
                )
            )

            return true

        } else {
            // Returning false marks any other item as not handled by this view.
            return false
        }
    }

    fun setTravelTimeDestinationViewListener(listener: Listener?) {
        this.listener = listener
    }
}
