/*
 * Shows a listing badge whose background is a drawable resource and whose label is a string, both
 * picked by an integer badge type. setBadge stores the type, an optional date and a property type,
 * then redraws right away. onAttachedToWindow redraws from those stored fields, so the badge is
 * rebuilt each time the view is attached. The open-day case depends on the stored date, and the
 * rental case depends on the property type.
 */
package app.listing.views

import android.content.Context
import android.view.LayoutInflater
import app.ids.DrawableRes
import app.ids.ResourceIds
import app.ui.binding.BadgeViewBinding
import com.seltazo.core.models.PropertyType
import com.seltazo.view.impl.BindingLinearLayout
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import androidx.core.content.ContextCompat

class BadgeDrawableView(context: Context) : BindingLinearLayout<BadgeViewBinding>(context) {

    /**
     * The starting 0 matches no constant, so nothing is drawn until setBadge sets a known type.
     */
    private var badgeType = 0
    private var date: Date? = null
    private var propertyType: PropertyType? = null

    init {
        initBinding(context)
    }

    private fun initBinding(context: Context) {
        binding = BadgeViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Each known type replaces the background drawable and the label; any other value leaves both
     * unchanged.
     */
    private fun updateBadge() {
        when (badgeType) {
            NEW -> {
                binding.background.background = ContextCompat.getDrawable(context, DrawableRes.badgeNewBackground)
                binding.text.setText(ResourceIds.badgeNew)
            }

            OPEN_DAY -> {
                binding.background.background = ContextCompat.getDrawable(context, DrawableRes.badgeOpenDayBackground)
                // The elvis branch runs only when no date is stored, because also hands back the
                // non-null date.
                date?.also {
                    // Comparing full timestamps means a show whose time has gone by today gets the
                    // passed label, not a date.
                    val now = Calendar.getInstance()
                    val showTime = Calendar.getInstance().also {
                        it.time = date
                    }
                    // A date that has already passed gets its own label instead of the formatted date
                    if (now.after(showTime)) {
                        binding.text.setText(ResourceIds.badgeOpenDayPassed)
                    } else {
                        // For example, a future 14 March is shown as "14 Mar" under an English
                        // default locale, inside the open-day format string.
                        binding.text.text = String.format(context.getString(ResourceIds.badgeOpenDayDate), dateFormat.format(date))
                    }
                } ?: let {
                    binding.text.setText(ResourceIds.badgeOpenDay)
                }
            }

            DEAL -> {
                binding.background.background = ContextCompat.getDrawable(context, DrawableRes.badgeDealBackground)
                binding.text.setText(ResourceIds.badgeDeal)
            }

            EXCLUSIVE -> {
                binding.background.background = ContextCompat.getDrawable(context, DrawableRes.badgeExclusiveBackground)
                binding.text.setText(ResourceIds.badgeExclusive)
            }

            HOT -> {
                binding.background.background = ContextCompat.getDrawable(context, DrawableRes.badgeHotBackground)
                binding.text.setText(ResourceIds.badgeHot)
            }

            RENT -> {
                binding.background.background = ContextCompat.getDrawable(context, DrawableRes.badgeRentBackground)
                binding.text.text = getSharedRentalText()
            }

            else -> {}
        }
    }

    /**
     * The safe calls with == true make a null property type fall through to null. Townhouses reuse
     * the house label, apartments get theirs, and a null result empties the text.
     */
    private fun getSharedRentalText(): String? {
        return when {
            propertyType?.isHouse == true -> context.getString(ResourceIds.badgeSharedHouse)
            propertyType?.isTownhouse == true -> context.getString(ResourceIds.badgeSharedHouse)
            propertyType?.isApartment == true -> context.getString(ResourceIds.badgeSharedApartment)
            else -> null
        }
    }

    fun setBadge(badgeType: Int, date: Date?, propertyType: PropertyType?) {
        this.badgeType = badgeType
        // Clearing the date first keeps it only for open-day badges, so an earlier call's date
        // cannot leak into a later badge.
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
         * Day and short month in the default locale taken when the companion object is
         * initialized.
         */
        private val dateFormat: DateFormat = SimpleDateFormat("dd MMM", Locale.getDefault())
    }
}
