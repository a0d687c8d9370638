/*
 * Shows a listing badge as a solid-colored strip with a text label, both picked by an integer
 * badge type. setBadge stores the type, an optional date and a property type, then redraws at
 * once. Attaching to a window redraws from the same stored fields, so a reattached view shows the
 * last badge again. Open-day badges also read the stored date, and rental badges read the property
 * type.
 */
package app.listing.views

import android.content.Context
import android.view.LayoutInflater
import app.ids.ColorRes
import app.ids.ResourceIds
import app.ui.binding.ColorBadgeBinding
import com.seltazo.core.models.PropertyType
import com.seltazo.view.impl.BindingLinearLayout
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import androidx.core.content.ContextCompat

class BadgeColorView(context: Context) : BindingLinearLayout<ColorBadgeBinding>(context) {

    /**
     * Holds one of the companion constants; the starting 0 matches none, so attaching before
     * setBadge draws nothing.
     */
    private var badgeType = 0
    private var date: Date? = null
    private var propertyType: PropertyType? = null

    init {
        initBinding(context)
    }

    private fun initBinding(context: Context) {
        binding = ColorBadgeBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Types outside 1 to 6 reach the empty else branch, which leaves the background and text the
     * view already shows.
     */
    private fun updateBadge() {
        when (badgeType) {
            NEW -> {
                binding.background.setBackgroundColor(ContextCompat.getColor(context, ColorRes.badgeNew))
                binding.text.setText(ResourceIds.badgeNew)
            }

            OPEN_DAY -> {
                binding.background.setBackgroundColor(ContextCompat.getColor(context, ColorRes.badgeOpenDay))
                // also returns the non-null date, so the elvis branch runs only when no date was
                // stored.
                date?.also {
                    // Both calendars hold full timestamps, so the check below compares time of day
                    // too, and a show earlier today already counts as passed.
                    val now = Calendar.getInstance()
                    val showTime = Calendar.getInstance().also {
                        it.time = date
                    }
                    // A date that has already passed gets its own label instead of the formatted date
                    if (now.after(showTime)) {
                        binding.text.setText(ResourceIds.badgeOpenDayPassed)
                    } else {
                        // With an English default locale, a future 14 March becomes "14 Mar"
                        // before it is placed into the format string.
                        binding.text.text = String.format(context.getString(ResourceIds.badgeOpenDayDate), dateFormat.format(date))
                    }
                } ?: let {
                    binding.text.setText(ResourceIds.badgeOpenDay)
                }
            }

            DEAL -> {
                binding.background.setBackgroundColor(ContextCompat.getColor(context, ColorRes.badgeDeal))
                binding.text.setText(ResourceIds.badgeDeal)
            }

            EXCLUSIVE -> {
                binding.background.setBackgroundColor(ContextCompat.getColor(context, ColorRes.badgeExclusive))
                binding.text.setText(ResourceIds.badgeExclusive)
            }

            HOT -> {
                binding.background.setBackgroundColor(ContextCompat.getColor(context, ColorRes.badgeHot))
                binding.text.setText(ResourceIds.badgeHot)
            }

            RENT -> {
                binding.background.setBackgroundColor(ContextCompat.getColor(context, ColorRes.badgeRent))
                binding.text.text = getSharedRentalText()
            }

            else -> {}
        }
    }

    /**
     * House and townhouse share one label and apartment has its own; a null or any other property
     * type returns null, which clears the label.
     */
    private fun getSharedRentalText(): String? {
        return when {
            propertyType == null -> null
            propertyType!!.isHouse -> context.getString(ResourceIds.badgeSharedHouse)
            propertyType!!.isTownhouse -> context.getString(ResourceIds.badgeSharedHouse)
            propertyType!!.isApartment -> context.getString(ResourceIds.badgeSharedApartment)
            else -> null
        }
    }

    fun setBadge(badgeType: Int, date: Date?, propertyType: PropertyType?) {
        this.badgeType = badgeType
        // The date is cleared first and kept only for open-day badges, so a date passed with
        // another type is dropped and none carries over from an earlier call.
        this.date = null
        if (badgeType == OPEN_DAY) {
            this.date = date
        }
        this.propertyType = propertyType
        updateBadge()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateBadge()
    }

    companion object {
        private const val NEW = 1
        private const val OPEN_DAY = 2
        private const val DEAL = 3
        private const val EXCLUSIVE = 4
        private const val HOT = 5
        private const val RENT = 6

        /**
         * The pattern gives a two-digit day and a short month name, using the default locale read
         * when the companion is first initialized.
         */
        private val dateFormat: DateFormat = SimpleDateFormat("dd MMM", Locale.getDefault())
    }
}
