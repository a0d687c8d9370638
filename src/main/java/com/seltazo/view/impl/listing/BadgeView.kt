/*
 * Draws a listing badge whose background drawable and label depend on an integer type. setBadge
 * stores the type, a date kept only for type 2 and a property type, then redraws through
 * updateBadge. onAttachedToWindow redraws from the same stored fields, so once attached the badge
 * reflects the last setBadge call.
 */
package com.seltazo.view.impl.listing

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.seltazo.core.models.PropertyType
import com.seltazo.view.impl.LifecycleAwareLinearLayout
import app.ui.binding.BadgeViewBinding
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import res.R

@SuppressLint("NonConstantResourceId")
class BadgeView(context: Context) : LifecycleAwareLinearLayout<BadgeViewBinding>(context) {

    companion object {

        /**
         * Shared by every instance and fixed to the default locale when the companion loads; a
         * date of 5 March prints as "05 Mar" under an English locale.
         */
        private val dateFormat: DateFormat = SimpleDateFormat("dd MMM", Locale.getDefault())
    }

    /**
     * Stays 0 until setBadge runs, and 0 matches no branch in updateBadge, so an attach before
     * setBadge leaves the inflated layout as it is.
     */
    private var badgeType = 0
    private var date: Date? = null
    private var propertyType: PropertyType? = null

    init {
        initBinding(context)
    }

    private fun initBinding(context: Context) {
        val inflater = LayoutInflater.from(context)
        binding = BadgeViewBinding.inflate(inflater, this, true)
    }

    /**
     * Houses and townhouses share one label and apartments get another. Other types return null,
     * which clears the label, as does a null propertyType.
     */
    private fun getSharedRentalText(): String? {
        return if (propertyType?.isHouse == true || propertyType?.isTownhouse == true) {
            context.getString(R.string.tileBadgeSharedRentalHouse)
        } else if (propertyType?.isApartment == true) {
            context.getString(R.string.tileBadgeSharedRentalApartment)
        } else {
            null
        }
    }

    private fun updateBadge() {
        // Values outside 1 to 6 hit no branch and leave the background and label from the previous
        // draw.
        when (badgeType) {
            1 -> {
                binding!!.badgeContainer.background = ContextCompat.getDrawable(context, R.drawable.badgeNew)
                binding!!.badgeLabel.setText(R.string.tileBadgeTypeNewLabel)
            }

            2 -> {
                binding!!.badgeContainer.background = ContextCompat.getDrawable(context, R.drawable.badgeAvailable)
                if (date != null) {
                    val now: Calendar = Calendar.getInstance()
                    val dateCalendar: Calendar = Calendar.getInstance()
                    dateCalendar.setTime(date!!)
                    // Compares against the current moment, so any date already passed, even
                    // earlier today, reads as available now; a future date is formatted into the
                    // dated string instead.
                    if (now.after(dateCalendar)) {
                        binding!!.badgeLabel.setText(R.string.tileBadgeTypeAvailableNowLabel)
                    } else {
                        binding!!.badgeLabel.setText(
                            String.format(
                                context.getString(R.string.badge_available_with_date),
                                dateFormat.format(date!!)
                            )
                        )
                    }
                } else {
                    // A null date for type 2 falls back to the coming-soon label.
                    binding!!.badgeLabel.setText(R.string.tileBadgeTypeComingSoonLabel)
                }
            }

            4 -> {
                binding!!.badgeContainer.background = ContextCompat.getDrawable(context, R.drawable.badgePriceReduced)
                binding!!.badgeLabel.setText(R.string.tileBadgeTypePriceLabel)
            }

            5 -> {
                binding!!.badgeContainer.background = ContextCompat.getDrawable(context, R.drawable.badgeSold)
                binding!!.badgeLabel.setText(R.string.tileBadgeTypeSoldLabel)
            }

            3 -> {
                binding!!.badgeContainer.background = ContextCompat.getDrawable(context, R.drawable.badgeOpenHouse)
                binding!!.badgeLabel.setText(R.string.tileBadgeTypeOpenhouse)
            }

            6 -> {
                binding!!.badgeContainer.background = ContextCompat.getDrawable(context, R.drawable.badgeSharedRental)
                // May set null, which leaves the label empty for property types the helper does
                // not map.
                binding!!.badgeLabel.text = getSharedRentalText()
            }
        }
    }

    fun setBadge(badgeType: Int, date: Date?, propertyType: PropertyType?) {
        this.badgeType = badgeType
        // Cleared first so a date from an earlier type 2 call cannot carry over to another type.
        this.date = null
        // Only the dated badge type keeps its date
        if (badgeType == 2) {
            this.date = date
        }
        this.propertyType = propertyType
        updateBadge()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateBadge()
    }
}
