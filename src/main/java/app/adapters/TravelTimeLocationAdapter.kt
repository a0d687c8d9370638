/*
 * Backs a list of travel-time destinations and inflates a fresh TravelTimeBinding and presenter
 * for every row. Each presenter gets the current start location and a listener. The listener
 * removes a row while others remain, or clears or dismisses the last one, and announces the
 * outcome on the default EventBus. setStartLocation and the add methods trigger a redraw, so rows
 * are rebuilt with current data.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import databinding.TravelTimeBinding
import com.seltazo.core.adapters.viewHolders.TravelTimeDestinationPresenter
import com.seltazo.core.events.TravelTimeDestinationEvent
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.travelTime.TravelTimeLocation
import com.seltazo.core.utilities.CollectionUtils
import org.greenrobot.eventbus.EventBus

class TravelTimeLocationAdapter internal constructor(private val mContext: Context, startLocation: Coordinates?) : BaseAdapter() {
    private val locations = mutableListOf<TravelTimeLocation>()
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)
    private var startLocation: Coordinates? = startLocation


    fun addLocation(travelTimeLocation: TravelTimeLocation) {
        locations.add(travelTimeLocation)
        notifyDataSetChanged()
    }

    fun addLocations(wayPoints: MutableList<TravelTimeLocation>) {
        locations.addAll(wayPoints)
        notifyDataSetChanged()
    }

    /**
     * Returns null, not an empty list, when there are no locations; otherwise it returns a new
     * list in display order.
     */
    fun getLocationList(): List<TravelTimeLocation>? {
        if(count == 0){
            return null
        }
        val list = arrayListOf<TravelTimeLocation>()
        for (i in 0 until count) {
            list.add(getItem(i))
        }
        return list
    }


    override fun getItem(position: Int): TravelTimeLocation {
        // With no locations, a blank TravelTimeLocation is returned instead of indexing into the
        // list.
        return if (CollectionUtils.isNullOrEmpty(locations)) TravelTimeLocation() else locations[position]
    }

    override fun getCount(): Int {
        return if (CollectionUtils.isNullOrEmpty(locations)) 0 else locations.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val travelTimeLocation = getItem(position)
        // convertView is not reused; every call inflates a new row and presenter.
        val binding = TravelTimeBinding.inflate(inflater, parent, false)
        val presenter = TravelTimeDestinationPresenter(mContext, binding, startLocation)
        // Only the first row is bound with the flag set to true.
        presenter.bind(travelTimeLocation, position == 0)
        presenter.setListener(object : TravelTimeDestinationPresenter.TravelTimeDestinationListener {
            override fun onLocationSelected(location: TravelTimeLocation?) {
                // Remove the entry while others remain, otherwise clear or dismiss the last one
                if (count > 1) {
                    removeLocation(location)
                    EventBus.getDefault().post(TravelTimeDestinationEvent(TravelTimeDestinationEvent.Status.Removed))
                } else {
                    // A valid last entry has its name and location nulled in place and an Updated
                    // event posted; an invalid one posts Dismiss instead.
                    if (location?.isValid == true) {
                        location.name = null
                        location.location = null
                        EventBus.getDefault().post(TravelTimeDestinationEvent(TravelTimeDestinationEvent.Status.Updated))
                    } else {
                        EventBus.getDefault().post(TravelTimeDestinationEvent(TravelTimeDestinationEvent.Status.Dismiss))
                    }
                    notifyDataSetChanged()
                }
            }

            override fun onBackPressed(): Boolean {
                // Reports whether the last entry is valid, and returns true when there are no
                // entries.
                return if (count > 0) {
                    getItem(count - 1).isValid
                } else true
            }
        })
        return binding.root
    }

    private fun removeLocation(location: TravelTimeLocation?) {
        if (null != location) {
            // remove drops the first entry equal to location, and a redraw runs even when location
            // is null.
            locations.remove(location)
        }
        notifyDataSetChanged()
    }

    fun setStartLocation(startLocation: Coordinates) {
        // The redraw makes getView build presenters with the new start location.
        this.startLocation = startLocation
        notifyDataSetChanged()
    }


}
