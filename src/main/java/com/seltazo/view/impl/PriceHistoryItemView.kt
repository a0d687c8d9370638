/*
 * Row view for one price history entry. bindItem fills the date, price and title and keeps the
 * URL. A click on the title, wired while the view is attached, shows the URL in a toast and then
 * opens it when it is non-null.
 */
package com.seltazo.view.impl

import android.content.Context
import android.view.LayoutInflater
import bindings.PriceHistoryItemBinding
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.core.utilities.NavigatorProvider
import java.text.DateFormatSymbols

class PriceHistoryItemView(context: Context) : BindingLinearLayout<PriceHistoryItemBinding>(context) {
    private var url: String? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = PriceHistoryItemBinding.inflate(inflater, this, true)
    }

    fun bindItem(title: String?, year: Int, month: Int, price: Double?, url: String?) {
        val formatSymbols = DateFormatSymbols()
        // month is 1-based: month 3 reads index 2 of the default-locale month names, and month 0
        // throws.
        val monthText = formatSymbols.months[month - 1]
        binding.dateText.text = "$monthText $year"

        // A null price leaves priceText as it was.
        if (price != null) {
            binding.priceText.text = TextFormatter.formatCurrency("R", price)
        }

        binding.titleView.text = title
        this.url = url
    }

    fun openLink() {
        NavigatorProvider.navigator.showCustomToast(context, url)
        url?.let { NavigatorProvider.navigator.openUrl(context, it) }
    }

    override fun doCleanup() {
        binding.titleView.setOnClickListener(null)
        super.doCleanup()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.titleView.setOnClickListener { openLink() }
    }
}
