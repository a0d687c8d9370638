/*
 * Renders a listing tile badge as a solid background colour and a label chosen by an integer type
 * from 1 to 6. setBadge records the type, a date used only by type 2 and a property type, then
 * calls updateBadge. onAttachedToWindow repeats that draw from the stored fields, so reattaching
 * redraws the last badge set.
 */
package com.seltazo.view.impl.listing

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.seltazo.core.models.PropertyType
import com.seltazo.view.impl.LifecycleAwareLinearLayout
import databinding.TileBadgeViewBinding
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import res.R

@SuppressLint("NonConstantResourceId")
class TileBadgeView(context: Context) : LifecycleAwareLinearLayout<TileBadgeViewBinding>(context) {

    companion object {

        /**
         * One formatter for all instances, its locale taken when the companion first loads; 5
         * March prints as "05 Mar" under an English locale.
         */
        private val dateFormat: DateFormat = SimpleDateFormat("dd MMM", Locale.getDefault())
    }

    /**
     * Starts at 0, which updateBadge ignores, so an attach before any setBadge call draws nothing
     * new.
     */
    private var badgeType = 0
    private var date: Date? = null
    private var propertyType: PropertyType? = null

    init {
        initBinding(context)
    }

    private fun initBinding(context: Context) {
        val inflater = LayoutInflater.from(context)
        binding = TileBadgeViewBinding.inflate(inflater, this, true)
    }

    /**
     * One label for houses and townhouses, another for apartments, and null for any other type,
     * which empties the label; so does a missing propertyType.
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
        // No else branch: an unknown type keeps the colour and label already shown.
        when (badgeType) {
            1 -> {
                binding!!.badgeContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.tileBadgeNew))
                binding!!.badgeLabel.setText(R.string.tileBadgeTypeNewLabel)
            }

            2 -> {
                binding!!.badgeContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.tileBadgeAvailable))
                if (date != null) {
                    val now: Calendar = Calendar.getInstance()
                    val dateCalendar: Calendar = Calendar.getInstance()
                    dateCalendar.setTime(date!!)
                    // Any date earlier than this instant, such as this morning for an afternoon
                    // check, reads as available now. A later one, say 5 March when today is 1
                    // March, shows the dated string with "05 Mar".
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
                    // Type 2 without a date shows the coming-soon label.
                    binding!!.badgeLabel.setText(R.string.tileBadgeTypeComingSoonLabel)
                }
            }

            4 -> {
                binding!!.badgeContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.tileBadgePriceReduced))
                binding!!.badgeLabel.setText(R.string.tileBadgeTypePriceLabel)
            }

            5 -> {
                binding!!.badgeContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.tileBadgeSold))
                binding!!.badgeLabel.setText(R.string.tileBadgeTypeSoldLabel)
            }

            6 -> {
                binding!!.badgeContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.tileBadgeSharedRental))
                // Assigning text directly accepts the helper's null result, whereas the other
                // branches use string resources.
                binding!!.badgeLabel.text = getSharedRentalText()
            }
            3 -> {
                binding!!.badgeContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.tileBadgeOpenHouse))
                binding!!.badgeLabel.setText(R.string.tileBadgeTypeOpenhouse)
            }
        }
    }

    fun setBadge(badgeType: Int, date: Date?, propertyType: PropertyType?) {
        this.badgeType = badgeType
        // Reset on every call so the stored date only ever belongs to a type 2 badge.
        this.date = null
        // Only the dated badge type keeps its date
        if (badgeType == 2) {
            this.date = date
        }
        this.propertyType = propertyType
        // Redraws at once; if the view is not attached yet, onAttachedToWindow draws again from
        // the same fields.
        updateBadge()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateBadge()
    }
}
