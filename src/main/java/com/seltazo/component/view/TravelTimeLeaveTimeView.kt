/*
 * Shows a leave-time picker with a "leave now" radio, a "custom time" radio, and hour and AM/PM
 * spinners, and reports the choice as a LeaveTimeEvent. Inflation builds both spinner adapters and
 * their listeners. It then loads the saved travel time off the main thread and applies it to the
 * controls back on the main thread. Picking an hour or meridiem switches to custom time, except
 * for callbacks that the suppress flags mark as coming from code. When postTravelTimeSelection is
 * called it reads the controls and posts either null or a 24-hour value; doCleanup disposes the
 * pending load.
 */
package com.seltazo.component.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import com.seltazo.core.exceptions.DatabaseException
import com.seltazo.core.models.travelTime.TravelTimeModel
import com.seltazo.view.impl.BindingLinearLayout
import databinding.TravelTimeLeaveTimeBinding
import app.events.ThrowableHolder
import events.LeaveTimeEvent
import app.ids.ArrayResIds
import ids.LayoutResIds
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import app.account2.SearchRepositoryImpl
import app.util.scheduler.AppSchedulerProvider
import java.util.Calendar

@SuppressLint("NonConstantResourceId")
class TravelTimeLeaveTimeView(context: Context, attrs: AttributeSet?) : BindingLinearLayout<TravelTimeLeaveTimeBinding>(context, attrs) {
    private var timeAdapter: ArrayAdapter<String>? = null
    private var subscription: Disposable? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = TravelTimeLeaveTimeBinding.bind(this)

        // Skipped in the layout editor, so no adapters, listeners or repository load exist there.
        if(!isInEditMode) {
            binding.setupSpinners()
        }
    }

    // The first selection callback of each spinner comes from setting its adapter and is ignored
    private var hourSpinnerSuppressed = true
    private var meridiemSpinnerSuppressed = true

    private fun TravelTimeLeaveTimeBinding.setupSpinners() {
        // Kept as a field because applyTravelTimeModel looks hour labels up in it. It is assigned
        // before loadTravelTime runs at the end of this method, so the non-null assertion there
        // holds.
        timeAdapter = ArrayAdapter(context, LayoutResIds.spinnerItem, resources.getStringArray(ArrayResIds.hourOptions))
        timeAdapter?.setDropDownViewResource(LayoutResIds.spinnerDropdownItem)
        hourSpinner.adapter = timeAdapter

        hourSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                try {
                    if (!hourSpinnerSuppressed) {
                        setLeaveNowSelected(false)
                    }
                }
                finally {
                    // Cleared in finally so the flag resets even if setLeaveNowSelected throws;
                    // after that, every selection switches to custom time.
                    hourSpinnerSuppressed = false
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }

        val meridiemAdapter = ArrayAdapter(context, LayoutResIds.spinnerItem, resources.getStringArray(ArrayResIds.meridiemOptions))
        meridiemAdapter.setDropDownViewResource(LayoutResIds.spinnerDropdownItem)
        meridiemSpinner.adapter = meridiemAdapter

        meridiemSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                try {
                    if (!meridiemSpinnerSuppressed) {
                        setLeaveNowSelected(false)
                    }
                }
                finally {
                    meridiemSpinnerSuppressed = false
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }

        // Only a check is acted on. Unchecking leave now happens through setLeaveNowSelected,
        // which updates both radios itself.
        leaveNowRadio.setOnCheckedChangeListener { button, checked ->
            onLeaveNowChecked(button, checked)
        }
        loadTravelTime()
    }

    private fun TravelTimeLeaveTimeBinding.onLeaveNowChecked(button: CompoundButton, checked: Boolean) {
        if (checked) {
            setLeaveNowSelected(true)
        }
    }

    private fun loadTravelTime() {
        // The repository is called with a null argument, and a load error is posted on EventBus as
        // a DatabaseException instead of being thrown.
        subscription = SearchRepositoryImpl()
                .getTravelTimeFromLocation(null)
                .subscribeOn(AppSchedulerProvider.getInstance().io())
                .observeOn(AppSchedulerProvider.getInstance().mainThread())
                .subscribe(
                        { binding.applyTravelTimeModel(it) },
                        { postDatabaseError(it) }
                )
    }

    private fun TravelTimeLeaveTimeBinding.applyTravelTimeModel(model: TravelTimeModel) {
        val adapter = timeAdapter!!
        if (model.customDepartureTime == null) {
            setLeaveNowSelected(true)

            // With no custom departure time the hour spinner is reset to "9:00" and the meridiem
            // spinner is left as it is.
            val hour = 9
            val hourText = String.format("%d:00", hour)

            val position = adapter.getPosition(hourText)
            // The flag is armed only when the position actually changes, so the callback this
            // selection causes does not flip the radios back to custom time.
            if (position != hourSpinner.selectedItemPosition) {
                hourSpinnerSuppressed = true
            }
            hourSpinner.setSelection(position)
        }
        else {
            // Here any spinner callback calls setLeaveNowSelected(false), which agrees with the
            // state just set, so no suppression is needed.
            setLeaveNowSelected(false)

            val calendar = Calendar.getInstance()
            calendar.time = model.customDepartureTime!!
            // Only the hour is used; minutes are dropped. For example, 17:30 gives 17, selects PM
            // and looks up "5:00", while 00:15 looks up "12:00" and leaves the meridiem spinner
            // unchanged.
            var hour = calendar.get(Calendar.HOUR_OF_DAY)
            // Hours 12 to 23 move the meridiem spinner to PM and are reduced by 12. Hour 0 (and noon
            // after the reduction) is looked up as 12; any other hour keeps the current meridiem.
            if (hour >= 12) {
                meridiemSpinner.setSelection(1)
                hour -= 12
            }
            if (hour == 0) {
                hour = 12
            }

            val hourText = String.format("%d:00", hour)
            hourSpinner.setSelection(adapter.getPosition(hourText))
        }
    }

    private fun postDatabaseError(e: Throwable) {
        EventBus.getDefault().post( ThrowableHolder( DatabaseException(e.message) ))
    }

    private fun TravelTimeLeaveTimeBinding.setLeaveNowSelected(leaveNowSelected: Boolean) {
        // Both radios are set on every call, so afterwards exactly one of them is checked.
        leaveNowRadio.isChecked = leaveNowSelected
        customTimeRadio.isChecked = !leaveNowSelected
    }

    override fun doCleanup() {
        // Disposed before the base cleanup so that a late result is not delivered to
        // applyTravelTimeModel.
        subscription?.dispose()
        super.doCleanup()
    }

    fun postTravelTimeSelection() {
        with(binding) {

            if (leaveNowRadio.isChecked) {
                EventBus.getDefault().post(
                    LeaveTimeEvent(
                        null
                    )
                )
            }
            else {
                // The digits before the colon are parsed. "12:00" becomes 0 through % 12, so 12 AM
                // posts 0, 12 PM posts 12, and "5:00" PM posts 17.
                val hour = hourSpinner.selectedItem.toString()
                val meridiem = meridiemSpinner.selectedItem.toString()

                val stringHour = hour.substring( 0, hour.indexOf(':') ).toInt()
                val hour24 = (stringHour % 12) + if (meridiem == "PM") 12 else 0

                EventBus.getDefault().post(
                    LeaveTimeEvent(
                        hour24
                    )
                )
            }
        }
    }
}
