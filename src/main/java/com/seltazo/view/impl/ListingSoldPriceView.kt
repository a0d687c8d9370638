/*
 * Row showing a sold listing's month and year, price and street, where tapping the street opens
 * the stored URL through the navigator. The layout is inflated and attached to this view in init.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.seltazo.core.utilities.NavigatorProvider
import com.seltazo.core.utilities.TextFormatter
import ic.ListingSoldPriceBinding
import java.text.DateFormatSymbols

@SuppressLint("NonConstantResourceId")
class ListingSoldPriceView(context: Context) : LifecycleAwareLinearLayout<ListingSoldPriceBinding>(context) {

    private var soldUrl: String? = null

    init {
        binding = ListingSoldPriceBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.streetText.setOnClickListener {
            openListing()
        }
    }

    /**
     * Clears the listener before super, which nulls the binding.
     */
    override fun doCleanup() {
        binding.streetText.setOnClickListener(null)
        super.doCleanup()
    }

    /**
     * month is 1-based, so 3 picks the third default-locale month name and 0 throws; a null price
     * also throws.
     */
    fun setSoldDetails(street: String?, year: Int, month: Int, price: Double?, url: String?) {
        binding.dateText.text = "${DateFormatSymbols().months[month - 1]} $year"
        binding.priceText.text = TextFormatter.formatCurrency("R", price!!)
        binding.streetText.text = street
        this.soldUrl = url
    }

    fun openListing() {
        NavigatorProvider.getNavigator().openUrl(context, soldUrl)
    }
}
